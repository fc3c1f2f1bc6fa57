/*
 * Computes CRC-32 either through java.util.zip.CRC32 or through a lazily built 256-entry table for
 * the reflected polynomial 0xEDB88320. Both paths give the same checksum as 4 little-endian bytes.
 */
package com.zaldevel.ble.utils;

import java.util.zip.CRC32;

/**
 * CRC-32 (IEEE, as java.util.zip) over byte arrays, results as 4 little-endian bytes.
 */
public class CrcUtils {
    private static long[] crcTable;

    public static byte[] CRC32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return BleUtils.int2Bytes((int) crc.getValue(), 4, false);
    }

    public static long[] getCrcData() {
        if (crcTable == null) {
            long[] table = new long[256];
            for (int n = 0; n < 256; n++) {
                long c = n;
                for (int k = 0; k < 8; k++) {
                    c = (c & 1) != 0 ? 0xEDB88320L ^ (c >>> 1) : c >>> 1;
                }
                table[n] = c;
            }
            crcTable = table;
        }
        return crcTable;
    }

    public static byte[] getCRCNew32(byte[] data, long[] table) {
        long crc = 0xFFFFFFFFL;
        for (byte b : data) {
            // Masking with 0xFF undoes the sign extension of b, so bytes above 0x7F still index
            // the table correctly.
            crc = table[(int) ((crc ^ b) & 0xFF)] ^ (crc >>> 8);
        }
        return BleUtils.int2Bytes((int) (crc ^ 0xFFFFFFFFL), 4, false);
    }
}
