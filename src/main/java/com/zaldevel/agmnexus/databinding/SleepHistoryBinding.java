/*
 * Gives typed access to the sleep_history layout, whose root is a LinearLayout. bind looks up
 * thirteen views by id from one array and stops at the first absent one with a
 * NullPointerException naming it. The found views go to the private constructor as an array; it
 * casts each slot to its type and groups the three date-header views into a DateHeader.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.SleepView;

/**
 * Binding for the phone-side sleep history: title and help button, day/week/month tabs, the date
 * header (day and month), the calendar, the sleep chart and the stage totals.
 */
public final class SleepHistoryBinding implements ViewBinding {
    /** The date header row: the selected day and the month the calendar shows. */
    public static final class DateHeader {
        /**
         * The header row itself. dayText and monthText are looked up by id anywhere under the
         * root, so nothing here checks that they sit inside this row.
         */
        public final LinearLayout root;
        public final TextView dayText;
        public final TextView monthText;

        DateHeader(LinearLayout root, TextView dayText, TextView monthText) {
            this.root = root;
            this.dayText = dayText;
            this.monthText = monthText;
        }
    }

    private final LinearLayout rootView;
    public final TextView titleText;
    public final ImageView helpButton;
    public final TabLayout tabLayout;
    public final DateHeader dateHeader;
    public final CalendarView calendarView;
    public final SleepView sleepChart;
    public final TextView durationText;
    public final TextView deepText;
    public final TextView lightText;
    public final TextView remText;
    public final TextView awakeText;

    /**
     * Slot i of v holds the view for ids[i] in bind, so these indexes and that array's order must
     * change together. A mismatch shows up as a ClassCastException or as a view in the wrong
     * field.
     */
    private SleepHistoryBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        titleText = (TextView) v[0];
        helpButton = (ImageView) v[1];
        tabLayout = (TabLayout) v[2];
        // Slots 3, 4 and 5 hold the views for the date_header, day_text and month_text ids.
        dateHeader = new DateHeader((LinearLayout) v[3], (TextView) v[4], (TextView) v[5]);
        calendarView = (CalendarView) v[6];
        sleepChart = (SleepView) v[7];
        durationText = (TextView) v[8];
        deepText = (TextView) v[9];
        lightText = (TextView) v[10];
        remText = (TextView) v[11];
        awakeText = (TextView) v[12];
    }

    public static SleepHistoryBinding bind(View view) {
        int[] ids = {R.id.title_text, R.id.help_button, R.id.tab_layout, R.id.date_header, R.id.day_text,
                R.id.month_text, R.id.calendar_view, R.id.sleep_chart, R.id.duration_text, R.id.deep_text,
                R.id.light_text, R.id.rem_text, R.id.awake_text};
        // Filled in id order; every slot is non-null once the loop ends, because the first null
        // throws.
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The view passed in becomes the root, so the layout's root must be a LinearLayout or this
        // cast throws ClassCastException.
        return new SleepHistoryBinding((LinearLayout) view, found);
    }

    public static SleepHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SleepHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root rather than parent. Attaching
        // below needs a non-null parent and happens before bind.
        View root = inflater.inflate(R.layout.sleep_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
