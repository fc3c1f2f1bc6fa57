/*
 * Concatenates a list of byte arrays into one new array, keeping the list order.
 */
package com.zaldevel.ble.custom;

import java.util.List;

/**
 * Joins the parts of a dial file.
 */
class BinUtils {
    static byte[] byteMergerList(List<byte[]> parts) {
        // The result is sized up front by getBytesLen, so arraycopy never runs past its end. An
        // empty list yields a zero-length array, and a null element throws NullPointerException.
        byte[] result = new byte[getBytesLen(parts)];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }

    static int getBytesLen(List<byte[]> parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        return length;
    }
}
