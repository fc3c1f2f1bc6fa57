package com.zaldevel.ble.bean.berry;

import java.util.Arrays;

/**
 * A Berry acknowledgement (8 bytes: head 99 99 48 5A, serial number, event, type, result code).
 * Bytes read after it belong to the next frame. The serial number of the last acknowledgement
 * received is kept for the large-file upload, which matches it against the pieces it sent.
 */
public class CmdAskBean {
    public static final int LENGTH = 8;
    private static int serialNo;
    private final byte[] cmdBytes;
    private final byte[] otherData;
    private final int code;

    public CmdAskBean(byte[] bytes) {
        cmdBytes = Arrays.copyOfRange(bytes, 0, Math.min(LENGTH, bytes.length));
        otherData = bytes.length > LENGTH ? Arrays.copyOfRange(bytes, LENGTH, bytes.length) : null;
        if (bytes.length > 4) {
            serialNo = bytes[4] & 0xFF;
        }
        code = bytes.length >= LENGTH ? bytes[7] & 0xFF : 0;
    }

    public static int getSerialNo() {
        return serialNo;
    }

    public static void setSerialNo(int value) {
        serialNo = value;
    }

    public byte[] getCmdBytes() {
        return cmdBytes;
    }

    public byte[] getOtherData() {
        return otherData;
    }

    public int getCode() {
        return code;
    }
}
