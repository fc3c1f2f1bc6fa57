/*
 * Pairs a place name with its LocalNames; toString prints both and shows null where a value is
 * missing.
 */
package com.zaldevel.agmnexus.ui.device.weather.bean;

public class ReverseAddress {

    public String name;

    public LocalNames local_names;

    @Override
    public String toString() {
        return "ReverseAddress{" +
                "name='" + name + '\'' +
                ", local_names=" + local_names +
                '}';
    }
}
