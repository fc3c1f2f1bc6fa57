/*
 * Hashes bytes with MD5 and returns the digest as lower-case hex.
 */
package com.zaldevel.ble.utils;

import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex strings.
 */
public class MD5Utils {
    public static String getMD5String(byte[] data) {
        try {
            return BleUtils.bytes2HexString(MessageDigest.getInstance("MD5").digest(data)).toLowerCase();
        } catch (Exception e) {
            // Any exception yields an empty string.
            return "";
        }
    }
}
