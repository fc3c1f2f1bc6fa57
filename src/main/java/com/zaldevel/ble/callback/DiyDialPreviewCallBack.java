package com.zaldevel.ble.callback;

import android.graphics.Bitmap;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;

public abstract class DiyDialPreviewCallBack {
    public void onBitmap(Bitmap bitmap) {
    }

    public void onDialData(byte[] data, int width, int height) {
    }

    public void onDialPreview(Bitmap bitmap) {
    }

    public void onChangeConfig(DiyWatchFaceConfigBean config) {
    }

    public void onError(String msg) {
    }
}
