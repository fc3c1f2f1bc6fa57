/*
 * Converts an SEBasicData message into a live snapshot. The numeric readings become strings, the
 * cycle data is copied only when it is present, and the battery capacity and charging state go
 * into a nested DeviceBatteryInfo.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class RealTimeBean implements Serializable {
    public String heartRate;
    public String bloodOxygen;
    public String pressure;
    public String effectiveStandingHour;
    public PhysiologicalCycleBean physiologicalCycle;
    public DeviceBatteryInfo batteryInfo;

    public RealTimeBean() {
    }

    public RealTimeBean(com.zh.ble.wear.protobuf.MicroFunctionProtos.SEBasicData bean) {
        // String.valueOf turns a numeric reading such as 72 into "72".
        this.heartRate = String.valueOf(bean.getHeartRate());
        this.bloodOxygen = String.valueOf(bean.getBloodOxygen());
        this.pressure = String.valueOf(bean.getPressure());
        this.effectiveStandingHour = String.valueOf(bean.getEffectiveStandingHour());
        // When the message lacks this field, physiologicalCycle stays null, so readers must check
        // for null.
        if (bean.hasPhysiologicalCycle()) {
            this.physiologicalCycle = new PhysiologicalCycleBean(bean.getPhysiologicalCycle());
        }
        // Built on every call, so batteryInfo is never null after this constructor runs.
        this.batteryInfo = new DeviceBatteryInfo(String.valueOf(bean.getBatteryCapacity()), bean.getChargeStatus());
    }

    public static class DeviceBatteryInfo implements Serializable {
        public String capacity;
        public int chargeStatus;

        public DeviceBatteryInfo(String capacity, int chargeStatus) {
            this.capacity = capacity;
            this.chargeStatus = chargeStatus;
        }
    }
}
