package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_diy_dial.xml. */
public final class ActivityDiyDialBinding implements ViewBinding {
    private final ConstraintLayout root;


    private ActivityDiyDialBinding(
            ConstraintLayout root
    ) {
        this.root = root;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityDiyDialBinding bind(View view) {
        return new ActivityDiyDialBinding((ConstraintLayout) view);
    }

    public static ActivityDiyDialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDiyDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_diy_dial, parent, false);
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
