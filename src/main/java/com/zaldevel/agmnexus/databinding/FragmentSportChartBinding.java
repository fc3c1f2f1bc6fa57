/*
 * Binding over fragment_sport_chart with no child references; it keeps only the root. Callers
 * reach inner views through getRoot. inflate loads the layout and bind wraps its root.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for fragment_sport_chart.xml. */
public final class FragmentSportChartBinding implements ViewBinding {
    private final ConstraintLayout root;


    private FragmentSportChartBinding(
            ConstraintLayout root
    ) {
        this.root = root;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static FragmentSportChartBinding bind(View view) {
        // No lookups happen here. The only check is the cast, which throws a ClassCastException if
        // the root is not a ConstraintLayout.
        return new FragmentSportChartBinding((ConstraintLayout) view);
    }

    public static FragmentSportChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSportChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Loaded with attach false so the returned view is the layout root itself, which bind
        // casts.
        View view = inflater.inflate(R.layout.fragment_sport_chart, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails at addView.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
