/*
 * Wraps the inflated region-setting layout with typed access to its root LinearLayout and its
 * title bar, binding the title bar's own views through TitleBarBinding.
 */
package com.zaldevel.agmnexus.ui.region;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_region_setting.xml; the screen looks up its list views by id. */
public final class ActivityRegionSettingBinding implements ViewBinding {
    private final LinearLayout root;

    public final TitleBarBinding titleBar;

    private ActivityRegionSettingBinding(LinearLayout root, TitleBarBinding titleBar) {
        this.root = root;
        this.titleBar = titleBar;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityRegionSettingBinding bind(View view) {
        // Declared outside the labelled block so the error after it can name the id.
        int viewId = R.id.title;

        missingId: {
        View titleBar = ViewBindings.findChildViewById(view, viewId);
        if (titleBar == null) {
            // Breaking out skips the return and falls through to the throw.
            break missingId;
        }

        // The root view is cast to LinearLayout, so bind fails on any other root type.
        return new ActivityRegionSettingBinding((LinearLayout) view, TitleBarBinding.bind(titleBar));
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityRegionSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegionSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, then added by hand; parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.activity_region_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
