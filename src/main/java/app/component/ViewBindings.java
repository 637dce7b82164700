/*
 * Static helpers: a child-view lookup, a null check that throws, and a process-wide registry that
 * hands out one LoggerClient per name.
 */
package app.component;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ViewBindings {
    private static final Map<String, LoggerClient> LOGGERS = new HashMap<>();

    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }

    public static void requireNonNull(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    /** One logger per library name. */
    public static synchronized LoggerClient loggerFor(String name) {
        // computeIfAbsent creates the logger on the first request for a name and returns that same
        // instance afterwards; synchronized matters because HashMap itself is not thread-safe.
        return LOGGERS.computeIfAbsent(name, LoggerClient::new);
    }
}
