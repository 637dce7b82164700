/*
 * Logs each finished media scan's path and content Uri under "MediaScan"; the platform passes a
 * null Uri when a scan fails.
 */
package listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScan", "Scanned " + path + " -> " + uri);
    }
}
