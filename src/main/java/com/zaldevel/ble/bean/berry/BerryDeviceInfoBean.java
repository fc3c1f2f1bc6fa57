/*
 * Holds device identity strings (name, two MAC addresses, serial, type and version), a user id and
 * a bind flag, all set by callers.
 */
package com.zaldevel.ble.bean.berry;

import java.io.Serializable;

public class BerryDeviceInfoBean implements Serializable {
    public String deviceName;
    public String deviceMac;
    public String btMac;
    public String deviceSn;
    public String deviceType;
    public String deviceVersion;
    public String userId;
    public boolean isBind;

    public BerryDeviceInfoBean() {
    }
}
