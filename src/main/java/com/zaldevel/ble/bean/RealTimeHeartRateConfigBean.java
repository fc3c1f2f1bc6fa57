/*
 * Holds real-time heart-rate settings: an on/off status, a frequency and an overtime value. It is
 * built from three values or from an SERealTimeHeartRateSettings message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class RealTimeHeartRateConfigBean implements Serializable {
    public boolean status;
    public int frequency;
    public int overtime;

    public RealTimeHeartRateConfigBean() {
    }

    /**
     * The arguments come in the same order as the fields: status, frequency, overtime.
     */
    public RealTimeHeartRateConfigBean(boolean status, int frequency, int overtime) {
        this.status = status;
        this.frequency = frequency;
        this.overtime = overtime;
    }

    public RealTimeHeartRateConfigBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SERealTimeHeartRateSettings bean) {
        this.status = bean.getStatus();
        this.frequency = bean.getFrequency();
        this.overtime = bean.getOvertime();
    }
}
