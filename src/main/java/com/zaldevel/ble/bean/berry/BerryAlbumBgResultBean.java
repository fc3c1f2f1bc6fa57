/*
 * Holds an album background result, an id and an int code, which callers fill in and read through
 * getters.
 */
package com.zaldevel.ble.bean.berry;

import java.io.Serializable;

public class BerryAlbumBgResultBean implements Serializable {
    public String id;
    public int code;

    public BerryAlbumBgResultBean() {
    }

    public String getId() {
        return id;
    }

    public int getCode() {
        return code;
    }
}
