/*
 * Stand-in for AndroidPicker's DateUtils (cn.qqtheme.framework.util): two-digit numbers for the
 * time wheels.
 */
package cn.qqtheme.framework.util;

import java.util.Locale;

public class DateUtils {

    /** 0-9 get a leading zero: 7 → "07", 12 → "12". */
    public static String fillZero(int number) {
        return String.format(Locale.US, "%02d", number);
    }
}
