// Stand-in for Firebase Analytics' flag (not rebuilt): a() answers the default value; registers itself.
package measurement;

public class Flag {
    private final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
        FlagRegistry.flags.add(this);
    }

    public Object a() {
        return defaultValue;
    }
}
