/*
 * Holds one reading taken during an active measurement, copied from an SEAppMessageType message,
 * with the same fields as ActiveMeasureResultBean except the error reason.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SportingProtos;

import java.io.Serializable;

/**
 * @description: 开始检测中回调
 */
public class ActiveMeasuringBean implements Serializable {
    private int measureType;
    private boolean switchMeasure;
    private boolean isWrist;
    private int measureTime;
    /**
     * Filled from getMeasureValue(); no other field is derived from it.
     */
    private int measureValue;

    public ActiveMeasuringBean() {
    }

    /**
     * Copies five getters with no presence checks, so a measure value missing from the message
     * reads as the getter's default rather than as absent.
     */
    public ActiveMeasuringBean(SportingProtos.SEAppMessageType message) {
        this.measureType = message.getMeasureType();
        this.switchMeasure = message.getSwitchMeasure();
        this.isWrist = message.getWristStatus();
        this.measureTime = message.getMeasureTime();
        this.measureValue = message.getMeasureValue();
    }

    public int getMeasureTime() {
        return measureTime;
    }

    public int getMeasureType() {
        return measureType;
    }

    public int getMeasureValue() {
        return measureValue;
    }

    public boolean isSwitchMeasure() {
        return switchMeasure;
    }

    public boolean isWrist() {
        return isWrist;
    }

    public void setMeasureTime(int measureTime) {
        this.measureTime = measureTime;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }

    public void setMeasureValue(int measureValue) {
        this.measureValue = measureValue;
    }

    public void setSwitchMeasure(boolean switchMeasure) {
        this.switchMeasure = switchMeasure;
    }

    public void setWrist(boolean wrist) {
        isWrist = wrist;
    }

    @Override
    public String toString() {
        // The value is printed under the key "MeasureValue" with a capital M, unlike the field
        // name.
        return "ActiveMeasuringBean{" +
                "measureType=" + measureType +
                ", switchMeasure=" + switchMeasure +
                ", isWrist=" + isWrist +
                ", measureTime=" + measureTime +
                ", MeasureValue=" + measureValue +
                '}';
    }
}
