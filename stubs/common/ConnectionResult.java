// Stand-in for Google Play services' ConnectionResult (not rebuilt): the error code, 0 = success.
package common;

public class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
