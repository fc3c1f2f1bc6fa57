package com.zaldevel.ble.bean.berry;

import com.zaldevel.ble.BleCommonAttributes;
import com.zaldevel.ble.utils.BleUtils;

import java.util.Arrays;

/**
 * One Berry frame: head (4 bytes, little-endian), serial number, event (1 protobuf, 2 big data,
 * 3 private, 4 log), type, payload length (2 bytes, little-endian) and the payload. A frame may
 * arrive in several reads, so data can be shorter than length until the rest is appended.
 */
public class CmdDataBean {
    public static final int HEAD_LENGTH = 9;
    private int head = BleCommonAttributes.BERRY_APP_REQ_DEV_HEAD_VALUE;
    private int serialNo;
    private int event;
    private int type;
    private int length;
    private byte[] data = new byte[0];

    public CmdDataBean() {
    }

    public CmdDataBean(byte[] frame) {
        head = BleUtils.byte2Int(Arrays.copyOfRange(frame, 0, 4), false);
        serialNo = frame[4] & 0xFF;
        event = frame[5] & 0xFF;
        type = frame[6] & 0xFF;
        length = BleUtils.byte2Int(Arrays.copyOfRange(frame, 7, 9), false);
        data = Arrays.copyOfRange(frame, HEAD_LENGTH, frame.length);
    }

    public byte[] getCmdBytes() {
        byte[] headBytes = BleUtils.byteMerger(BleUtils.int2Bytes(head, 4, false), new byte[]{(byte) serialNo, (byte) event, (byte) type});
        return BleUtils.byteMerger(BleUtils.byteMerger(headBytes, BleUtils.int2Bytes(data.length, 2, false)), data);
    }

    /**
     * The acknowledgement of this frame with the given result code.
     */
    public CmdAskBean getAskCmd(int code) {
        byte[] ask = BleUtils.byteMerger(BleCommonAttributes.BERRY_ASK_HEAD, new byte[]{(byte) serialNo, (byte) event, (byte) type, (byte) code});
        return new CmdAskBean(ask);
    }

    public int getHead() {
        return head;
    }

    public void setHead(int head) {
        this.head = head;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo & 0xFF;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLength() {
        return length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
        if (length < this.data.length) {
            length = this.data.length;
        }
    }

    /**
     * Payload of a private command (event 3): a 3-byte command id, then its bytes.
     */
    public static class PrivateDataBean {
        private final int cmdId;
        private final byte[] value;

        public PrivateDataBean(byte[] data) {
            cmdId = data.length >= 3 ? BleUtils.byte2Int(Arrays.copyOfRange(data, 0, 3), true) : 0;
            value = data.length > 3 ? Arrays.copyOfRange(data, 3, data.length) : new byte[0];
        }

        public int getCmdId() {
            return cmdId;
        }

        public byte[] getValue() {
            return value;
        }
    }
}
