/*
 * Parcelable carrier for a name, telPhone, date and smsContext; writeToParcel and the Parcel
 * constructor move the four fields in the same order.
 */
package com.zaldevel.agmnexus.ui.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneDtoModel implements Parcelable {

    private String name;
    private String telPhone;
    private long date;
    private String smsContext;

    /**
     * Reads string, string, long, string; this order must stay in step with writeToParcel, or
     * fields get shuffled or the read fails.
     */
    protected PhoneDtoModel(Parcel in) {
        name = in.readString();
        telPhone = in.readString();
        date = in.readLong();
        smsContext = in.readString();
    }

    /**
     * The long date is printed inside quotes like the string fields, and it is 0 when never set.
     */
    @Override
    public String toString() {
        return "PhoneDtoModel{" +
                "name='" + name + '\'' +
                ", telPhone='" + telPhone + '\'' +
                ", date='" + date + '\'' +
                ", smsContext='" + smsContext + '\'' +
                '}';
    }

    /**
     * Android finds this through the public static CREATOR field when unparceling; newArray
     * returns an array of nulls.
     */
    public static final Creator<PhoneDtoModel> CREATOR = new Creator<PhoneDtoModel>() {
        @Override
        public PhoneDtoModel createFromParcel(Parcel in) {
            return new PhoneDtoModel(in);
        }

        @Override
        public PhoneDtoModel[] newArray(int size) {
            return new PhoneDtoModel[size];
        }
    };

    public PhoneDtoModel() {

    }

    /**
     * date and smsContext keep their defaults, 0 and null.
     */
    public PhoneDtoModel(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }


    /**
     * 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(telPhone);
        dest.writeLong(date);
        dest.writeString(smsContext);
    }

    public String getSmsContext() {
        return smsContext;
    }

    public void setSmsContext(String smsContext) {
        this.smsContext = smsContext;
    }
}
