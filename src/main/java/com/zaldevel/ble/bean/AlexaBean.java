/*
 * Serializable pair of an integer status and a text string, both set directly.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class AlexaBean implements Serializable {
    public int status;
    public String text;

    public AlexaBean() {
    }
}
