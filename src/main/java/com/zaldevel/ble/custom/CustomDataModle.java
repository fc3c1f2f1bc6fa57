/*
 * Holds a byte payload with two type codes. getNewData returns the low byte of dataType and the
 * low byte of imgType, followed by the payload.
 */
package com.zaldevel.ble.custom;

public class CustomDataModle {


    /**
     * data : null
     * dataType : 0
     * imgType : 0
     */

    byte[] data ;
    int dataType = 0;
    int imgType = 0;

    /**
     * data must be set before this call. For example, dataType 1, imgType 2 and data {9} give {1,
     * 2, 9}.
     */
    public byte[] getNewData() {
        byte[] mData = new byte[data.length + 2];
        mData[0] = (byte) (dataType & 0xff);
        mData[1] = (byte) (imgType & 0xff);
        System.arraycopy(data, 0, mData, 2, data.length);
        return mData;
    }

    public CustomDataModle() {

    }

    public CustomDataModle(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getDataType() {
        return dataType;
    }

    public int getImgType() {
        return imgType;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }
}
