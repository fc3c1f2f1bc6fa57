/*
 * Carries an eSIM HTTP URL and its data string, copied from either the wear or the sa_wear
 * SEESIMHttpdata message, with setters for building one by hand.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class ESIMHttpdataBean implements Serializable {

    private String esimHttpUrl;
    private String esimHttpData;

    public ESIMHttpdataBean(SettingMenuProtos.SEESIMHttpdata seesimHttpdata) {
        esimHttpUrl = seesimHttpdata.getEsimHttpUrl();
        esimHttpData = seesimHttpdata.getEsimHttpData();
    }

    @Override
    public String toString() {
        return "ESIMBigdataBean{" +
                "esimHttpUrl='" + esimHttpUrl + '\'' +
                ", esimHttpData='" + esimHttpData + '\'' +
                '}';
    }

    /**
     * Unlike ESIMBigdataBean's no-arg constructor, this one leaves both strings null.
     */
    public ESIMHttpdataBean() {
    }

    public ESIMHttpdataBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEESIMHttpdata seesimHttpdata2) {
        esimHttpUrl = seesimHttpdata2.getEsimHttpUrl();
        esimHttpData = seesimHttpdata2.getEsimHttpData();
    }

    public String getEsimHttpData() {
        return esimHttpData;
    }

    public String getEsimHttpUrl() {
        return esimHttpUrl;
    }

    public void setEsimHttpData(String esimHttpData) {
        this.esimHttpData = esimHttpData;
    }

    public void setEsimHttpUrl(String esimHttpUrl) {
        this.esimHttpUrl = esimHttpUrl;
    }
}
