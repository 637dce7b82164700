// Stand-in for a JSON encoder's options (not rebuilt): indent, end with a newline, lenient, write null map values.
package json;

public class JsonOptions {
    public final String indent;
    public final boolean newline;
    public final boolean lenient;
    public final boolean nullValues;

    public JsonOptions(String indent, boolean newline, boolean lenient, boolean nullValues) {
        this.indent = indent;
        this.newline = newline;
        this.lenient = lenient;
        this.nullValues = nullValues;
    }
}
