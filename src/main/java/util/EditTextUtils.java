/*
 * Returns an EditText's current text as a String with leading and trailing whitespace trimmed.
 */
package util;

import android.widget.EditText;

public final class EditTextUtils {
    public static String getInputText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
