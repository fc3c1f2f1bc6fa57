package com.zaldevel.ble.bean;

import com.zaldevel.ble.utils.BleUtils;
import java.io.Serializable;

public class ClockInfoBean implements Serializable {
    public int id;
    public boolean isEnable;
    public String description;
    public DataBean data = new DataBean();

    public ClockInfoBean() {
    }

    public ClockInfoBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEClockInfo bean) {
        this.id = bean.getId();
        this.isEnable = bean.getIsEnable();
        this.description = bean.getDescription();
        this.data.time = new SettingTimeBean(bean.getTime());
        this.data.weekDays = bean.getWeekDays();
        this.data.isMonday = BleUtils.getBinaryBit(data.weekDays, 1);
    }

    public static class DataBean implements Serializable {
        public SettingTimeBean time = new SettingTimeBean();
        public int weekDays;
        public boolean isMonday;

        public DataBean() {
        }
    }
}
