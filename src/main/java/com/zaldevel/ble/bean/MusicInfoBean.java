/*
 * Holds a track title, a play state, the current volume and the maximum volume.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class MusicInfoBean implements Serializable {
    public String title;
    public int state;
    public int volume;
    public int maxVolume;

    public MusicInfoBean() {
    }
}
