/*
 * Converts 0 to 9999 to Chinese numerals, and returns negative or larger numbers as Arabic digits.
 * It walks the decimal digits from the most significant one and appends each non-zero digit with
 * its place unit. Each run of zeros becomes a single 零, and only when a non-zero digit follows.
 */
package com.elberel.sjdl.utils;

/**
 * 数字转中文数字，例如 6 → 六，12 → 十二，48 → 四十八
 */
public class NumToChineseUtil {

    private static final String[] NUMS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * 支持 0-9999，更大的数返回阿拉伯数字
     */
    public static String int2chineseNum(int num) {
        if (num < 0 || num > 9999) {
            return String.valueOf(num);
        }
        if (num == 0) {
            return NUMS[0];
        }
        String digits = String.valueOf(num);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (digit == 0) {
                // Zeros are deferred: trailing ones add nothing (100 gives 一百), and an inner run
                // adds one 零 (1005 gives 一千零五).
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(NUMS[0]);
                zero = false;
            }
            // 10-19 读作 十、十一 …
            if (!(digit == 1 && unit == 1 && i == 0)) {
                sb.append(NUMS[digit]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
