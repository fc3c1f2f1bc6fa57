/*
 * Holds direct references to the children of a header layout so callers reach them as fields
 * instead of repeating id lookups. The static bind takes a view that has already been inflated or
 * included elsewhere and looks up each child id in a fixed order. It stops at the first id that
 * yields null and throws with that id's resource name. Only when every lookup succeeds does it
 * cast the bound view to ConstraintLayout and pass it, with all the children it found, to the
 * private constructor. The class offers no inflate method, so bind is its only entry point, and
 * getRoot returns the same view that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zaldevel.agmnexus.R;

/**
 * Binding for the date header of the history screens (inc_header): date, month, the
 * day/week/month tabs and the calendar toggle.
 */
public final class HeaderBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the view passed to bind after a cast, so
     * binding a view whose own class is not ConstraintLayout fails with ClassCastException before
     * any instance exists.
     */
    private final ConstraintLayout root;

    /**
     * Every public field is final and non-null once a binding exists, because bind throws before
     * construction if any lookup returns null.
     */
    public final ConstraintLayout headerView;
    public final LinearLayout calendarToggle;
    public final LinearLayout expandToggle;
    public final LinearLayout toggleButton;
    public final LinearLayout dateSelector;
    public final AppCompatTextView dateText;
    public final AppCompatTextView monthText;
    public final AppCompatImageView expandArrow;
    public final AppCompatImageView expandIcon;
    public final AppCompatImageView toggleIcon;
    public final TabLayout tabLayout;
    public final LinearLayout llDateSwitch;
    public final LinearLayout layoutDate;
    public final AppCompatTextView titleText;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvMonth;
    public final AppCompatTextView tvCalendarMonth;
    public final AppCompatTextView tvCalendar;
    public final AppCompatTextView tvSleepMonthData;
    public final AppCompatTextView tvBigTitle;
    public final AppCompatTextView tvChartTitle;
    public final AppCompatImageView ivArrow;
    public final AppCompatImageView ivCalendarArrow;
    public final AppCompatImageView ibtCalendar;
    public final AppCompatImageView ibtOpen;
    /**
     * Filled from the same header_tab_layout id as tabLayout, so both fields hold the one view
     * that findChildViewById returns for that id, and a change made through either field affects
     * the same tab strip.
     */
    public final TabLayout tablayout;

    /**
     * Private, so instances come only from bind, which never passes null; the arguments are stored
     * as given, with no copy or further check.
     */
    private HeaderBinding(
            ConstraintLayout root,
            ConstraintLayout headerView,
            LinearLayout calendarToggle,
            LinearLayout expandToggle,
            LinearLayout toggleButton,
            LinearLayout dateSelector,
            AppCompatTextView dateText,
            AppCompatTextView monthText,
            AppCompatImageView expandArrow,
            AppCompatImageView expandIcon,
            AppCompatImageView toggleIcon,
            TabLayout tabLayout,
            LinearLayout llDateSwitch,
            LinearLayout layoutDate,
            AppCompatTextView titleText,
            AppCompatTextView tvDate,
            AppCompatTextView tvMonth,
            AppCompatTextView tvCalendarMonth,
            AppCompatTextView tvCalendar,
            AppCompatTextView tvSleepMonthData,
            AppCompatTextView tvBigTitle,
            AppCompatTextView tvChartTitle,
            AppCompatImageView ivArrow,
            AppCompatImageView ivCalendarArrow,
            AppCompatImageView ibtCalendar,
            AppCompatImageView ibtOpen,
            TabLayout tablayout
    ) {
        this.root = root;
        this.headerView = headerView;
        this.calendarToggle = calendarToggle;
        this.expandToggle = expandToggle;
        this.toggleButton = toggleButton;
        this.dateSelector = dateSelector;
        this.dateText = dateText;
        this.monthText = monthText;
        this.expandArrow = expandArrow;
        this.expandIcon = expandIcon;
        this.toggleIcon = toggleIcon;
        this.tabLayout = tabLayout;
        this.llDateSwitch = llDateSwitch;
        this.layoutDate = layoutDate;
        this.titleText = titleText;
        this.tvDate = tvDate;
        this.tvMonth = tvMonth;
        this.tvCalendarMonth = tvCalendarMonth;
        this.tvCalendar = tvCalendar;
        this.tvSleepMonthData = tvSleepMonthData;
        this.tvBigTitle = tvBigTitle;
        this.tvChartTitle = tvChartTitle;
        this.ivArrow = ivArrow;
        this.ivCalendarArrow = ivCalendarArrow;
        this.ibtCalendar = ibtCalendar;
        this.ibtOpen = ibtOpen;
        this.tablayout = tablayout;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static HeaderBinding bind(View view) {
        // Declared outside the labeled block and reassigned before each lookup, so after a break
        // it still holds the id that failed and the code after the block can name it.
        int viewId = R.id.header_header_view;

        // A break leaves this block, skips the return at its end and falls through to the throw
        // below; the throw is reached only through a break, because the block's normal path ends
        // in a return.
        missingId: {
        // findChildViewById returns null when no view with the id is found under the given view.
        // Its generic result takes the type of the local variable, so a view of some other class
        // carrying this id fails here with ClassCastException rather than a null.
        ConstraintLayout headerView = ViewBindings.findChildViewById(view, viewId);
        if (headerView == null) {
            break missingId;
        }

        viewId = R.id.header_calendar_toggle;
        LinearLayout calendarToggle = ViewBindings.findChildViewById(view, viewId);
        if (calendarToggle == null) {
            break missingId;
        }

        viewId = R.id.header_expand_toggle;
        LinearLayout expandToggle = ViewBindings.findChildViewById(view, viewId);
        if (expandToggle == null) {
            break missingId;
        }

        viewId = R.id.header_toggle_button;
        LinearLayout toggleButton = ViewBindings.findChildViewById(view, viewId);
        if (toggleButton == null) {
            break missingId;
        }

        viewId = R.id.header_date_selector;
        LinearLayout dateSelector = ViewBindings.findChildViewById(view, viewId);
        if (dateSelector == null) {
            break missingId;
        }

        viewId = R.id.header_date_text;
        AppCompatTextView dateText = ViewBindings.findChildViewById(view, viewId);
        if (dateText == null) {
            break missingId;
        }

        viewId = R.id.header_month_text;
        AppCompatTextView monthText = ViewBindings.findChildViewById(view, viewId);
        if (monthText == null) {
            break missingId;
        }

        viewId = R.id.header_expand_arrow;
        AppCompatImageView expandArrow = ViewBindings.findChildViewById(view, viewId);
        if (expandArrow == null) {
            break missingId;
        }

        viewId = R.id.header_expand_icon;
        AppCompatImageView expandIcon = ViewBindings.findChildViewById(view, viewId);
        if (expandIcon == null) {
            break missingId;
        }

        viewId = R.id.header_toggle_icon;
        AppCompatImageView toggleIcon = ViewBindings.findChildViewById(view, viewId);
        if (toggleIcon == null) {
            break missingId;
        }

        // Lookups run in the order of the constructor parameters. For example, if
        // header_tab_layout is absent, the ten lookups above have already succeeded, viewId now
        // holds this id, and the exception message names header_tab_layout.
        viewId = R.id.header_tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, viewId);
        if (tabLayout == null) {
            break missingId;
        }

        viewId = R.id.header_ll_date_switch;
        LinearLayout llDateSwitch = ViewBindings.findChildViewById(view, viewId);
        if (llDateSwitch == null) {
            break missingId;
        }

        viewId = R.id.header_layout_date;
        LinearLayout layoutDate = ViewBindings.findChildViewById(view, viewId);
        if (layoutDate == null) {
            break missingId;
        }

        viewId = R.id.header_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }

        viewId = R.id.header_tv_date;
        AppCompatTextView tvDate = ViewBindings.findChildViewById(view, viewId);
        if (tvDate == null) {
            break missingId;
        }

        viewId = R.id.header_tv_month;
        AppCompatTextView tvMonth = ViewBindings.findChildViewById(view, viewId);
        if (tvMonth == null) {
            break missingId;
        }

        viewId = R.id.header_tv_calendar_month;
        AppCompatTextView tvCalendarMonth = ViewBindings.findChildViewById(view, viewId);
        if (tvCalendarMonth == null) {
            break missingId;
        }

        viewId = R.id.header_tv_calendar;
        AppCompatTextView tvCalendar = ViewBindings.findChildViewById(view, viewId);
        if (tvCalendar == null) {
            break missingId;
        }

        viewId = R.id.header_tv_sleep_month_data;
        AppCompatTextView tvSleepMonthData = ViewBindings.findChildViewById(view, viewId);
        if (tvSleepMonthData == null) {
            break missingId;
        }

        viewId = R.id.header_tv_big_title;
        AppCompatTextView tvBigTitle = ViewBindings.findChildViewById(view, viewId);
        if (tvBigTitle == null) {
            break missingId;
        }

        viewId = R.id.header_tv_chart_title;
        AppCompatTextView tvChartTitle = ViewBindings.findChildViewById(view, viewId);
        if (tvChartTitle == null) {
            break missingId;
        }

        viewId = R.id.header_iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(view, viewId);
        if (ivArrow == null) {
            break missingId;
        }

        viewId = R.id.header_iv_calendar_arrow;
        AppCompatImageView ivCalendarArrow = ViewBindings.findChildViewById(view, viewId);
        if (ivCalendarArrow == null) {
            break missingId;
        }

        viewId = R.id.header_ibt_calendar;
        AppCompatImageView ibtCalendar = ViewBindings.findChildViewById(view, viewId);
        if (ibtCalendar == null) {
            break missingId;
        }

        viewId = R.id.header_ibt_open;
        AppCompatImageView ibtOpen = ViewBindings.findChildViewById(view, viewId);
        if (ibtOpen == null) {
            break missingId;
        }

        // Repeats the id of the tabLayout lookup, so once that earlier check has passed this one
        // finds the same view and cannot break.
        viewId = R.id.header_tab_layout;
        TabLayout tablayout = ViewBindings.findChildViewById(view, viewId);
        if (tablayout == null) {
            break missingId;
        }

        // Reached only after all twenty-six lookups succeed; the bound view itself becomes the
        // root, so getRoot later returns exactly the object the caller passed in.
        return new HeaderBinding((ConstraintLayout) view, headerView, calendarToggle, expandToggle, toggleButton, dateSelector, dateText, monthText, expandArrow, expandIcon, toggleIcon, tabLayout, llDateSwitch, layoutDate, titleText, tvDate, tvMonth, tvCalendarMonth, tvCalendar, tvSleepMonthData, tvBigTitle, tvChartTitle, ivArrow, ivCalendarArrow, ibtCalendar, ibtOpen, tablayout);
        }

        // getResourceName gives the full name in package:type/entry form, so a failed lookup of
        // header_tv_date yields a message ending in :id/header_tv_date after the package prefix.
        String resourceName = view.getResources().getResourceName(viewId);
        // The failure is reported as a NullPointerException even though nothing was dereferenced,
        // so a caller that wants to handle a missing view must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root rather than any child field, typed as ConstraintLayout to narrow
        // the View result that ViewBinding declares.
        return root;
    }
}
