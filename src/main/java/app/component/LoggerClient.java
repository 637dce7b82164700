/*
 * Writes each event at info level to the Android log, using the library name as the log tag.
 */
package app.component;

import android.util.Log;

/** Logs one library's events. */
public class LoggerClient {
    public final String name;

    public LoggerClient(String name) {
        this.name = name;
    }

    public void log(String event) {
        Log.i(name, event);
    }
}
