/*
 * Holds the outcome of an active measurement as reported in an SEAppMessageType message. The
 * message constructor copies six values: type, switch state, wrist status, time, value and error
 * reason. The getters return those values unchanged, and the no-argument constructor leaves every
 * field at 0 or false until the setters fill it. The setters store any value they are given
 * without checks.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SportingProtos;

import java.io.Serializable;

/**
 * @description: 开始检测结果回调
 */
public class ActiveMeasureResultBean implements Serializable {
    private int measureType;
    private boolean switchMeasure;
    private boolean isWrist;
    private int measureTime;
    private int measureValue;
    private int errorReason;

    public ActiveMeasureResultBean() {
    }

    /**
     * Reads each getter once, with no presence checks, so a field missing from the message arrives
     * as the getter's default value and looks the same as one sent with that value.
     */
    public ActiveMeasureResultBean(SportingProtos.SEAppMessageType message) {
        this.measureType = message.getMeasureType();
        this.switchMeasure = message.getSwitchMeasure();
        // isWrist is filled from getWristStatus(); its only other source is setWrist.
        this.isWrist = message.getWristStatus();
        this.measureTime = message.getMeasureTime();
        this.measureValue = message.getMeasureValue();
        this.errorReason = message.getErrorReason();
    }

    public int getErrorReason() {
        return errorReason;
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

    public void setErrorReason(int errorReason) {
        this.errorReason = errorReason;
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
        // The value is printed under the key "MeasureValue", capitalised unlike the field, so
        // anything matching this text must use that spelling.
        return "ActiveMeasureResultBean{" +
                "measureType=" + measureType +
                ", switchMeasure=" + switchMeasure +
                ", isWrist=" + isWrist +
                ", measureTime=" + measureTime +
                ", MeasureValue=" + measureValue +
                ", errorReason=" + errorReason +
                '}';
    }
}
