/*
 * Computes an MD5 digest and writes it out as 32 lower-case hex characters.
 */
package com.cyvoto.dhjk.pay.wxpay;

import java.security.MessageDigest;

public class MessageDigestUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the bytes as lower-case hex; null if the digest can't be made.
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            char[] hex = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // Each byte becomes two characters, high nibble first. & 0xf drops the sign bits
                // that >> carries in for a negative byte, so 0xA5 gives "a5".
                hex[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                hex[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(hex);
        } catch (Exception e) {
            return null;
        }
    }
}
