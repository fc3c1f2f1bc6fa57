/*
 * Holds one log entry: a type string, a message and a long time.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class TrackingLogBean implements Serializable {
    public String type;
    public String msg;
    public long time;

    public TrackingLogBean() {
    }
}
