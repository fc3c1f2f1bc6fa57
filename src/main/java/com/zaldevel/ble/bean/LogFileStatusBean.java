/*
 * Holds a log file's type, size and status as three ints. They are set together by the constructor
 * or one by one.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class LogFileStatusBean implements Serializable {
    public int type;
    public int fileSize;
    public int status;

    public LogFileStatusBean() {
    }

    public LogFileStatusBean(int type, int fileSize, int status) {
        this.type = type;
        this.fileSize = fileSize;
        this.status = status;
    }
}
