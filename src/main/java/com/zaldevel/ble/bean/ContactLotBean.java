/*
 * Converts an SEContactsCY_2 message into a maximum count, a total count and a list of
 * ContactBean, with one entry per message entry.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactLotBean implements Serializable {
    public int maxCount;
    public int allCount;
    public List<ContactBean> data = new ArrayList<>();

    public ContactLotBean() {
    }

    public ContactLotBean(com.zh.ble.wear.protobuf.NotificationProtos.SEContactsCY_2 bean) {
        this.maxCount = bean.getMaxCount();
        this.allCount = bean.getAllCount();
        // Entries are appended, so the list keeps the message order. An empty message list leaves
        // data empty, not null.
        for (int i = 0; i < bean.getListCount(); i++) {
            data.add(new ContactBean(bean.getList(i)));
        }
    }
}
