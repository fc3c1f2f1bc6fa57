/*
 * Holds the reply to an album watch face edit: the face id, a result code and the expected slice
 * length, each exposed through a getter.
 */
package com.zaldevel.ble.bean.berry;

import java.io.Serializable;

public class BerryAlbumWatchFaceEditResponseBean implements Serializable {
    public String id;
    public int code;
    public int expectedSliceLength;

    public BerryAlbumWatchFaceEditResponseBean() {
    }

    public String getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public int getExpectedSliceLength() {
        return expectedSliceLength;
    }
}
