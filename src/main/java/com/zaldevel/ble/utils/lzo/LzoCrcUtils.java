/*
 * Computes the CRC-32 bytes of data through CrcUtils; the two-argument overload takes a table the
 * caller fetched once, while the one-argument form fetches it on every call.
 */
package com.zaldevel.ble.utils.lzo;

import com.zaldevel.ble.utils.CrcUtils;

/**
 * CRC-32 of dial files, as 4 little-endian bytes.
 */
public class LzoCrcUtils {
    public static long[] getCrcTable32() {
        return CrcUtils.getCrcData();
    }

    public static byte[] getCRCNew32(byte[] data) {
        return getCRCNew32(data, getCrcTable32());
    }

    public static byte[] getCRCNew32(byte[] data, long[] table) {
        return CrcUtils.getCRCNew32(data, table);
    }
}
