/*
 * Receives the date chosen in a picker dialog, formats it day/month/year, and writes it into one
 * of the generator screen's two date fields, chosen by tag. E.g. a picked month of 0 becomes 1 and
 * prints as 01.
 */
package listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fensaren.imagetotextconverter.Activities.QrBarCodeGeneratorActivity;

import common.DateFormats;

import java.time.LocalDate;

/**
 * Writes the picked date into the manufacture ("select") or expiry ("expire") field.
 */
public class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final QrBarCodeGeneratorActivity activity;
    public final String tag;

    public DatePickedListener(QrBarCodeGeneratorActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based.
        String date = LocalDate.of(year, month + 1, dayOfMonth).format(DateFormats.dateTimeFormatter());
        // Tags are compared by value; any other tag formats the date and then drops it.
        if (tag.equals("select")) {
            activity.binding.selectDate.setText(date);
        } else if (tag.equals("expire")) {
            activity.binding.expireDate.setText(date);
        }
    }
}
