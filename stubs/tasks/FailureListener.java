// Stand-in for ML Kit's task failure listener (Google Play services Tasks).
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
