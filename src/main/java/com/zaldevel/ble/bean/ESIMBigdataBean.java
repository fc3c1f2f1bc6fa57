/*
 * Holds an eSIM activation code, an HTTP payload string and an HTTP status code read from the wear
 * package's SEESIMBigdata message, with getters and setters for later changes. Only the wear
 * message type has a converting constructor here.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class ESIMBigdataBean implements Serializable {

    private String esimActivationCodeData;
    private String esimHttpData;
    private int esimHttpCode;

    public ESIMBigdataBean(SettingMenuProtos.SEESIMBigdata seesimBigdata) {
        // These empty strings are overwritten at once by the message getters below; only the
        // no-arg constructor keeps them.
        esimActivationCodeData = "";
        esimHttpData = "";
        esimActivationCodeData = seesimBigdata.getEsimActivationCodeData();
        esimHttpData = seesimBigdata.getEsimHttpData();
        esimHttpCode = seesimBigdata.getEsimHttpCode();
    }

    @Override
    public String toString() {
        return "ESIMBigdataBean{" +
                "esimActivationCodeData='" + esimActivationCodeData + '\'' +
                ", esimHttpData='" + esimHttpData + '\'' +
                ", esimHttpCode=" + esimHttpCode +
                '}';
    }

    /**
     * Both strings start as "" rather than null, and esimHttpCode stays 0 until set.
     */
    public ESIMBigdataBean() {
        esimActivationCodeData = "";
        esimHttpData = "";
    }

    public String getEsimActivationCodeData() {
        return esimActivationCodeData;
    }

    public int getEsimHttpCode() {
        return esimHttpCode;
    }

    public String getEsimHttpData() {
        return esimHttpData;
    }

    public void setEsimActivationCodeData(String esimActivationCodeData) {
        this.esimActivationCodeData = esimActivationCodeData;
    }

    public void setEsimHttpCode(int esimHttpCode) {
        this.esimHttpCode = esimHttpCode;
    }

    public void setEsimHttpData(String esimHttpData) {
        this.esimHttpData = esimHttpData;
    }
}
