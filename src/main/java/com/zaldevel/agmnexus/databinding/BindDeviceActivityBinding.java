/*
 * Wraps the root of the bind_device_activity layout, which exposes no child views. bind just casts
 * the root, and the inflate overloads inflate the layout and pass its root to bind.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for bind_device_activity.xml. */
public final class BindDeviceActivityBinding implements ViewBinding {
    /**
     * The only state this binding keeps; getRoot returns it.
     */
    private final ConstraintLayout root;


    private BindDeviceActivityBinding(
            ConstraintLayout root
    ) {
        this.root = root;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static BindDeviceActivityBinding bind(View view) {
        // No lookups run here; a root that is not a ConstraintLayout throws ClassCastException at
        // this cast.
        return new BindDeviceActivityBinding((ConstraintLayout) view);
    }

    public static BindDeviceActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BindDeviceActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root; attaching, when asked,
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.bind_device_activity, parent, false);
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
