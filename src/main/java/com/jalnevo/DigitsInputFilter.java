package com.jalnevo;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a price field hold at most maxIntegerDigits digits before the point, maxDecimalDigits
 * after it, and a value no larger than maxValue.
 */
public class DigitsInputFilter implements InputFilter {

    private final int maxIntegerDigits;
    private final int maxDecimalDigits;
    private final double maxValue;

    public DigitsInputFilter(int maxIntegerDigits, int maxDecimalDigits, double maxValue) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (!result.matches("[0-9]{0," + maxIntegerDigits + "}(\\.[0-9]{0," + maxDecimalDigits + "})?")) {
            return "";
        }
        if (!result.isEmpty() && !result.equals(".") && Double.parseDouble(result) > maxValue) {
            return "";
        }
        return null;
    }
}
