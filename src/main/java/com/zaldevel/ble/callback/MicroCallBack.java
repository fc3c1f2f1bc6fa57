/*
 * Six methods all take List<WidgetBean>, so only the method called tells the lists apart; two more
 * carry an int mode.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.WidgetBean;
import java.util.List;

public interface MicroCallBack {
    void onWidgetList(List<WidgetBean> list);

    void onApplicationList(List<WidgetBean> list);

    void onQuickWidgetList(List<WidgetBean> list);

    void onSportTypeIconList(List<WidgetBean> list);

    void onSportTypeOtherList(List<WidgetBean> list);

    void onSportWidgetSortList(List<WidgetBean> list);

    void onWearSendFindPhone(int mode);

    void onPhotograph(int mode);
}
