// Stand-in for com.haibin.calendarview.CalendarLayout (haibin CalendarView library, not served):
// the container the layouts wrap a CalendarView in; the app uses it as a type only.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
