/*
 * Listener that receives a WatchFaceListBean list, or a SendCmdState through timeOut.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.WatchFaceListBean;
import com.zaldevel.ble.parsing.SendCmdState;
import java.util.List;

public interface WatchFaceListCallBack {
    void onResponse(List<WatchFaceListBean> list);

    void timeOut(SendCmdState state);
}
