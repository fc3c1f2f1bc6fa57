/*
 * Supplies the wheel picker dialog with its items from one string-array resource, read through the
 * activity that the dialog holds in activityRef.
 */
package com.zaldevel.agmnexus.view.wheelview.widget;

import android.app.Activity;

import com.zaldevel.agmnexus.view.wheelview.WheelPickerDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The simple Array wheel adapter 这里我们在项目中的做法是直接获取到一个配置好的资源文件
 * */
public class ResourceWheelAdapter extends WheelPickerDialog {
    public ResourceWheelAdapter(Activity widgetAct) {
        super(widgetAct);
    }

    @Override
    protected List getItems() {
        // Arrays.asList wraps the array in a fixed-size list, so callers cannot add items to it or
        // remove items from it.
        return Arrays.asList(((Activity) activityRef.get()).getResources().getStringArray(2130903194));
    }

}
