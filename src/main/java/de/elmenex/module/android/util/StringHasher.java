/*
 * Turns a string into the lowercase hex digest of its UTF-8 bytes under a named MessageDigest
 * algorithm, with md5 as a shortcut.
 */
package de.elmenex.module.android.util;

import android.util.Log;

import java.security.MessageDigest;

public final class StringHasher
{
    private static final String TAG = StringHasher.class.getSimpleName();

    private StringHasher()
    {
        // prevent instantiation
    }

    public static String md5(String data)
    {
        return hash(data, "MD5");
    }

    public static String hash(String data, String alg)
    {
        String hex = "";
        try {
            MessageDigest md = MessageDigest.getInstance(alg);
            hex = toHex(md.digest(data.getBytes("UTF-8")));
        } catch (Exception e) {
            Log.e(TAG, alg + " hex generation failed", e);
        }
        return hex;
    }

    public static String toHex(byte[] bytes)
    {
        final char[] hexArray = "0123456789abcdef".toCharArray();
        final char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            final int v = bytes[j] & 0xFF;
            // The high nibble comes first: byte 0xAF becomes a then f.
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
