/*
 * Converts an SESOSContacts message into the SOS switch, a maximum count and a list of
 * ContactBean, with one entry per message contact.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmergencyContactBean implements Serializable {
    public boolean sosSwitch;
    public int max;
    public List<ContactBean> contactList = new ArrayList<>();

    public EmergencyContactBean() {
    }

    public EmergencyContactBean(com.zh.ble.wear.protobuf.NotificationProtos.SESOSContacts bean) {
        this.sosSwitch = bean.getSosSwitch();
        this.max = bean.getMax();
        // Appends contacts in message order; with no contacts the list stays empty rather than
        // null.
        for (int i = 0; i < bean.getContactsCount(); i++) {
            contactList.add(new ContactBean(bean.getContacts(i)));
        }
    }
}
