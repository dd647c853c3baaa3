/*
 * Limits an EditText to whole numbers from min to max by testing each edit before it is applied.
 */
package com.galrivan.CamThachCompany.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the whole resulting text is a number from min to max.
 */
public class InputFilterMinMax implements InputFilter {
    private long min, max;

    public InputFilterMinMax(String min, String max) {
        this.min = Long.parseLong(min);
        this.max = Long.parseLong(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // With min 1 and max 100, typing "3" after "12" gives "123", out of range, so
            // returning "" cancels the edit; clearing the field gives "", which fails to parse and
            // is cancelled too.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            long input = Long.parseLong(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException ex) {
        }
        return "";
    }
}
