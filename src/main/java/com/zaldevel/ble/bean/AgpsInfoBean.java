/*
 * Holds AGPS settings, either taken from an SA_GnssProtos.Data message or passed in directly. The
 * message constructor stores the enum type as its protocol number and maps needSendAgpsStatus onto
 * isNeed. The explicit constructor stores its arguments as given, and a null message leaves every
 * field at its default, including a null source.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.sa_zhwear.protobuf.SA_GnssProtos;

import java.io.Serializable;

public class AgpsInfoBean implements Serializable {
    private boolean isNeed;
    private int type;
    private String source;
    private int days;
    private boolean needGpsInfo;
    private int expectedSliceLength;

    public AgpsInfoBean() {
    }

    public AgpsInfoBean(SA_GnssProtos.Data data) {
        // A null message is accepted: isNeed and needGpsInfo stay false, the numbers stay 0 and
        // source stays null, so callers of getSource must handle null.
        if (data != null) {
            // Keeps the enum's protocol number rather than the enum itself, so the rest of the
            // code compares plain ints.
            this.type = data.getType().getNumber();
            this.source = data.getSource();
            this.days = data.getDays();
            // isNeed mirrors the message's needSendAgpsStatus field, not a field of the same name.
            this.isNeed = data.getNeedSendAgpsStatus();
            this.needGpsInfo = data.getNeedGpsInfo();
            this.expectedSliceLength = data.getExpectedSliceLength();
        }
    }

    /**
     * Stores each argument without validation; source may be null and days or slice length may be
     * any int.
     */
    public AgpsInfoBean(boolean isNeed, int type, String source, int days, boolean needGpsInfo, int expectedSliceLength) {
        this.isNeed = isNeed;
        this.type = type;
        this.source = source;
        this.days = days;
        this.needGpsInfo = needGpsInfo;
        this.expectedSliceLength = expectedSliceLength;
    }

    public int getDays() {
        return days;
    }

    public int getExpectedSliceLength() {
        return expectedSliceLength;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public boolean isNeed() {
        return isNeed;
    }

    public boolean isNeedGpsInfo() {
        return needGpsInfo;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setExpectedSliceLength(int expectedSliceLength) {
        this.expectedSliceLength = expectedSliceLength;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }

    public void setNeedGpsInfo(boolean needGpsInfo) {
        this.needGpsInfo = needGpsInfo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AgpsInfoBean{" +
                "isNeed=" + isNeed +
                ", type=" + type +
                ", source='" + source + '\'' +
                ", days=" + days +
                ", needGpsInfo=" + needGpsInfo +
                ", expectedSliceLength=" + expectedSliceLength +
                '}';
    }
}
