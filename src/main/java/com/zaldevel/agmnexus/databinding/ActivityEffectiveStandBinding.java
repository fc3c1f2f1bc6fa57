/*
 * Wraps the inflated effective-stand screen, rooted at a ConstraintLayout, which holds a calendar,
 * a histogram view, three included sub-layouts, a LinearLayout panel and four text views. bind
 * looks up the ten children in a fixed order and wraps each include in its own binding class. It
 * then either builds the instance or throws naming the first id it could not find. Both inflate
 * overloads finish in bind, so a returned binding has every field set from a child that was found.
 * Callers reach the children through the public fields and use getRoot() for the screen's top
 * view.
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

import app.ui.binding.DescriptionBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.TitleBarBinding;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.HistogramView;

/** Binding for activity_effective_stand.xml. */
public final class ActivityEffectiveStandBinding implements ViewBinding {
    /**
     * Returned from getRoot(); it is the view given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * CalendarView from the com.haibin calendarview library; it is the first child bind looks up.
     */
    public final CalendarView calendarView;
    public final HistogramView histogramView;
    /**
     * This and the next two fields are bindings of included layouts, each built from the include's
     * root view rather than from one widget.
     */
    public final HeaderBinding layoutDateSelect;
    public final DescriptionBinding layoutDescription;
    public final TitleBarBinding layoutTitle;
    public final LinearLayout llSelectedInfo;
    public final AppCompatTextView tvSelectedDate;
    public final AppCompatTextView tvSelectedTime;
    public final AppCompatTextView tvSelectedValue;
    public final AppCompatTextView tvTotal;

    /**
     * Private: only bind calls it, after every view argument has passed a null check.
     */
    private ActivityEffectiveStandBinding(
            ConstraintLayout root,
            CalendarView calendarView,
            HistogramView histogramView,
            HeaderBinding layoutDateSelect,
            DescriptionBinding layoutDescription,
            TitleBarBinding layoutTitle,
            LinearLayout llSelectedInfo,
            AppCompatTextView tvSelectedDate,
            AppCompatTextView tvSelectedTime,
            AppCompatTextView tvSelectedValue,
            AppCompatTextView tvTotal
    ) {
        this.root = root;
        this.calendarView = calendarView;
        this.histogramView = histogramView;
        this.layoutDateSelect = layoutDateSelect;
        this.layoutDescription = layoutDescription;
        this.layoutTitle = layoutTitle;
        this.llSelectedInfo = llSelectedInfo;
        this.tvSelectedDate = tvSelectedDate;
        this.tvSelectedTime = tvSelectedTime;
        this.tvSelectedValue = tvSelectedValue;
        this.tvTotal = tvTotal;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityEffectiveStandBinding bind(View view) {
        // viewId starts at the first id and is reassigned before each later lookup, so whichever
        // check breaks leaves it naming the child that was not found.
        int viewId = R.id.activity_effective_stand_calendar_view;

        // Breaking out of this labelled block skips the return and lands on the throw after it.
        missingId: {
        CalendarView calendarView = ViewBindings.findChildViewById(view, viewId);
        if (calendarView == null) {
            break missingId;
        }

        viewId = R.id.activity_effective_stand_histogram_view;
        HistogramView histogramView = ViewBindings.findChildViewById(view, viewId);
        if (histogramView == null) {
            break missingId;
        }

        viewId = R.id.activity_effective_stand_layout_date_select;
        // Each include is fetched as a plain View, null-checked, and only then passed to its
        // binding's bind; the same pattern repeats for the description and title includes below.
        View layoutDateSelectView = ViewBindings.findChildViewById(view, viewId);
        if (layoutDateSelectView == null) {
            break missingId;
        }
        HeaderBinding layoutDateSelect = HeaderBinding.bind(layoutDateSelectView);

        viewId = R.id.activity_effective_stand_layout_description;
        View layoutDescriptionView = ViewBindings.findChildViewById(view, viewId);
        if (layoutDescriptionView == null) {
            break missingId;
        }
        DescriptionBinding layoutDescription = DescriptionBinding.bind(layoutDescriptionView);

        viewId = R.id.activity_effective_stand_layout_title;
        View layoutTitleView = ViewBindings.findChildViewById(view, viewId);
        if (layoutTitleView == null) {
            break missingId;
        }
        TitleBarBinding layoutTitle = TitleBarBinding.bind(layoutTitleView);

        viewId = R.id.activity_effective_stand_ll_selected_info;
        LinearLayout llSelectedInfo = ViewBindings.findChildViewById(view, viewId);
        if (llSelectedInfo == null) {
            break missingId;
        }

        viewId = R.id.activity_effective_stand_tv_selected_date;
        AppCompatTextView tvSelectedDate = ViewBindings.findChildViewById(view, viewId);
        if (tvSelectedDate == null) {
            break missingId;
        }

        viewId = R.id.activity_effective_stand_tv_selected_time;
        AppCompatTextView tvSelectedTime = ViewBindings.findChildViewById(view, viewId);
        if (tvSelectedTime == null) {
            break missingId;
        }

        viewId = R.id.activity_effective_stand_tv_selected_value;
        AppCompatTextView tvSelectedValue = ViewBindings.findChildViewById(view, viewId);
        if (tvSelectedValue == null) {
            break missingId;
        }

        viewId = R.id.activity_effective_stand_tv_total;
        AppCompatTextView tvTotal = ViewBindings.findChildViewById(view, viewId);
        if (tvTotal == null) {
            break missingId;
        }

        // Reached only when all ten lookups succeeded; the cast to ConstraintLayout throws
        // ClassCastException if the view given to bind is of another type.
        return new ActivityEffectiveStandBinding((ConstraintLayout) view, calendarView, histogramView, layoutDateSelect, layoutDescription, layoutTitle, llSelectedInfo, tvSelectedDate, tvSelectedTime, tvSelectedValue, tvTotal);
        }

        // Example: if the histogram view is missing, viewId still holds the histogram id, so the
        // message names it and none of the three includes is bound.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityEffectiveStandBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the layout root is created without parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityEffectiveStandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so inflate returns the layout root rather than parent; when
        // attachToParent is true the root is added next, which throws NullPointerException for a
        // null parent.
        View view = inflater.inflate(R.layout.activity_effective_stand, parent, false);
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
