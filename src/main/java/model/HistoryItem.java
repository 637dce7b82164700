/*
 * A mutable record of one scan: its text, a timestamp and a file.
 */
package model;

import java.io.File;

/** One saved scan; kept in Paper's "history" list. */
public class HistoryItem {
    public String text;
    public long timestamp;
    public File file;
}
