/*
 * Masks an ID number with stars while keeping its first four and last four characters.
 */
package com.elberel.sjdl.utils;

import android.text.TextUtils;

/**
 * 字符串打星号
 */
public class StringReplaceUtil {

    /**
     * 身份证号保留前 4 位和后 4 位，中间换成 *（长度不变），例如 1101**********1234
     */
    public static String idCardReplaceWithStar(String idCard) {
        // Null, empty and strings of 8 characters or fewer come back unchanged because nothing
        // would be left to mask.
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        // One star for each middle character, e.g. an 18-character ID gets 10 stars.
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
