/*
 * Copies a device real-time-clock offset record from the nested fitness protobuf type into a
 * serializable bean. The record holds a flag, two Unix timestamps and a signed offset in seconds.
 * Only the wear package's FitnessProtos type has a converting constructor here; the rest is
 * getters and setters.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.FitnessProtos;

import java.io.Serializable;

public class FitnessRTCOffsetBean implements Serializable {
    private boolean offFlag;    //RTC是否有偏移标志位
    /**
     * This value and phoneSyncRtcTime are kept as int seconds and are never converted to
     * milliseconds here.
     */
    private int powerOffRtcTime; //上次关机前时的unix时间戳
    private int phoneSyncRtcTime; //手机同步时间时的unix时间戳
    private int offSecondTime; //RTC偏移的秒数，有正负

    public FitnessRTCOffsetBean() {
    }

    /**
     * Copies the fields straight across with no check that offFlag agrees with offSecondTime, so a
     * zero offset with the flag set is kept as sent.
     */
    public FitnessRTCOffsetBean(FitnessProtos.SEFitnessTypeId.SEFitnessOffsetType seFitnessOffsetType) {
        this.offFlag = seFitnessOffsetType.getOffFlag();
        this.powerOffRtcTime = seFitnessOffsetType.getPowerOffRtcTime();
        this.phoneSyncRtcTime = seFitnessOffsetType.getPhoneSyncRtcTime();
        this.offSecondTime = seFitnessOffsetType.getOffSecondTime();
    }

    @Override
    public String toString() {
        // The printed label is FitnessOffsetBean rather than the class name, so search logs for
        // that text.
        return "FitnessOffsetBean{" +
                "offFlag=" + offFlag +
                ", powerOffRtcTime=" + powerOffRtcTime +
                ", phoneSyncRtcTime=" + phoneSyncRtcTime +
                ", offSecondTime=" + offSecondTime +
                '}';
    }

    public int getOffSecondTime() {
        return offSecondTime;
    }

    public int getPhoneSyncRtcTime() {
        return phoneSyncRtcTime;
    }

    public int getPowerOffRtcTime() {
        return powerOffRtcTime;
    }

    public boolean isOffFlag() {
        return offFlag;
    }

    public void setOffFlag(boolean offFlag) {
        this.offFlag = offFlag;
    }

    public void setOffSecondTime(int offSecondTime) {
        this.offSecondTime = offSecondTime;
    }

    public void setPhoneSyncRtcTime(int phoneSyncRtcTime) {
        this.phoneSyncRtcTime = phoneSyncRtcTime;
    }

    public void setPowerOffRtcTime(int powerOffRtcTime) {
        this.powerOffRtcTime = powerOffRtcTime;
    }
}
