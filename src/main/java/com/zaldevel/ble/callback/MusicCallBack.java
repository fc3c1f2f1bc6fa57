/*
 * Two argument-free events plus an int command and an int error code.
 */
package com.zaldevel.ble.callback;

public interface MusicCallBack {
    void onRequestMusic();

    void onQuitMusic();

    void onSendMusicCmd(int command);

    void onSyncMusic(int errorCode);
}
