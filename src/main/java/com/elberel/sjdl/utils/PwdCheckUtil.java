/*
 * Checks that a string is one or more ASCII letters or digits; null and empty strings fail.
 */
package com.elberel.sjdl.utils;

/**
 * 密码校验
 */
public class PwdCheckUtil {

    /**
     * 只由字母和数字组成（不能为空）
     */
    public static boolean isLetterOrDigit(String str) {
        return str != null && str.matches("^[a-zA-Z0-9]+$");
    }
}
