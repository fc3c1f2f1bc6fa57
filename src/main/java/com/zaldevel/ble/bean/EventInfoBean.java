/*
 * Represents one event with a description, a TimeBean and a finished flag. It is built by hand or
 * from either protobuf package's SEEventInfo message. The fields are public and are also exposed
 * through getters and setters.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class EventInfoBean implements Serializable {
    public String description;
    public TimeBean time;
    public boolean isFinish;

    public EventInfoBean() {
    }

    @Override
    public String toString() {
        return "EventInfoBean{" +
                "description='" + description + '\'' +
                ", time=" + time +
                ", isFinish=" + isFinish +
                '}';
    }

    public EventInfoBean(String description, TimeBean time, boolean isFinish) {
        this.description = description;
        this.time = time;
        this.isFinish = isFinish;
    }

    public EventInfoBean(SettingMenuProtos.SEEventInfo seEventInfo) {
        this.description = seEventInfo.getDescription();
        this.time = new TimeBean(seEventInfo.getTime());
        // The has-check short-circuits, so a message without the field always gives false. When
        // the field is present, its stored value is used: has = true with value = true gives true.
        this.isFinish = seEventInfo.hasEventIsFinish() && seEventInfo.getEventIsFinish();
    }

    public EventInfoBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEEventInfo seEventInfo2) {
        this.description = seEventInfo2.getDescription();
        this.time = new TimeBean(seEventInfo2.getTime());
        // The sa_wear message follows the same presence rule.
        this.isFinish = seEventInfo2.hasEventIsFinish() && seEventInfo2.getEventIsFinish();
    }

    public String getDescription() {
        return description;
    }

    public TimeBean getTime() {
        return time;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * setFinish pairs with isFinish, so bean tools see a property named finish.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }
}
