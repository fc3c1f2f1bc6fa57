/*
 * Runnable that first renders a preview bitmap from newDiyParamsBean. On success it builds dial
 * data from a new params bean made of newZhDiyDialBean's dial settings and general style, that
 * bitmap, and the original work path. Preview errors and thrown exceptions are posted to callBack
 * through the main-looper Handler shared on DiyDialUtilsFather.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.zaldevel.ble.bean.diydial.NewDiyParamsBean;
import com.zaldevel.ble.bean.diydial.NewZhDiyDialBean;
import com.zaldevel.ble.callback.DiyDialDataCallBack;
import com.zaldevel.ble.callback.DiyDialPreviewCallBack;
import com.zaldevel.ble.utils.BleLogger;

class DiyDialPreviewTask implements Runnable{
    final NewDiyParamsBean newDiyParamsBean;
    final DiyDialDataCallBack callBack;
    final NewZhDiyDialBean newZhDiyDialBean;

    DiyDialPreviewTask(NewDiyParamsBean newDiyParamsBean, DiyDialDataCallBack callBack, NewZhDiyDialBean newZhDiyDialBean) {
        this.newDiyParamsBean = newDiyParamsBean;
        this.callBack = callBack;
        this.newZhDiyDialBean = newZhDiyDialBean;
    }

    @Override
    public void run() {
        try {
            DiyDialUtilsFather.getPreviewBitmap(newDiyParamsBean, new DiyDialPreviewCallBack() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    // getDiyDialData is called directly on whatever thread delivers onBitmap; this
                    // class does not switch threads on the success path.
                    DiyDialUtilsFather.getDiyDialData(
                            new NewDiyParamsBean(newZhDiyDialBean.getDiyDialSetBean(),
                                    bitmap,
                                    newDiyParamsBean.getWorkPath(),
                                    newZhDiyDialBean.getGeneralStyle()),
                            callBack);
                }

                @Override
                public void onError(String error) {
                    // The shared Handler is created on first use and bound to the main looper, so
                    // error callbacks run on the main thread.
                    if (DiyDialUtilsFather.getSwitchMainHandler() == null){
                        DiyDialUtilsFather.setSwitchMainHandler(new Handler(Looper.getMainLooper()));
                    }
                    DiyDialUtilsFather.getSwitchMainHandler().post(() -> {
                        // A null callBack means the error is only dropped, with nothing reported.
                        if (callBack != null){
                            callBack.onError("getPreviewBitmap fail: " + error);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while starting the preview, or by anything that runs
            // inline before getPreviewBitmap returns. Such failures are logged and reported
            // through the same main-thread path as preview errors.
            e.printStackTrace();
            BleLogger.e("DiyDial", "getDiyDialData error: " + e);
            if (DiyDialUtilsFather.getSwitchMainHandler() == null){
                DiyDialUtilsFather.setSwitchMainHandler(new Handler(Looper.getMainLooper()));
            }
            DiyDialUtilsFather.getSwitchMainHandler().post(() -> {
                if (callBack != null){
                    callBack.onError("getDiyDialData error: " + e);
                }
            });
        }
    }


}
