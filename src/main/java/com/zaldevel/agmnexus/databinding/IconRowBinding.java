/*
 * Binds the icon_row layout: a ConstraintLayout root holding a drag handle image, an icon image
 * and a label. inflate loads it and passes the root to bind. bind looks up the three views in that
 * order inside a labeled block, then either returns a binding or throws with the missing id.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for icon_row.xml. */
public final class IconRowBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView dragHandle;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;

    private IconRowBinding(
            ConstraintLayout root,
            AppCompatImageView dragHandle,
            AppCompatImageView iconView,
            AppCompatTextView labelView
    ) {
        this.root = root;
        this.dragHandle = dragHandle;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static IconRowBinding bind(View view) {
        // Set before the first lookup so that a break always finds a real id. Each later lookup
        // reassigns it first.
        int viewId = R.id.icon_row_drag_handle;

        // Any null result breaks out here. The statements after this block run only on that path.
        missingId: {
        AppCompatImageView dragHandle = ViewBindings.findChildViewById(view, viewId);
        if (dragHandle == null) {
            break missingId;
        }

        viewId = R.id.icon_row_icon_view;
        AppCompatImageView iconView = ViewBindings.findChildViewById(view, viewId);
        if (iconView == null) {
            break missingId;
        }

        viewId = R.id.icon_row_label_view;
        AppCompatTextView labelView = ViewBindings.findChildViewById(view, viewId);
        if (labelView == null) {
            break missingId;
        }

        // Reached only after all three lookups succeed. The cast is done last, so a
        // non-ConstraintLayout root fails with a ClassCastException.
        return new IconRowBinding((ConstraintLayout) view, dragHandle, iconView, labelView);
        }

        // Example: if labelView is missing, viewId holds R.id.icon_row_label_view, and its
        // package:type/entry name ends the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static IconRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout root is returned and the parent only lends
        // layout params.
        View view = inflater.inflate(R.layout.icon_row, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The row is added before bind,
            // so a failed bind leaves it attached.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
