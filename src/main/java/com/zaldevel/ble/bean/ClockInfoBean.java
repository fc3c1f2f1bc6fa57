/*
 * Represents one alarm clock as an id plus a DataBean holding the name, enabled flag, time and
 * repeat days, built from an SEClockInfo message. The message constructor writes into the DataBean
 * created at declaration. It then decodes the week-day mask through analysisWeekDays, so the raw
 * mask and the seven day flags are set together.
 */
package com.zaldevel.ble.bean;

import com.zaldevel.ble.utils.BleUtils;
import java.io.Serializable;

public class ClockInfoBean implements Serializable {
    public int id;
    /**
     * Created at declaration so that the message constructor can write into it without a null
     * check.
     */
    public DataBean data = new DataBean();

    public ClockInfoBean() {
    }

    public ClockInfoBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEClockInfo bean) {
        this.id = bean.getId();
        this.data.isEnable = bean.getIsEnable();
        this.data.clockName = bean.getDescription();
        this.data.time = new SettingTimeBean(bean.getTime());
        this.data.analysisWeekDays(bean.getWeekDays());
    }

    public static class DataBean implements Serializable {
        public String clockName;
        public boolean isEnable;
        public SettingTimeBean time = new SettingTimeBean();
        /**
         * The raw mask is kept alongside the seven flags. Assigning it directly leaves the flags
         * unchanged, so set it through analysisWeekDays to keep both in step.
         */
        public int weekDays;
        public boolean isMonday;
        public boolean isTuesday;
        public boolean isWednesday;
        public boolean isThursday;
        public boolean isFriday;
        public boolean isSaturday;
        public boolean isSunday;

        public DataBean() {
        }

        /**
         * The repeat days from their bits (bit 0 Monday ... bit 6 Sunday).
         */
        public void analysisWeekDays(int weekDays) {
            this.weekDays = weekDays;
            // For example, 65 (binary 1000001) has bits 0 and 6 set, so only isMonday and isSunday
            // come out true.
            isMonday = BleUtils.getBinaryBit(weekDays, 0);
            isTuesday = BleUtils.getBinaryBit(weekDays, 1);
            isWednesday = BleUtils.getBinaryBit(weekDays, 2);
            isThursday = BleUtils.getBinaryBit(weekDays, 3);
            isFriday = BleUtils.getBinaryBit(weekDays, 4);
            isSaturday = BleUtils.getBinaryBit(weekDays, 5);
            isSunday = BleUtils.getBinaryBit(weekDays, 6);
        }
    }
}
