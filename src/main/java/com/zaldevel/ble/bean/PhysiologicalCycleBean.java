/*
 * Holds cycle settings: a preset flag, the menstruation and cycle lengths in days, and the last
 * menstruation date. All are copied from an SEPhysiologicalCycle message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class PhysiologicalCycleBean implements Serializable {
    public boolean preset;
    public int menstruationDays;
    public int cycleDays;
    public TimeBean lastMenstruation;

    public PhysiologicalCycleBean() {
    }

    public PhysiologicalCycleBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEPhysiologicalCycle bean) {
        this.preset = bean.getPreset();
        this.menstruationDays = bean.getMenstruationDays();
        this.cycleDays = bean.getCycleDays();
        // A new TimeBean is built from the message value on each construction.
        this.lastMenstruation = new TimeBean(bean.getLastMenstruation());
    }
}
