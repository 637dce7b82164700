// Stand-in for a JSON encoder's writer (not rebuilt): hands maps, lists and plain values on to android.util.JsonWriter.
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonWriter {
    public final Writer out;
    private final android.util.JsonWriter json;
    private final boolean newline;
    private final boolean nullValues;

    public JsonWriter(Writer out, String indent, boolean newline, boolean lenient, boolean nullValues) {
        this.out = out;
        this.newline = newline;
        this.nullValues = nullValues;
        json = new android.util.JsonWriter(out);
        json.setIndent(indent);
        json.setLenient(lenient);
    }

    public void write(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Map<?, ?> map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // Null values are left out unless nullValues is set.
                if (entry.getValue() != null || nullValues) {
                    json.name(String.valueOf(entry.getKey()));
                    write(entry.getValue());
                }
            }
            json.endObject();
        } else if (value instanceof Iterable<?> list) {
            json.beginArray();
            for (Object item : list) {
                write(item);
            }
            json.endArray();
        } else if (value instanceof Boolean bool) {
            json.value(bool);
        } else if (value instanceof Number number) {
            json.value(number);
        } else {
            json.value(value.toString());
        }
    }

    /** Ends the document: a newline if asked for. */
    public void finish() throws IOException {
        if (newline) {
            out.write('\n');
        }
    }
}
