/*
 * Holds a single data string, set through the constructor or assigned directly.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class ExamSettingsBean implements Serializable {
    public String data;

    public ExamSettingsBean() {
    }

    public ExamSettingsBean(String data) {
        this.data = data;
    }
}
