// Stand-in for Firebase Analytics' flag (not rebuilt): a() answers the default value.
package measurement;

public class Flag {
    private final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object a() {
        return defaultValue;
    }
}
