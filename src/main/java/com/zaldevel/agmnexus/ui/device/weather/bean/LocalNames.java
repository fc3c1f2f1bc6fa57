/*
 * Holds one localized name, reachable by field or by getter and setter.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class LocalNames {

    public String zh;

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }
}
