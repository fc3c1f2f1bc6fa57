/*
 * Binds the ECG layout, rooted at a LinearLayout, by looking up five children from an id array and
 * passing the found views to the constructor by position.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaldevel.agmnexus.R;

/**
 * Binding for the ECG record list: title, the day shown, the measure button, an empty-state text and the list.
 */
public final class ActivityEcgBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final View measureButton;

    /**
     * Takes the found views by index, so the order of ids in bind must match these positions. Each
     * cast happens here, so a child of the wrong type throws ClassCastException; measureButton
     * stays a plain View and accepts any view type.
     */
    private ActivityEcgBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        titleText = (TextView) v[0];
        dateText = (TextView) v[1];
        emptyText = (TextView) v[2];
        recyclerView = (RecyclerView) v[3];
        measureButton = v[4];
    }

    public static ActivityEcgBinding bind(View view) {
        // Example: if date_text is absent, the loop stops at i = 1 and names that id, so
        // empty_text and the later ids are never looked up.
        int[] ids = {R.id.title_text, R.id.date_text, R.id.empty_text, R.id.recycler_view, R.id.measure_button};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new ActivityEcgBinding((LinearLayout) view, found);
    }

    public static ActivityEcgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEcgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own root; the optional addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_ecg, parent, false);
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
