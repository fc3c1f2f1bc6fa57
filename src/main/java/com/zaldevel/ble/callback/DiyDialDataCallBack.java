/*
 * All four methods are abstract, so implementers must supply each; DiyDialPreviewCallBack offers
 * the same four signatures as no-op defaults.
 */
package com.zaldevel.ble.callback;

import android.graphics.Bitmap;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;

public interface DiyDialDataCallBack {
    void onDialData(String id, byte[] data, DiyWatchFaceConfigBean config);

    void onDialPreview(Bitmap bitmap);

    void onChangeConfig(DiyWatchFaceConfigBean config);

    void onError(String msg);
}
