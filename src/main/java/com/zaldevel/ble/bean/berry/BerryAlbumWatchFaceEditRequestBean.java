/*
 * Collects an album watch face edit request: the face id, a style, whether to make the face
 * current, and the size and MD5 string of the background image. The fields are public and also
 * have setters, but only id has a getter.
 */
package com.zaldevel.ble.bean.berry;

import java.io.Serializable;

public class BerryAlbumWatchFaceEditRequestBean implements Serializable {
    public String id;
    public int style;
    public boolean setCurrent;
    /**
     * The image size and MD5 are stored as given, and nothing here checks that they agree.
     */
    public int backgroundImageSize;
    public String backgroundImageMD5;

    public BerryAlbumWatchFaceEditRequestBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSetCurrent(boolean setCurrent) {
        this.setCurrent = setCurrent;
    }

    public void setBackgroundImageSize(int backgroundImageSize) {
        this.backgroundImageSize = backgroundImageSize;
    }

    public void setBackgroundImageMD5(String backgroundImageMD5) {
        this.backgroundImageMD5 = backgroundImageMD5;
    }
}
