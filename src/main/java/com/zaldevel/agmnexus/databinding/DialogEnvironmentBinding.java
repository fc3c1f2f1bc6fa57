/*
 * Gives typed access to the dialog_environment layout: two buttons and two text views under a
 * LinearLayout root. inflate loads the layout and hands its root to bind. bind finds the four
 * views in order, throws on the first missing one, and passes the rest to a constructor that just
 * stores them.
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
 * Binding for the debug dialog that switches the watch between test mode and user mode.
 */
public final class DialogEnvironmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so the layout root must be
     * one.
     */
    private final LinearLayout rootView;
    public final Button testModeButton;
    public final Button userModeButton;
    public final TextView testPanel;
    public final TextView userPanel;

    private DialogEnvironmentBinding(LinearLayout rootView, Button testModeButton, Button userModeButton, TextView testPanel, TextView userPanel) {
        this.rootView = rootView;
        this.testModeButton = testModeButton;
        this.userModeButton = userModeButton;
        this.testPanel = testPanel;
        this.userPanel = userPanel;
    }

    /**
     * The lookup order is test button, user button, test panel, user panel. When more than one
     * view is absent, this order decides which id the message names.
     */
    public static DialogEnvironmentBinding bind(View view) {
        Button testModeButton = ViewBindings.findChildViewById(view, R.id.test_mode_button);
        if (testModeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.test_mode_button));
        }
        Button userModeButton = ViewBindings.findChildViewById(view, R.id.user_mode_button);
        if (userModeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.user_mode_button));
        }
        TextView testPanel = ViewBindings.findChildViewById(view, R.id.test_panel);
        if (testPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.test_panel));
        }
        TextView userPanel = ViewBindings.findChildViewById(view, R.id.user_panel);
        if (userPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.user_panel));
        }
        // The cast comes last, so a root of the wrong type fails as a ClassCastException only
        // after all four views are found.
        return new DialogEnvironmentBinding((LinearLayout) view, testModeButton, userModeButton, testPanel, userPanel);
    }

    public static DialogEnvironmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEnvironmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root and the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_environment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here. The view is attached before bind,
            // so it stays attached even if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
