/*
 * Serializable holder for one date string, which stays null until it is assigned.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String date;

    public BaseBean() {
    }
}
