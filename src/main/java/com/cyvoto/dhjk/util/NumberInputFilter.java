/*
 * InputFilter for an amount field. It accepts digits and at most one decimal point, with no more
 * than two digits after the point, and refuses input that would push the value above
 * Integer.MAX_VALUE. Returning "" drops the typed text, returning the replaced range of dest keeps
 * the old text, and returning sourceStr accepts the input.
 */
package com.cyvoto.dhjk.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <b>NumberInputFilter</b>
 */

public class NumberInputFilter implements InputFilter {

    private static final int MAX_AMOUNT = Integer.MAX_VALUE;
    private static final int DECIMAL_DIGITS = 2;
    private static final String DECIMAL_POINT = ".";
    private static final String ZERO = "0";
    /**
     * Matches any run of digits and points, including an empty one.
     */
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String destStr = dest.toString();
        String sourceStr = source.toString();
        String result = null;
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        if (destStr.contains(DECIMAL_POINT)) {
            if (!matcher.matches()) {
                return "";
            } else if (sourceStr.contains(DECIMAL_POINT)) {
                return "";
            } else {
                int index = destStr.indexOf(DECIMAL_POINT);
                // This is the distance from the point to the end of the edit. For example, dest
                // "12.34" with the cursor at the end has dend 5 and index 2, so the length is 3
                // and the digit is refused; in "12.3" the length is 2 and the digit is accepted.
                int length = dend - index;
                if (length > DECIMAL_DIGITS) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // A leading "." is refused while the field is empty, and so is input with more
                // than one point.
                if ((DECIMAL_POINT.equals(sourceStr)) && TextUtils.isEmpty(destStr)) {
                    return "";
                }
                if (sourceStr.indexOf(DECIMAL_POINT) != sourceStr.lastIndexOf(DECIMAL_POINT)) {
                    return "";
                }
            }
        }
        result = destStr + sourceStr;
        // source is appended to the whole of dest wherever the cursor is; for example,
        // "2147483647" plus "1" parses to 21474836471, which is over the limit, so the input is
        // refused.
        double input = Double.parseDouble(result);
        // Above Integer.MAX_VALUE, only the replaced range is returned, so the new input is
        // dropped; otherwise the input replaces that range.
        if (input > MAX_AMOUNT) {
            return dest.subSequence(dstart, dend);
        } else {
            return sourceStr;
        }

    }

}
