/*
 * Connects the views of the activity_offline_stress layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up every required id in a fixed order and only then calls the private
 * constructor, so each public field is non-null once an instance exists. A missing id makes bind
 * throw a NullPointerException naming that id, so it never returns a partly filled binding. Three
 * of the ids point at included layouts, which are wrapped in their own binding classes
 * (HeaderBinding, DescriptionBinding, EmptyStateBinding) rather than stored as plain views.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.DescriptionBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.HeaderBinding;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.OfflineStressView;

/** Binding for activity_offline_stress.xml. */
public final class ActivityOfflineStressBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    private final ConstraintLayout root;

    /**
     * Despite its name, this field wraps the included layout found under the calendar id, so
     * callers reach that layout's child views through the nested binding, not directly.
     */
    public final HeaderBinding calendar;
    public final CalendarView calendarView;
    public final DescriptionBinding clAdd;
    public final EmptyStateBinding includeEmpty;
    /**
     * Typed as the app's own view class; the view under this id must be that class or the lookup's
     * implicit cast fails.
     */
    public final OfflineStressView oneHourResultView;
    public final AppCompatTextView tvAnalysisValue1;
    public final AppCompatTextView tvAnalysisValue2;
    public final AppCompatTextView tvAvgVale;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvMaxStressValue;
    public final AppCompatTextView tvMaxValue;
    public final AppCompatTextView tvStressValue;
    public final AppCompatTextView tvTime;
    public final AppCompatTextView tvTimeDefine;
    public final AppCompatTextView tvTypeHeader;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityOfflineStressBinding(
            ConstraintLayout root,
            HeaderBinding calendar,
            CalendarView calendarView,
            DescriptionBinding clAdd,
            EmptyStateBinding includeEmpty,
            OfflineStressView oneHourResultView,
            AppCompatTextView tvAnalysisValue1,
            AppCompatTextView tvAnalysisValue2,
            AppCompatTextView tvAvgVale,
            AppCompatTextView tvContent,
            AppCompatTextView tvMaxStressValue,
            AppCompatTextView tvMaxValue,
            AppCompatTextView tvStressValue,
            AppCompatTextView tvTime,
            AppCompatTextView tvTimeDefine,
            AppCompatTextView tvTypeHeader
    ) {
        this.root = root;
        this.calendar = calendar;
        this.calendarView = calendarView;
        this.clAdd = clAdd;
        this.includeEmpty = includeEmpty;
        this.oneHourResultView = oneHourResultView;
        this.tvAnalysisValue1 = tvAnalysisValue1;
        this.tvAnalysisValue2 = tvAnalysisValue2;
        this.tvAvgVale = tvAvgVale;
        this.tvContent = tvContent;
        this.tvMaxStressValue = tvMaxStressValue;
        this.tvMaxValue = tvMaxValue;
        this.tvStressValue = tvStressValue;
        this.tvTime = tvTime;
        this.tvTimeDefine = tvTimeDefine;
        this.tvTypeHeader = tvTypeHeader;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityOfflineStressBinding bind(View view) {
        // viewId is set before each lookup and keeps the id last tried; the throw after the block
        // reads it to name the missing view.
        int viewId = R.id.activity_offline_stress_calendar;

        // A break from anywhere inside this labeled block skips the constructor call and lands on
        // the throw below; when every view is found, the return inside the block leaves the method
        // first.
        missingId: {
        // Stored as a plain View because only the include's root is needed here; its contents are
        // bound on the next line.
        View calendarRoot = ViewBindings.findChildViewById(view, viewId);
        if (calendarRoot == null) {
            break missingId;
        }
        HeaderBinding calendar = HeaderBinding.bind(calendarRoot);

        // Example: if this lookup returns null, viewId still equals
        // R.id.activity_offline_stress_calendar_view, so the message names that resource rather
        // than the calendar include checked before it.
        viewId = R.id.activity_offline_stress_calendar_view;
        // findChildViewById is generic, so the result is cast to CalendarView at this assignment;
        // a view of another class under this id fails here with ClassCastException, not at the
        // null check.
        CalendarView calendarView = ViewBindings.findChildViewById(view, viewId);
        if (calendarView == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_cl_add;
        View clAddView = ViewBindings.findChildViewById(view, viewId);
        if (clAddView == null) {
            break missingId;
        }
        DescriptionBinding clAdd = DescriptionBinding.bind(clAddView);

        viewId = R.id.activity_offline_stress_include_empty;
        View includeEmptyView = ViewBindings.findChildViewById(view, viewId);
        if (includeEmptyView == null) {
            break missingId;
        }
        EmptyStateBinding includeEmpty = EmptyStateBinding.bind(includeEmptyView);

        viewId = R.id.activity_offline_stress_one_hour_result_view;
        OfflineStressView oneHourResultView = ViewBindings.findChildViewById(view, viewId);
        if (oneHourResultView == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_analysis_value1;
        AppCompatTextView tvAnalysisValue1 = ViewBindings.findChildViewById(view, viewId);
        if (tvAnalysisValue1 == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_analysis_value2;
        AppCompatTextView tvAnalysisValue2 = ViewBindings.findChildViewById(view, viewId);
        if (tvAnalysisValue2 == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_avg_vale;
        AppCompatTextView tvAvgVale = ViewBindings.findChildViewById(view, viewId);
        if (tvAvgVale == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_content;
        AppCompatTextView tvContent = ViewBindings.findChildViewById(view, viewId);
        if (tvContent == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_max_stress_value;
        AppCompatTextView tvMaxStressValue = ViewBindings.findChildViewById(view, viewId);
        if (tvMaxStressValue == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_max_value;
        AppCompatTextView tvMaxValue = ViewBindings.findChildViewById(view, viewId);
        if (tvMaxValue == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_stress_value;
        AppCompatTextView tvStressValue = ViewBindings.findChildViewById(view, viewId);
        if (tvStressValue == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_time;
        AppCompatTextView tvTime = ViewBindings.findChildViewById(view, viewId);
        if (tvTime == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_time_define;
        AppCompatTextView tvTimeDefine = ViewBindings.findChildViewById(view, viewId);
        if (tvTimeDefine == null) {
            break missingId;
        }

        viewId = R.id.activity_offline_stress_tv_type_header;
        AppCompatTextView tvTypeHeader = ViewBindings.findChildViewById(view, viewId);
        if (tvTypeHeader == null) {
            break missingId;
        }

        // The root is cast to ConstraintLayout; a layout whose outer view is another type throws
        // ClassCastException here even though every child was found.
        return new ActivityOfflineStressBinding((ConstraintLayout) view, calendar, calendarView, clAdd, includeEmpty, oneHourResultView, tvAnalysisValue1, tvAnalysisValue2, tvAvgVale, tvContent, tvMaxStressValue, tvMaxValue, tvStressValue, tvTime, tvTimeDefine, tvTypeHeader);
        }

        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String resourceName = view.getResources().getResourceName(viewId);
        // Throwing here means bind never returns null and never returns a binding with an absent
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityOfflineStressBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityOfflineStressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
        // with true, LayoutInflater would return parent instead. Passing parent still lets the
        // inflater build layout parameters that suit it.
        View view = inflater.inflate(R.layout.activity_offline_stress, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after attaching, so a missing view throws only after the root has already been
        // added to parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
