// Stand-in for Firebase Analytics' event logger (not rebuilt): keeps each event and logs it.
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventLogger {
    public record Event(String origin, String name, Bundle params) {}

    public final List<Event> events = new CopyOnWriteArrayList<>();

    public void logEvent(String origin, String name, Bundle params) {
        events.add(new Event(origin, name, params));
        Log.i("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}
