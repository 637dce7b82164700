// Stand-in for Google Play services' OnConnectionFailedListener (not rebuilt).
package connection;

import common.ConnectionResult;

public interface ErrorListener {
    void onConnectionFailed(ConnectionResult result);
}
