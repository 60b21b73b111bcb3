/*
 * Encrypts and decrypts with AES through the JCE using the bare transformation AES, so the
 * provider's default mode and padding apply to both directions. Every call derives a 16-character
 * key from the given string. The hex helpers turn ciphertext into uppercase hex text and back, so
 * encryptToHex and decryptFromHex round-trip strings as UTF-8. Failures in encryption, decryption
 * and key derivation are printed and turned into a null result instead of being thrown.
 */
package com.telveria.ykt.base.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密
 */
public class AesUtils {
    private static final String ALGORITHM = "AES";

    /**
     * @description AES密钥加密
     */
    public static byte[] encrypt(final byte[] clear, final String key) {
        try {
            SecretKeySpec secretKey = deriveKey(key);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encrypted = cipher.doFinal(clear);
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so null means encryption failed, for example with a key
        // whose UTF-8 bytes are not 16, 24 or 32 long.
        return null;
    }

    /**
     * @description AES字符加密
     */
    public static String encryptToHex(String text, String key) {
        byte[] clear = null;
        try {
            clear = text.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] encrypted = encrypt(clear, key);

        return bytesToHex(encrypted);
    }
    /**
     * @description AES密钥解密
     */
    public static byte[] decrypt(final byte[] encrypted, final String key) {
        try {
            SecretKeySpec secretKey = deriveKey(key);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decrypted = cipher.doFinal(encrypted);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @description AES字符解密
     */
    public static String decryptFromHex(String hex, final String key) {
        // 16进制转回字节数组
        byte[] encrypted = null;
        try {
            encrypted = hexToBytes(hex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 解密
        byte[] decrypted = decrypt(encrypted, key);
        // A null result means decryption failed, for example with a wrong key or damaged
        // ciphertext; it is passed on rather than decoded.
        if( decrypted == null ){
            return null;
        }

        String original = null;
        try {
            original = new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return original;
    }

    private static SecretKeySpec deriveKey(final String key) {
        // 密钥不足16位时补"0"，超过16位时截断
        StringBuilder builder = new StringBuilder();
        // A null key is appended as the text null and padded to null000000000000; a short key such
        // as abc becomes abc0000000000000.
        builder.append(key);
        while (builder.length() < 16) {
            builder.append("0");
        }
        if (builder.length() > 16) {
            builder.setLength(16);
        }
        try {
            // The length limit counts chars, not bytes: ASCII gives 16 bytes (AES-128), but
            // non-ASCII characters take more UTF-8 bytes and can produce a key length that
            // Cipher.init rejects.
            byte[] keyBytes = builder.toString().getBytes("UTF-8");
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, ALGORITHM);
            return secretKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 二进制转十六进制字符串
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length * 2);
        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            // 整数转成十六进制表示
            tmp = (Integer.toHexString(b[n] & 0XFF));
            // A single digit gets a leading zero so each byte is two characters; for example, 10
            // gives 0a.
            if (tmp.length() == 1) {
                sb.append("0");
            }
            sb.append(tmp);
        }
        return sb.toString().toUpperCase(); // 转成大写
    }

    /**
     * 将16进制转换为二进制
     */
    public static byte[] hexToBytes(String hexString) {
        // Null or one-character input yields an empty array instead of an error.
        if (hexString == null || hexString.length() < 2) {
            return new byte[0];
        }
        hexString = hexString.toLowerCase();
        // Integer division drops a trailing odd character, so abc decodes only ab; a non-hex pair
        // throws NumberFormatException from parseInt.
        final byte[] byteArray = new byte[hexString.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            int k = i * 2;
            byteArray[i] = (byte) (Integer.parseInt(hexString.substring(k, k + 2), 16) & 0xff);
        }
        return byteArray;
    }
}
