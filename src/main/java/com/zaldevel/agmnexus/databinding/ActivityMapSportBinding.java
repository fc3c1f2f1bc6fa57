/*
 * Binds the GPS workout screen's eight views, looking their ids up from one array instead of one
 * local variable per view. bind walks the ids in order and throws on the first one not found; the
 * constructor then reads the found views back by position.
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
import com.zaldevel.agmnexus.R;

/**
 * Binding for the phone GPS workout: title, status line, time, distance, calories, speed and the
 * pause and stop buttons.
 */
public final class ActivityMapSportBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView distanceText;
    public final TextView caloriesText;
    public final TextView speedText;
    public final Button pauseButton;
    public final Button stopButton;

    /**
     * Index order here must match the ids array in bind: 0 to 5 are text views, 6 and 7 are
     * buttons; a view whose type differs from its slot makes the cast throw ClassCastException.
     */
    private ActivityMapSportBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        titleText = (TextView) v[0];
        statusText = (TextView) v[1];
        timeText = (TextView) v[2];
        distanceText = (TextView) v[3];
        caloriesText = (TextView) v[4];
        speedText = (TextView) v[5];
        pauseButton = (Button) v[6];
        stopButton = (Button) v[7];
    }

    public static ActivityMapSportBinding bind(View view) {
        int[] ids = {R.id.title_text, R.id.status_text, R.id.time_text, R.id.distance_text, R.id.calories_text,
                R.id.speed_text, R.id.pause_button, R.id.stop_button};
        View[] found = new View[ids.length];
        // Stops at the first null, so for example if status_text is absent the loop throws at i =
        // 1 with its resource name and never looks up the other six.
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new ActivityMapSportBinding((LinearLayout) view, found);
    }

    public static ActivityMapSportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMapSportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so root is the layout itself; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_map_sport, parent, false);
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
