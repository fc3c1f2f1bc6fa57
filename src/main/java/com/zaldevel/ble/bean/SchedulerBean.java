/*
 * Converts an SEScheduleReminder.SEList message into a list of EventInfoBean, unwrapping each
 * entry's event in message order.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchedulerBean implements Serializable {
    public List<EventInfoBean> list = new ArrayList<>();

    public SchedulerBean() {
    }

    public SchedulerBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEScheduleReminder.SEList bean) {
        for (int i = 0; i < bean.getListCount(); i++) {
            // Each list item is a wrapper, and only its event is kept.
            list.add(new EventInfoBean(bean.getList(i).getEvent()));
        }
    }
}
