/*
 * Holds one world clock city read from a protobuf SEWorldClockInfo: city id and name, an int
 * offset, and latitude and longitude as floats.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class WorldClockBean implements Serializable {
    public int cityId;
    public String cityName;
    /**
     * The offset is kept exactly as the message gives it, with no unit conversion here.
     */
    public int offset;
    public float latitude;
    public float longitude;

    public WorldClockBean() {
    }

    public WorldClockBean(com.zh.ble.wear.protobuf.SystemTimeProtos.SEWorldClockInfo bean) {
        this.cityId = bean.getCityId();
        this.cityName = bean.getCityName();
        this.offset = bean.getOffset();
        this.latitude = bean.getLatitude();
        this.longitude = bean.getLongitude();
    }
}
