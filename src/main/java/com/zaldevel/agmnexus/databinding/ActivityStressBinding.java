/*
 * Gives typed access to the views of the activity_stress layout: a calendar, a pressure chart, a
 * date bar, a title bar, a container and eight text views. The inflate overloads inflate the
 * layout and pass its root to bind, which searches for the thirteen views in a fixed order. bind
 * stops at the first one that is absent and reports its resource name in a NullPointerException.
 * The date bar and title bar are included layouts, wrapped in HeaderBinding and TitleBarBinding.
 * The private constructor only copies its arguments into final fields, so the binding's contents
 * are fixed once bind returns.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.HeaderBinding;
import app.ui.binding.TitleBarBinding;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.PressureView;

/** Binding for activity_stress.xml. */
public final class ActivityStressBinding implements ViewBinding {
    /**
     * Layout root as ConstraintLayout, set from the cast in bind and returned unchanged by
     * getRoot.
     */
    private final ConstraintLayout root;

    public final CalendarView calendarView;
    /**
     * Binding of the included date bar, built by HeaderBinding.bind from the view found under
     * activity_stress_layout_date_bar.
     */
    public final HeaderBinding layoutDateBar;
    public final LinearLayout llPressureInfo;
    public final PressureView pressureView;
    /**
     * Binding of the included title bar, created from its container view once that view has been
     * found.
     */
    public final TitleBarBinding titleBar;
    public final AppCompatTextView tvAvg;
    public final AppCompatTextView tvMax;
    public final AppCompatTextView tvMin;
    public final AppCompatTextView tvRecordType;
    public final AppCompatTextView tvSelectDate;
    public final AppCompatTextView tvSelectTime;
    public final AppCompatTextView tvSelectValue;
    public final AppCompatTextView tvValue;

    private ActivityStressBinding(
            ConstraintLayout root,
            CalendarView calendarView,
            HeaderBinding layoutDateBar,
            LinearLayout llPressureInfo,
            PressureView pressureView,
            TitleBarBinding titleBar,
            AppCompatTextView tvAvg,
            AppCompatTextView tvMax,
            AppCompatTextView tvMin,
            AppCompatTextView tvRecordType,
            AppCompatTextView tvSelectDate,
            AppCompatTextView tvSelectTime,
            AppCompatTextView tvSelectValue,
            AppCompatTextView tvValue
    ) {
        this.root = root;
        this.calendarView = calendarView;
        this.layoutDateBar = layoutDateBar;
        this.llPressureInfo = llPressureInfo;
        this.pressureView = pressureView;
        this.titleBar = titleBar;
        this.tvAvg = tvAvg;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvRecordType = tvRecordType;
        this.tvSelectDate = tvSelectDate;
        this.tvSelectTime = tvSelectTime;
        this.tvSelectValue = tvSelectValue;
        this.tvValue = tvValue;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityStressBinding bind(View view) {
        // Holds the id of the lookup in progress; each step reassigns it before searching, which
        // is what lets the throw name the right view.
        int viewId = R.id.activity_stress_calendar_view;

        // The block ends in a return, so reaching the code after it means a break fired for a
        // missing view.
        missingId: {
        CalendarView calendarView = ViewBindings.findChildViewById(view, viewId);
        if (calendarView == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_layout_date_bar;
        // Looked up as a plain View and null-checked before HeaderBinding.bind, so the nested bind
        // never receives null.
        View layoutDateBarView = ViewBindings.findChildViewById(view, viewId);
        if (layoutDateBarView == null) {
            break missingId;
        }
        // Exceptions raised inside HeaderBinding.bind pass straight out of this method; the
        // missing-view message below covers only this class's own lookups.
        HeaderBinding layoutDateBar = HeaderBinding.bind(layoutDateBarView);

        viewId = R.id.activity_stress_ll_pressure_info;
        LinearLayout llPressureInfo = ViewBindings.findChildViewById(view, viewId);
        if (llPressureInfo == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_pressure_view;
        // The generic lookup casts at this assignment, so a view with this id that is not a
        // PressureView throws ClassCastException rather than breaking out of the block.
        PressureView pressureView = ViewBindings.findChildViewById(view, viewId);
        if (pressureView == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_title_bar;
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        // The inner views of the title bar are resolved by TitleBarBinding; this class keeps only
        // the resulting binding.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        viewId = R.id.activity_stress_tv_avg;
        AppCompatTextView tvAvg = ViewBindings.findChildViewById(view, viewId);
        if (tvAvg == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_tv_max;
        AppCompatTextView tvMax = ViewBindings.findChildViewById(view, viewId);
        if (tvMax == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_tv_min;
        AppCompatTextView tvMin = ViewBindings.findChildViewById(view, viewId);
        if (tvMin == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_tv_record_type;
        AppCompatTextView tvRecordType = ViewBindings.findChildViewById(view, viewId);
        if (tvRecordType == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_tv_select_date;
        AppCompatTextView tvSelectDate = ViewBindings.findChildViewById(view, viewId);
        if (tvSelectDate == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_tv_select_time;
        AppCompatTextView tvSelectTime = ViewBindings.findChildViewById(view, viewId);
        if (tvSelectTime == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_tv_select_value;
        AppCompatTextView tvSelectValue = ViewBindings.findChildViewById(view, viewId);
        if (tvSelectValue == null) {
            break missingId;
        }

        viewId = R.id.activity_stress_tv_value;
        AppCompatTextView tvValue = ViewBindings.findChildViewById(view, viewId);
        if (tvValue == null) {
            break missingId;
        }

        // Reached only when all thirteen lookups succeeded. The root must be a ConstraintLayout,
        // or this cast throws ClassCastException.
        return new ActivityStressBinding((ConstraintLayout) view, calendarView, layoutDateBar, llPressureInfo, pressureView, titleBar, tvAvg, tvMax, tvMin, tvRecordType, tvSelectDate, tvSelectTime, tvSelectValue, tvValue);
        }

        // Example: with the calendar, date bar, container and pressure view found but the title
        // bar missing, viewId is activity_stress_title_bar and the message ends with that resource
        // name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityStressBinding inflate(LayoutInflater inflater) {
        // No parent means the root's layout_ attributes cannot be turned into LayoutParams when
        // the layout is inflated.
        return inflate(inflater, null, false);
    }

    public static ActivityStressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off so the returned view is the layout root that bind expects;
        // the parent, if any, still supplies layout params.
        View view = inflater.inflate(R.layout.activity_stress, parent, false);
        // parent has to be non-null here, since the attachment is a direct addView call on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
