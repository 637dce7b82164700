/*
 * Builds a new day/month/year formatter on every call.
 */
package common;

import java.time.format.DateTimeFormatter;

public final class DateFormats {
    public static DateTimeFormatter dateTimeFormatter() {
        return DateTimeFormatter.ofPattern("dd/MM/yyyy");
    }
}
