/*
 * Holds a call contact's id and name as strings, both null by default.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class GlodFriendContactsBean implements Serializable {
    public String callContactsId;
    public String callContactsName;

    public GlodFriendContactsBean() {
    }
}
