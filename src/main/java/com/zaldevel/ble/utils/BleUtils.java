/*
 * Static helpers that convert between byte arrays, integers, hex strings and bit flags, plus MD5
 * and MAC-suffix helpers. The methods keep no state and do not depend on each other, except that
 * the byteMerger overloads build on one another.
 */
package com.zaldevel.ble.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Byte and hex helpers of the Bluetooth layer. Multi-byte numbers are little-endian unless a
 * method's isBigEndian argument says otherwise.
 */
public class BleUtils {

    /**
     * Folds the bytes into an int, most significant first after reordering: little-endian {0x34,
     * 0x12} gives 0x1234. Only arrays of up to 4 bytes fit; with more, the earlier bytes are
     * shifted out.
     */
    public static int byte2Int(byte[] bytes, boolean isBigEndian) {
        int value = 0;
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[isBigEndian ? i : bytes.length - 1 - i] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }

    /**
     * Takes the low length bytes of value: int2Bytes(0x1234, 2, false) gives {0x34, 0x12}, and
     * with true it gives {0x12, 0x34}.
     */
    public static byte[] int2Bytes(int value, int length, boolean isBigEndian) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            byte b = (byte) ((value >> (8 * i)) & 0xFF);
            bytes[isBigEndian ? length - 1 - i : i] = b;
        }
        return bytes;
    }

    public static List<Integer> byteArrayToList(byte[] bytes) {
        List<Integer> list = new ArrayList<>();
        if (bytes != null) {
            for (byte b : bytes) {
                // Masked to 0..255, so bytes above 0x7F do not come out negative.
                list.add(b & 0xFF);
            }
        }
        return list;
    }

    public static byte[] byteMerger(byte[] first, byte[] second) {
        // A null side returns the other array itself, not a copy; when both are null the result is
        // null.
        if (first == null) return second;
        if (second == null) return first;
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] byteMerger(byte[][] parts) {
        // Starts from an empty array so null parts are skipped and the result is never null; each
        // step copies everything merged so far.
        byte[] result = new byte[0];
        if (parts != null) {
            for (byte[] part : parts) {
                result = byteMerger(result, part);
            }
        }
        return result;
    }

    public static byte[] byteMerger(List<byte[]> parts) {
        return byteMerger(parts == null ? null : parts.toArray(new byte[0][]));
    }

    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Hex with a space after every byte, for logs.
     */
    public static String printHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Each byte as its own two-digit hex string.
     */
    public static String[] bytes2HexStringBytes(byte[] bytes) {
        String[] hex = new String[bytes == null ? 0 : bytes.length];
        for (int i = 0; i < hex.length; i++) {
            hex[i] = String.format("%02X", bytes[i] & 0xFF);
        }
        return hex;
    }

    public static byte[] hexString2bytes(String hex) {
        if (hex == null) return new byte[0];
        hex = hex.replace(" ", "");
        // Spaces are removed first. An odd trailing digit is dropped, and a non-hex pair throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static byte[] string2Bytes(String value) {
        // UTF-8 bytes; null gives an empty array.
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Bit i (0 = lowest) of value.
     */
    public static boolean getBinaryBit(long value, int i) {
        return ((value >> i) & 1) == 1;
    }

    /**
     * Packs eight flags into a byte value, the first argument being the highest bit.
     */
    public static int getBinaryValue(boolean b7, boolean b6, boolean b5, boolean b4, boolean b3, boolean b2, boolean b1, boolean b0) {
        // Reversed so that index i is bit i: (true, false, false, false, false, false, false,
        // true) gives 0x81.
        boolean[] bits = {b0, b1, b2, b3, b4, b5, b6, b7};
        int value = 0;
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) value |= 1 << i;
        }
        return value;
    }

    public static byte[] getBytesMD5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            // If MD5 is not available, a 16-byte array of zeros is returned in place of the
            // digest.
            return new byte[16];
        }
    }

    /**
     * The last len hex digits of a MAC address, without colons.
     */
    public static String getMacLastStr(String mac, int len) {
        if (mac == null) return "";
        String plain = mac.replace(":", "");
        // Example: "AA:BB:CC:DD:EE:FF" with len 4 gives "EEFF"; an address no longer than len
        // comes back whole.
        return plain.length() <= len ? plain : plain.substring(plain.length() - len);
    }
}
