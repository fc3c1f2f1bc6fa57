/*
 * Delivers exam settings as a list together with a separate supportMax int.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ExamSettingsBean;
import java.util.List;

public interface ExamModeDetailCallback {
    void onExamDetail(List<ExamSettingsBean> list, int supportMax);
}
