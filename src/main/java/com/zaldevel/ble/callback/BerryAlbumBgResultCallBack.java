/*
 * Single-method listener that is handed one BerryAlbumBgResultBean per result.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.berry.BerryAlbumBgResultBean;

public interface BerryAlbumBgResultCallBack {
    void onResult(BerryAlbumBgResultBean bean);
}
