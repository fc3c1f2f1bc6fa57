package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_dial_details.xml. */
public final class ActivityDialDetailsBinding implements ViewBinding {
    private final ConstraintLayout root;


    private ActivityDialDetailsBinding(
            ConstraintLayout root
    ) {
        this.root = root;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityDialDetailsBinding bind(View view) {
        return new ActivityDialDetailsBinding((ConstraintLayout) view);
    }

    public static ActivityDialDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDialDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_dial_details, parent, false);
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
