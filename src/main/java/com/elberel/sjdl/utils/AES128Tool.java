/*
 * Encrypts and decrypts text fields with AES under the shared KEY, using ECB mode and PKCS5
 * padding, with the ciphertext carried as single-line Base64. encryptAES turns UTF-8 plaintext
 * into Base64 and lets any failure propagate to the caller. decryptAES reverses these steps and
 * turns empty input or any failure into an empty string after logging it.
 */
package com.elberel.sjdl.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes* 请求字段和返回字段的加解密：AES-128 ECB PKCS5Padding，密文为 Base64（NO_WRAP）。
 * 后台使用同一个 KEY。
 */
public class AES128Tool {

    /**
     * 16 字节密钥
     */
    public static final String KEY = "sjwiWkpjUqjCqo57";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密。明文为 null 时抛出异常（调用方都在 try 里，出错就不带这个字段）。
     */
    public static String encryptAES(String content) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The AES key is KEY's UTF-8 bytes. AES accepts keys of 16, 24 or 32 bytes, and 16 bytes
        // gives AES-128; any other length makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP leaves out the newline Base64 would otherwise insert every 76 characters, so the
        // result fits into a request field as it is.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 解密。null、空串或无法解密的密文都返回 ""（实体的 getter 直接返回这个结果）。
     */
    public static String decryptAES(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Malformed Base64 throws IllegalArgumentException here, which is caught below like a
            // padding or key error.
            byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.loge("AES128Tool", "decryptAES: " + e.getMessage());
            return "";
        }
    }
}
