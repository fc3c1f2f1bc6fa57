/*
 * Holds a watch face status reply: the face id, a status value and the expected slice length.
 */
package com.zaldevel.ble.bean.berry;

import java.io.Serializable;

public class BerryWatchFaceStatusReplyBean implements Serializable {
    public String id;
    public int statusValue;
    public int expectedSliceLength;

    public BerryWatchFaceStatusReplyBean() {
    }
}
