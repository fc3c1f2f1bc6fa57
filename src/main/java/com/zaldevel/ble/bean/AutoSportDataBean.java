/*
 * Holds one automatically recognised sport session: type, start time, duration, steps, intensity,
 * energy and heart-rate samples. It can be built from the SEAutoSportData message of either the
 * wear or the sa_wear protobuf package. Both constructors read the same getters and turn the
 * heart-rate bytes into a list through BleUtils.byteArrayToList. After construction the bean is a
 * plain holder whose setters store values unchecked.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SportingProtos;
import com.zaldevel.ble.utils.BleUtils;

import java.io.Serializable;
import java.util.List;

public class AutoSportDataBean implements Serializable {

    /**
     * Leaves every int at 0 and hrData null, so getHrData can return null on a bean built this
     * way.
     */
    public AutoSportDataBean() {
    }

    /**
     * 自动识别运动类型
     */
    private int autoSportType;
    /**
     * 自动识别运动开始时间戳
     */
    private int autoSportStartTime;
    /**
     * 自动识别运动持续时长
     */
    private int autoSportDuration;
    /**
     * 自动识别运动步数
     */
    private int autoSportSteps;

    /**
     * 自动识别运动强度
     */
    private int autoSportIntensity;
    /**
     * 自动识别运动能耗
     */
    private int autoSportKcal;
    /**
     * 自动识别运动心率
     */
    private List<Integer> hrData;

    /**
     * Copies the six scalar fields straight from the message and converts the heart-rate bytes
     * last; how bytes become list entries is decided entirely by BleUtils.byteArrayToList.
     */
    public AutoSportDataBean(SportingProtos.SEAutoSportData seAutoSportData) {
        this.autoSportType = seAutoSportData.getAutosportType();
        this.autoSportStartTime = seAutoSportData.getAutosportStarttime();
        this.autoSportDuration = seAutoSportData.getAutosportDuration();
        this.autoSportSteps = seAutoSportData.getAutosportSteps();
        this.autoSportIntensity = seAutoSportData.getAutosportIntensity();
        this.autoSportKcal = seAutoSportData.getAutosportKcal();
        // getHrData() gives the raw bytes as a protobuf ByteString, and toByteArray() turns them
        // into a plain byte array for the converter.
        this.hrData = BleUtils.byteArrayToList(seAutoSportData.getHrData().toByteArray());
    }

    /**
     * The message type is fully qualified because the imported SportingProtos comes from the other
     * package. The mapping matches the first constructor field for field, so a change to one must
     * be made in both.
     */
    public AutoSportDataBean(com.zh.ble.sa_wear.protobuf.SportingProtos.SEAutoSportData autoSportData) {
        this.autoSportType = autoSportData.getAutosportType();
        this.autoSportStartTime = autoSportData.getAutosportStarttime();
        this.autoSportDuration = autoSportData.getAutosportDuration();
        this.autoSportSteps = autoSportData.getAutosportSteps();
        this.autoSportIntensity = autoSportData.getAutosportIntensity();
        this.autoSportKcal = autoSportData.getAutosportKcal();
        this.hrData = BleUtils.byteArrayToList(autoSportData.getHrData().toByteArray());
    }

    public int getAutoSportDuration() {
        return autoSportDuration;
    }

    public int getAutoSportIntensity() {
        return autoSportIntensity;
    }

    public int getAutoSportKcal() {
        return autoSportKcal;
    }

    public int getAutoSportStartTime() {
        return autoSportStartTime;
    }

    public int getAutoSportSteps() {
        return autoSportSteps;
    }

    public int getAutoSportType() {
        return autoSportType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<Integer> getHrData() {
        return hrData;
    }

    public void setAutoSportDuration(int autoSportDuration) {
        this.autoSportDuration = autoSportDuration;
    }

    public void setAutoSportIntensity(int autoSportIntensity) {
        this.autoSportIntensity = autoSportIntensity;
    }

    public void setAutoSportKcal(int autoSportKcal) {
        this.autoSportKcal = autoSportKcal;
    }

    public void setAutoSportStartTime(int autoSportStartTime) {
        this.autoSportStartTime = autoSportStartTime;
    }

    public void setAutoSportSteps(int autoSportSteps) {
        this.autoSportSteps = autoSportSteps;
    }

    public void setAutoSportType(int autoSportType) {
        this.autoSportType = autoSportType;
    }

    /**
     * Keeps the given reference as is; null is accepted, and toString then prints null.
     */
    public void setHrData(List<Integer> hrData) {
        this.hrData = hrData;
    }

    /**
     * The heart-rate list is printed through its own toString, so a long list makes a long line.
     */
    @Override
    public String toString() {
        return "AutoSportDataBean{" +
                "autoSportType=" + autoSportType +
                ", autoSportStartTime=" + autoSportStartTime +
                ", autoSportDuration=" + autoSportDuration +
                ", autoSportSteps=" + autoSportSteps +
                ", autoSportIntensity=" + autoSportIntensity +
                ", autoSportKcal=" + autoSportKcal +
                ", hrData=" + hrData +
                '}';
    }
}
