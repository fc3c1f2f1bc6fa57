/*
 * Holds typed references to the views of the daily data screen, so callers need no lookups of
 * their own. Either inflate overload loads the layout and hands its root to bind. bind looks up
 * every required descendant by id, wraps the two included bars in their own binding classes, and
 * then calls the private constructor, which only stores the references. Lookups run in field order
 * and stop at the first missing view, so a failed bind throws instead of returning a half-filled
 * object. Every field is final, and getRoot returns the view that bind was given.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.HeaderBinding;
import app.ui.binding.TitleBarBinding;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.HistogramView;
import com.zaldevel.agmnexus.view.ArcProgressView;

/** Binding for daily_data_activity.xml. */
public final class DailyDataActivityBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the view it receives to this type, so the layout root must
     * be a ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final CalendarView calendarView;
    public final HistogramView chartCalories;
    public final HistogramView chartDistance;
    public final HistogramView chartSteps;
    /**
     * This is not a view but the binding that HeaderBinding.bind builds over the included date
     * bar's root.
     */
    public final HeaderBinding dateBar;
    public final AppCompatImageView ivCalendarNext;
    public final AppCompatImageView ivCalendarPrev;
    public final LinearLayout layoutCalendar;
    public final LinearLayout layoutCalories;
    public final LinearLayout layoutDistance;
    public final LinearLayout layoutSteps;
    public final ArcProgressView progressCalories;
    public final ArcProgressView progressDistance;
    public final ArcProgressView progressSteps;
    /**
     * Like dateBar, this is a nested binding, built by TitleBarBinding.bind over the included
     * title bar.
     */
    public final TitleBarBinding titleBar;
    /**
     * The text views form three groups: calories, distance and steps. Each group has a value, a
     * summary and a target view. Calories and distance also have a unit view; steps has none.
     */
    public final AppCompatTextView tvCalendarMonth;
    public final AppCompatTextView tvCalories;
    public final AppCompatTextView tvCaloriesSummary;
    public final AppCompatTextView tvCaloriesTarget;
    public final AppCompatTextView tvCaloriesUnit;
    public final AppCompatTextView tvDistance;
    public final AppCompatTextView tvDistanceSummary;
    public final AppCompatTextView tvDistanceTarget;
    public final AppCompatTextView tvDistanceUnit;
    public final AppCompatTextView tvSteps;
    public final AppCompatTextView tvStepsSummary;
    public final AppCompatTextView tvStepsTarget;

    /**
     * Stores references only. bind is its sole caller and has already null-checked every child
     * view.
     */
    private DailyDataActivityBinding(
            ConstraintLayout root,
            CalendarView calendarView,
            HistogramView chartCalories,
            HistogramView chartDistance,
            HistogramView chartSteps,
            HeaderBinding dateBar,
            AppCompatImageView ivCalendarNext,
            AppCompatImageView ivCalendarPrev,
            LinearLayout layoutCalendar,
            LinearLayout layoutCalories,
            LinearLayout layoutDistance,
            LinearLayout layoutSteps,
            ArcProgressView progressCalories,
            ArcProgressView progressDistance,
            ArcProgressView progressSteps,
            TitleBarBinding titleBar,
            AppCompatTextView tvCalendarMonth,
            AppCompatTextView tvCalories,
            AppCompatTextView tvCaloriesSummary,
            AppCompatTextView tvCaloriesTarget,
            AppCompatTextView tvCaloriesUnit,
            AppCompatTextView tvDistance,
            AppCompatTextView tvDistanceSummary,
            AppCompatTextView tvDistanceTarget,
            AppCompatTextView tvDistanceUnit,
            AppCompatTextView tvSteps,
            AppCompatTextView tvStepsSummary,
            AppCompatTextView tvStepsTarget
    ) {
        this.root = root;
        this.calendarView = calendarView;
        this.chartCalories = chartCalories;
        this.chartDistance = chartDistance;
        this.chartSteps = chartSteps;
        this.dateBar = dateBar;
        this.ivCalendarNext = ivCalendarNext;
        this.ivCalendarPrev = ivCalendarPrev;
        this.layoutCalendar = layoutCalendar;
        this.layoutCalories = layoutCalories;
        this.layoutDistance = layoutDistance;
        this.layoutSteps = layoutSteps;
        this.progressCalories = progressCalories;
        this.progressDistance = progressDistance;
        this.progressSteps = progressSteps;
        this.titleBar = titleBar;
        this.tvCalendarMonth = tvCalendarMonth;
        this.tvCalories = tvCalories;
        this.tvCaloriesSummary = tvCaloriesSummary;
        this.tvCaloriesTarget = tvCaloriesTarget;
        this.tvCaloriesUnit = tvCaloriesUnit;
        this.tvDistance = tvDistance;
        this.tvDistanceSummary = tvDistanceSummary;
        this.tvDistanceTarget = tvDistanceTarget;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvSteps = tvSteps;
        this.tvStepsSummary = tvStepsSummary;
        this.tvStepsTarget = tvStepsTarget;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static DailyDataActivityBinding bind(View view) {
        // viewId is set before each lookup. When a lookup fails and the block is left, viewId
        // still holds the missing id, so the message after the block can name it.
        int viewId = R.id.daily_data_activity_calendar_view;

        // Every failed lookup breaks out of this labeled block. The return at its end is the only
        // normal exit, so the code after the block runs only when a view is missing.
        missingId: {
        // findChildViewById searches the children of view and their subtrees, not view itself, and
        // gives null when no view carries the id.
        CalendarView calendarView = ViewBindings.findChildViewById(view, viewId);
        if (calendarView == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_chart_calories;
        HistogramView chartCalories = ViewBindings.findChildViewById(view, viewId);
        if (chartCalories == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_chart_distance;
        HistogramView chartDistance = ViewBindings.findChildViewById(view, viewId);
        if (chartDistance == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_chart_steps;
        HistogramView chartSteps = ViewBindings.findChildViewById(view, viewId);
        if (chartSteps == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_date_bar;
        // The include is fetched as a plain View because its binding is built from the include's
        // root. A missing include breaks out with the date bar id. Views missing inside the
        // include are handled by HeaderBinding.bind.
        View dateBarView = ViewBindings.findChildViewById(view, viewId);
        if (dateBarView == null) {
            break missingId;
        }
        // Bound before the next lookup, so anything HeaderBinding.bind throws surfaces before
        // later views are checked.
        HeaderBinding dateBar = HeaderBinding.bind(dateBarView);

        viewId = R.id.daily_data_activity_iv_calendar_next;
        AppCompatImageView ivCalendarNext = ViewBindings.findChildViewById(view, viewId);
        if (ivCalendarNext == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_iv_calendar_prev;
        AppCompatImageView ivCalendarPrev = ViewBindings.findChildViewById(view, viewId);
        if (ivCalendarPrev == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_layout_calendar;
        LinearLayout layoutCalendar = ViewBindings.findChildViewById(view, viewId);
        if (layoutCalendar == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_layout_calories;
        LinearLayout layoutCalories = ViewBindings.findChildViewById(view, viewId);
        if (layoutCalories == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_layout_distance;
        LinearLayout layoutDistance = ViewBindings.findChildViewById(view, viewId);
        if (layoutDistance == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_layout_steps;
        LinearLayout layoutSteps = ViewBindings.findChildViewById(view, viewId);
        if (layoutSteps == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_progress_calories;
        ArcProgressView progressCalories = ViewBindings.findChildViewById(view, viewId);
        if (progressCalories == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_progress_distance;
        ArcProgressView progressDistance = ViewBindings.findChildViewById(view, viewId);
        if (progressDistance == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_progress_steps;
        ArcProgressView progressSteps = ViewBindings.findChildViewById(view, viewId);
        if (progressSteps == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_title_bar;
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        // The title bar include follows the same pattern: find its root, then bind it at once.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        viewId = R.id.daily_data_activity_tv_calendar_month;
        AppCompatTextView tvCalendarMonth = ViewBindings.findChildViewById(view, viewId);
        if (tvCalendarMonth == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_calories;
        AppCompatTextView tvCalories = ViewBindings.findChildViewById(view, viewId);
        if (tvCalories == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_calories_summary;
        AppCompatTextView tvCaloriesSummary = ViewBindings.findChildViewById(view, viewId);
        if (tvCaloriesSummary == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_calories_target;
        AppCompatTextView tvCaloriesTarget = ViewBindings.findChildViewById(view, viewId);
        if (tvCaloriesTarget == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_calories_unit;
        AppCompatTextView tvCaloriesUnit = ViewBindings.findChildViewById(view, viewId);
        if (tvCaloriesUnit == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_distance;
        AppCompatTextView tvDistance = ViewBindings.findChildViewById(view, viewId);
        if (tvDistance == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_distance_summary;
        AppCompatTextView tvDistanceSummary = ViewBindings.findChildViewById(view, viewId);
        if (tvDistanceSummary == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_distance_target;
        AppCompatTextView tvDistanceTarget = ViewBindings.findChildViewById(view, viewId);
        if (tvDistanceTarget == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_distance_unit;
        AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(view, viewId);
        if (tvDistanceUnit == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_steps;
        AppCompatTextView tvSteps = ViewBindings.findChildViewById(view, viewId);
        if (tvSteps == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_steps_summary;
        AppCompatTextView tvStepsSummary = ViewBindings.findChildViewById(view, viewId);
        if (tvStepsSummary == null) {
            break missingId;
        }

        viewId = R.id.daily_data_activity_tv_steps_target;
        AppCompatTextView tvStepsTarget = ViewBindings.findChildViewById(view, viewId);
        if (tvStepsTarget == null) {
            break missingId;
        }

        // Reached only after every lookup succeeds. The cast of view happens here, so a root of
        // the wrong type shows up as a ClassCastException, not as a missing-id message. Argument
        // order must match the constructor's parameters; many neighbours share a type, so a swap
        // would still compile.
        return new DailyDataActivityBinding((ConstraintLayout) view, calendarView, chartCalories, chartDistance, chartSteps, dateBar, ivCalendarNext, ivCalendarPrev, layoutCalendar, layoutCalories, layoutDistance, layoutSteps, progressCalories, progressDistance, progressSteps, titleBar, tvCalendarMonth, tvCalories, tvCaloriesSummary, tvCaloriesTarget, tvCaloriesUnit, tvDistance, tvDistanceSummary, tvDistanceTarget, tvDistanceUnit, tvSteps, tvStepsSummary, tvStepsTarget);
        }

        // Example: if tvCaloriesTarget is absent, viewId was last set to
        // R.id.daily_data_activity_tv_calories_target. getResourceName then returns its
        // package:type/entry form, which ends the message.
        String resourceName = view.getResources().getResourceName(viewId);
        // Throws rather than returning null fields, so every public field of a returned binding is
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DailyDataActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so the root's
        // layout_ attributes are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DailyDataActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when attachToParent is true. The parent only supplies layout
        // params, and the call returns the layout root, which bind needs, not the parent.
        View view = inflater.inflate(R.layout.daily_data_activity, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent. The view is added before bind runs,
            // so a failed bind leaves it already attached.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
