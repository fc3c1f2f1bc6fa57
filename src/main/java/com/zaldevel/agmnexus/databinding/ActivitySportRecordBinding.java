/*
 * Gives typed access to the views of the activity_sport_record layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind searches for thirteen views under that root
 * in a fixed order and stops with an exception at the first one that is absent. Two of them are
 * included layouts, which are turned into HeaderBinding and TitleBarBinding objects. Everything is
 * stored in final public fields, set once by the private constructor, so a binding never changes
 * after bind returns.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.HeaderBinding;
import app.ui.binding.TitleBarBinding;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshLayout;

/** Binding for activity_sport_record.xml. */
public final class ActivitySportRecordBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot; its type comes from the cast in bind.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView arrowImage;
    public final CalendarView calendarView;
    public final AppCompatTextView dateText;
    /**
     * Nested binding built from the included header view. The found View itself is not kept as a
     * field.
     */
    public final HeaderBinding headerBinding;
    public final AppCompatImageView imageFirst;
    public final AppCompatImageView imageSecond;
    public final LinearLayout listContainer;
    public final AppCompatTextView monthText;
    public final RecyclerView recyclerView;
    public final CustomizeRefreshLayout refreshLayout;
    /**
     * Nested binding of the included title bar, created only after its container view has been
     * found.
     */
    public final TitleBarBinding titleBinding;
    public final LinearLayout toolbarRow;
    public final AppCompatTextView yearText;

    private ActivitySportRecordBinding(
            ConstraintLayout root,
            AppCompatImageView arrowImage,
            CalendarView calendarView,
            AppCompatTextView dateText,
            HeaderBinding headerBinding,
            AppCompatImageView imageFirst,
            AppCompatImageView imageSecond,
            LinearLayout listContainer,
            AppCompatTextView monthText,
            RecyclerView recyclerView,
            CustomizeRefreshLayout refreshLayout,
            TitleBarBinding titleBinding,
            LinearLayout toolbarRow,
            AppCompatTextView yearText
    ) {
        this.root = root;
        this.arrowImage = arrowImage;
        this.calendarView = calendarView;
        this.dateText = dateText;
        this.headerBinding = headerBinding;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.listContainer = listContainer;
        this.monthText = monthText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBinding = titleBinding;
        this.toolbarRow = toolbarRow;
        this.yearText = yearText;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivitySportRecordBinding bind(View view) {
        // Starts at the first id; each later step overwrites viewId before its lookup, so the
        // throw below always reports the id whose lookup just failed.
        int viewId = R.id.activity_sport_record_arrow_image;

        // A break anywhere in this block skips the return and falls through to the throw after it.
        missingId: {
        AppCompatImageView arrowImage = ViewBindings.findChildViewById(view, viewId);
        if (arrowImage == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_calendar_view;
        CalendarView calendarView = ViewBindings.findChildViewById(view, viewId);
        if (calendarView == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_date_text;
        AppCompatTextView dateText = ViewBindings.findChildViewById(view, viewId);
        if (dateText == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_header_binding;
        // Kept as a raw View because HeaderBinding.bind, not this class, resolves the views inside
        // the header; the null check comes first so that bind is never given null.
        View headerBindingView = ViewBindings.findChildViewById(view, viewId);
        if (headerBindingView == null) {
            break missingId;
        }
        // Any failure inside the nested bind comes from HeaderBinding itself and propagates out of
        // this method unchanged.
        HeaderBinding headerBinding = HeaderBinding.bind(headerBindingView);

        viewId = R.id.activity_sport_record_image_first;
        AppCompatImageView imageFirst = ViewBindings.findChildViewById(view, viewId);
        if (imageFirst == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_image_second;
        AppCompatImageView imageSecond = ViewBindings.findChildViewById(view, viewId);
        if (imageSecond == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_list_container;
        LinearLayout listContainer = ViewBindings.findChildViewById(view, viewId);
        if (listContainer == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_month_text;
        AppCompatTextView monthText = ViewBindings.findChildViewById(view, viewId);
        if (monthText == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_refresh_layout;
        // findChildViewById is generic, so the cast to CustomizeRefreshLayout happens at this
        // assignment; a view with this id but of another class throws ClassCastException, not the
        // missing-view exception.
        CustomizeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, viewId);
        if (refreshLayout == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_title_binding;
        // Same pattern as the header: the container is found and null-checked here, and its inner
        // views are bound by TitleBarBinding on the next step.
        View titleBindingView = ViewBindings.findChildViewById(view, viewId);
        if (titleBindingView == null) {
            break missingId;
        }
        TitleBarBinding titleBinding = TitleBarBinding.bind(titleBindingView);

        viewId = R.id.activity_sport_record_toolbar_row;
        LinearLayout toolbarRow = ViewBindings.findChildViewById(view, viewId);
        if (toolbarRow == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_record_year_text;
        AppCompatTextView yearText = ViewBindings.findChildViewById(view, viewId);
        if (yearText == null) {
            break missingId;
        }

        // Arguments follow the constructor's parameter order, which matches the field order. The
        // root cast to ConstraintLayout happens only after all thirteen lookups succeed.
        return new ActivitySportRecordBinding((ConstraintLayout) view, arrowImage, calendarView, dateText, headerBinding, imageFirst, imageSecond, listContainer, monthText, recyclerView, refreshLayout, titleBinding, toolbarRow, yearText);
        }

        // Example: if every view through the month text is found but the recycler view is missing,
        // viewId is activity_sport_record_recycler_view, and that resource name is what the
        // message shows.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivitySportRecordBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no LayoutParams from a parent
        // at inflation.
        return inflate(inflater, null, false);
    }

    public static ActivitySportRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is hard-coded false here so that inflate returns the layout root rather
        // than the parent; attaching, when requested, is done by hand below.
        View view = inflater.inflate(R.layout.activity_sport_record, parent, false);
        // parent is required to be non-null on this branch, since addView is called on it.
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
