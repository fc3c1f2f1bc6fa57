/*
 * One contact's name and number. It is filled directly or from an SEContacts message, and
 * ContactLotBean and EmergencyContactBean build their lists from it.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class ContactBean implements Serializable {
    public String contacts_name;
    public String contacts_number;

    public ContactBean() {
    }

    public ContactBean(String contacts_name, String contacts_number) {
        this.contacts_name = contacts_name;
        this.contacts_number = contacts_number;
    }

    public ContactBean(com.zh.ble.wear.protobuf.NotificationProtos.SEContacts bean) {
        this.contacts_name = bean.getContactsName();
        this.contacts_number = bean.getContactsNumber();
    }
}
