/*
 * Single-method listener that is handed one BerryAlbumWatchFaceEditResponseBean per response.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditResponseBean;

public interface BerryAlbumWatchFaceEditResponseCallBack {
    void onResponse(BerryAlbumWatchFaceEditResponseBean bean);
}
