// Stand-in for Firebase Analytics' persisted state (not rebuilt): referrer and its timestamp in SharedPreferences.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPrefs {
    public final StringPref referrer;
    public final LongPref timestamp;

    public SessionPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("measurement.session", Context.MODE_PRIVATE);
        referrer = new StringPref(prefs, "referrer");
        timestamp = new LongPref(prefs, "referrer_timestamp");
    }

    public static class StringPref {
        private final SharedPreferences prefs;
        private final String key;

        StringPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public String get() {
            return prefs.getString(key, null);
        }

        public void set(String value) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static class LongPref {
        private final SharedPreferences prefs;
        private final String key;

        LongPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public long get() {
            return prefs.getLong(key, 0L);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
