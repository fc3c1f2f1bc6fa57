/*
 * Gives typed access to the women's health layout. bind scans four ids in a fixed order, collects
 * the found views into an array and hands the array to the constructor. The constructor casts each
 * slot to its field type, so the order of the id array and the array indexes must stay in step.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;

/**
 * Binding for the women's health calendar: title, the month calendar, the chosen day and the
 * button to the cycle explanation.
 */
public final class ActivityWomenHealthBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final CalendarView calendarView;
    public final TextView dateText;
    public final Button explainButton;

    /**
     * Slot i holds the view found for ids[i] in bind. Reordering either side mis-assigns fields,
     * or throws ClassCastException when a slot holds a view of the wrong class.
     */
    private ActivityWomenHealthBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        titleText = (TextView) v[0];
        calendarView = (CalendarView) v[1];
        dateText = (TextView) v[2];
        explainButton = (Button) v[3];
    }

    public static ActivityWomenHealthBinding bind(View view) {
        // The order here fixes both the search order and the array slot each field is read from.
        int[] ids = {R.id.title_text, R.id.calendar_view, R.id.date_text, R.id.explain_button};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop throws at the first missing id, so later ids are not searched; with the
            // calendar missing, the message names calendar_view and date_text is never looked up.
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ActivityWomenHealthBinding((LinearLayout) view, found);
    }

    public static ActivityWomenHealthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWomenHealthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout root; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_women_health, parent, false);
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
