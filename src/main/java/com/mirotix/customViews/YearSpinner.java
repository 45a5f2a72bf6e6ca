/*
 * Shows a dialog with a wheel of years from 1950 to the current year. The wheel starts at the year
 * already typed in the field, and OK writes the chosen year back as text; cancel leaves the field
 * as it was.
 */
package com.mirotix.customViews;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Dialog that picks a year, up to the current one, and writes it into the given field.
 */
public class YearSpinner {

    private static final int FIRST_YEAR = 1950;
    private final Activity activity;
    private final EditText editText;

    public YearSpinner(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void showYearDialog() {
        final NumberPicker numberPicker = new NumberPicker(activity);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        numberPicker.setMinValue(FIRST_YEAR);
        numberPicker.setMaxValue(currentYear);
        // Wrap is turned off before setValue so that an out-of-range year is clamped. A field
        // holding 1920 opens at 1950, one holding a future year opens at the current year, and
        // text that does not parse opens at the current year.
        numberPicker.setWrapSelectorWheel(false);
        try {
            numberPicker.setValue(Integer.parseInt(editText.getText().toString()));
        } catch (NumberFormatException e) {
            numberPicker.setValue(currentYear);
        }
        new AlertDialog.Builder(activity)
                .setView(numberPicker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(String.valueOf(numberPicker.getValue()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
