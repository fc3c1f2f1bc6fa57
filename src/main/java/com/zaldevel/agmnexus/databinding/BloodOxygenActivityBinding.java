/*
 * Gives typed access to the fourteen views of the blood_oxygen_activity layout. The inflate
 * overloads inflate the layout and pass its root to bind, and bind can also be called on a root
 * that is already inflated. bind searches for each view under that root in a fixed order and
 * throws at the first one missing, naming it by resource name. Three of the views are included
 * layouts, wrapped in HeaderBinding, TitleBarBinding and DescriptionBinding. The private
 * constructor copies the results into final fields, so the binding does not change after bind
 * returns.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.DescriptionBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.TitleBarBinding;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.BloodOxygenView;

/** Binding for blood_oxygen_activity.xml. */
public final class BloodOxygenActivityBinding implements ViewBinding {
    /**
     * Layout root, typed by the cast in bind and handed back by getRoot.
     */
    private final ConstraintLayout root;

    public final CalendarView calendarView;
    public final BloodOxygenView chartView;
    public final AppCompatImageView imgCalendar;
    /**
     * Nested binding of the included date header, made from the view found under
     * blood_oxygen_activity_layout_date.
     */
    public final HeaderBinding layoutDate;
    /**
     * Nested binding of the included title bar.
     */
    public final TitleBarBinding titlebar;
    public final AppCompatTextView tvAverageHint;
    public final AppCompatTextView tvCurrentDateTime;
    public final AppCompatTextView tvCurrentDateTxt;
    public final AppCompatTextView tvMomentDistance;
    public final AppCompatTextView tvSleepAll;
    public final AppCompatTextView tvSleepDeep;
    public final AppCompatTextView tvSleepLightSleepTime;
    public final AppCompatTextView tvSleepWakeTime;
    /**
     * Nested binding of the included description block; it is the last of the three nested
     * bindings and the last lookup in bind.
     */
    public final DescriptionBinding vOxygenDescription;

    private BloodOxygenActivityBinding(
            ConstraintLayout root,
            CalendarView calendarView,
            BloodOxygenView chartView,
            AppCompatImageView imgCalendar,
            HeaderBinding layoutDate,
            TitleBarBinding titlebar,
            AppCompatTextView tvAverageHint,
            AppCompatTextView tvCurrentDateTime,
            AppCompatTextView tvCurrentDateTxt,
            AppCompatTextView tvMomentDistance,
            AppCompatTextView tvSleepAll,
            AppCompatTextView tvSleepDeep,
            AppCompatTextView tvSleepLightSleepTime,
            AppCompatTextView tvSleepWakeTime,
            DescriptionBinding vOxygenDescription
    ) {
        this.root = root;
        this.calendarView = calendarView;
        this.chartView = chartView;
        this.imgCalendar = imgCalendar;
        this.layoutDate = layoutDate;
        this.titlebar = titlebar;
        this.tvAverageHint = tvAverageHint;
        this.tvCurrentDateTime = tvCurrentDateTime;
        this.tvCurrentDateTxt = tvCurrentDateTxt;
        this.tvMomentDistance = tvMomentDistance;
        this.tvSleepAll = tvSleepAll;
        this.tvSleepDeep = tvSleepDeep;
        this.tvSleepLightSleepTime = tvSleepLightSleepTime;
        this.tvSleepWakeTime = tvSleepWakeTime;
        this.vOxygenDescription = vOxygenDescription;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static BloodOxygenActivityBinding bind(View view) {
        // viewId tracks the lookup in progress and is overwritten before each search, so the throw
        // below reports the failing id.
        int viewId = R.id.blood_oxygen_activity_calendar_view;

        // Leaving this block by break means a lookup returned null; the only way out without a
        // break is the return at its end.
        missingId: {
        CalendarView calendarView = ViewBindings.findChildViewById(view, viewId);
        if (calendarView == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_chart_view;
        // The generic lookup casts at this assignment, so a view with this id that is not a
        // BloodOxygenView throws ClassCastException instead of breaking.
        BloodOxygenView chartView = ViewBindings.findChildViewById(view, viewId);
        if (chartView == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_img_calendar;
        AppCompatImageView imgCalendar = ViewBindings.findChildViewById(view, viewId);
        if (imgCalendar == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_layout_date;
        // Looked up as a plain View and checked before HeaderBinding.bind runs, so the nested bind
        // is never handed null.
        View layoutDateView = ViewBindings.findChildViewById(view, viewId);
        if (layoutDateView == null) {
            break missingId;
        }
        // Errors raised inside the nested bind pass straight out of this method; this method's own
        // message covers only its direct lookups.
        HeaderBinding layoutDate = HeaderBinding.bind(layoutDateView);

        viewId = R.id.blood_oxygen_activity_titlebar;
        View titlebarView = ViewBindings.findChildViewById(view, viewId);
        if (titlebarView == null) {
            break missingId;
        }
        // Built only after the title bar container passed its null check; the inner views are
        // resolved by TitleBarBinding.
        TitleBarBinding titlebar = TitleBarBinding.bind(titlebarView);

        viewId = R.id.blood_oxygen_activity_tv_average_hint;
        AppCompatTextView tvAverageHint = ViewBindings.findChildViewById(view, viewId);
        if (tvAverageHint == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_tv_current_date_time;
        AppCompatTextView tvCurrentDateTime = ViewBindings.findChildViewById(view, viewId);
        if (tvCurrentDateTime == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_tv_current_date_txt;
        AppCompatTextView tvCurrentDateTxt = ViewBindings.findChildViewById(view, viewId);
        if (tvCurrentDateTxt == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_tv_moment_distance;
        AppCompatTextView tvMomentDistance = ViewBindings.findChildViewById(view, viewId);
        if (tvMomentDistance == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_tv_sleep_all;
        AppCompatTextView tvSleepAll = ViewBindings.findChildViewById(view, viewId);
        if (tvSleepAll == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_tv_sleep_deep;
        AppCompatTextView tvSleepDeep = ViewBindings.findChildViewById(view, viewId);
        if (tvSleepDeep == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_tv_sleep_light_sleep_time;
        AppCompatTextView tvSleepLightSleepTime = ViewBindings.findChildViewById(view, viewId);
        if (tvSleepLightSleepTime == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_tv_sleep_wake_time;
        AppCompatTextView tvSleepWakeTime = ViewBindings.findChildViewById(view, viewId);
        if (tvSleepWakeTime == null) {
            break missingId;
        }

        viewId = R.id.blood_oxygen_activity_v_oxygen_description;
        View vOxygenDescriptionView = ViewBindings.findChildViewById(view, viewId);
        if (vOxygenDescriptionView == null) {
            break missingId;
        }
        // The final lookup; once it succeeds, every constructor argument is non-null.
        DescriptionBinding vOxygenDescription = DescriptionBinding.bind(vOxygenDescriptionView);

        // Arguments follow the constructor's parameter order. The root cast to ConstraintLayout
        // happens only here, after all fourteen lookups passed, so a wrong root type shows up as
        // ClassCastException.
        return new BloodOxygenActivityBinding((ConstraintLayout) view, calendarView, chartView, imgCalendar, layoutDate, titlebar, tvAverageHint, tvCurrentDateTime, tvCurrentDateTxt, tvMomentDistance, tvSleepAll, tvSleepDeep, tvSleepLightSleepTime, tvSleepWakeTime, vOxygenDescription);
        }

        // Example: with every view through the average hint found but the current date-time text
        // missing, viewId is blood_oxygen_activity_tv_current_date_time and its full resource name
        // ends the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BloodOxygenActivityBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams at
        // inflation.
        return inflate(inflater, null, false);
    }

    public static BloodOxygenActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false so that inflate returns the layout root rather than the
        // parent, which is what bind must receive.
        View view = inflater.inflate(R.layout.blood_oxygen_activity, parent, false);
        // parent must be non-null whenever attachment is requested, since addView is called on it
        // directly.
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
