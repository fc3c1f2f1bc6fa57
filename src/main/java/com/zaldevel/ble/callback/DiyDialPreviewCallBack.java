/*
 * Every method is a no-op default, so implementers override only what they need; besides the four
 * DiyDialDataCallBack signatures it adds onBitmap.
 */
package com.zaldevel.ble.callback;

import android.graphics.Bitmap;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;

public interface DiyDialPreviewCallBack {
    default void onBitmap(Bitmap bitmap) {
    }

    default void onDialData(String id, byte[] data, DiyWatchFaceConfigBean config) {
    }

    default void onDialPreview(Bitmap bitmap) {
    }

    default void onChangeConfig(DiyWatchFaceConfigBean config) {
    }

    default void onError(String msg) {
    }
}
