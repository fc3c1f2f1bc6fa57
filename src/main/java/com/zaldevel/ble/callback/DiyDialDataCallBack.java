package com.zaldevel.ble.callback;

import android.graphics.Bitmap;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;

public interface DiyDialDataCallBack {
    void onDialData(byte[] data, int width, int height);

    void onDialPreview(Bitmap bitmap);

    void onChangeConfig(DiyWatchFaceConfigBean config);

    void onError(String msg);
}
