// Stand-in for Firebase Analytics' logger (not rebuilt): info and warn channels on android.util.Log.
package measurement;

import android.util.Log;

public class Logger {
    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
