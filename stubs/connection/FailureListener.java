// Stand-in for Google Play services' client-side connection failure listener (not rebuilt).
package connection;

public interface FailureListener extends ErrorListener {
}
