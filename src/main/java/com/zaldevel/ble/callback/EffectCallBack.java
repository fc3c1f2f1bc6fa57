/*
 * Single-method listener handed one effect Bitmap per call.
 */
package com.zaldevel.ble.callback;

import android.graphics.Bitmap;

public interface EffectCallBack {
    void onEffectBitmap(Bitmap bitmap);
}
