/*
 * Wraps a single int dial style; ScreenDisplayBean builds one from its message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class DialStyleBean implements Serializable {
    public int Style;

    public DialStyleBean() {
    }

    public DialStyleBean(int Style) {
        this.Style = Style;
    }
}
