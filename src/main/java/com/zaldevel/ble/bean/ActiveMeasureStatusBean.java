/*
 * Wraps the reply to a measurement switch request, read from an SEAppMessageType message. The
 * constructor first works out isSuccess from the message and then copies the raw fields. The
 * setters later change the flag and the fields independently, and nothing recomputes isSuccess
 * from the fields.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SportingProtos;

import java.io.Serializable;

/**
 * @description: 开始检测啊开关回调
 */
public class ActiveMeasureStatusBean implements Serializable {
    /**
     * Defaults to false; only the message constructor or setSuccess can make it true.
     */
    private boolean isSuccess;
    private int measureType;
    private boolean switchMeasure;
    private boolean isWrist;
    private int measureTime;

    public ActiveMeasureStatusBean() {
    }

    public ActiveMeasureStatusBean(SportingProtos.SEAppMessageType message) {
        // isSuccess becomes true only when switchMeasure is present and true and measureTime is
        // present and non-zero. For example, switch true with time 0 gives false, even though
        // switchMeasure below is still copied as true.
        if (message.hasSwitchMeasure() && message.getSwitchMeasure() && message.hasMeasureTime() && message.getMeasureTime() != 0) {
            isSuccess = true;
        }
        // These four fields are copied whatever the success test decided, so callers can inspect
        // them even on failure.
        this.measureType = message.getMeasureType();
        this.switchMeasure = message.getSwitchMeasure();
        this.isWrist = message.getWristStatus();
        this.measureTime = message.getMeasureTime();
    }

    public int getMeasureTime() {
        return measureTime;
    }

    public int getMeasureType() {
        return measureType;
    }

    public boolean isSuccess() {
        return isSuccess;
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

    /**
     * Changing the flag leaves switchMeasure and measureTime untouched.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setSwitchMeasure(boolean switchMeasure) {
        this.switchMeasure = switchMeasure;
    }

    public void setWrist(boolean wrist) {
        isWrist = wrist;
    }

    @Override
    public String toString() {
        return "ActiveMeasureStatusBean{" +
                "isSuccess=" + isSuccess +
                ", measureType=" + measureType +
                ", switchMeasure=" + switchMeasure +
                ", isWrist=" + isWrist +
                ", measureTime=" + measureTime +
                '}';
    }
}
