/*
 * Gives typed access to the three views of the app_item layout: a drag handle, an icon and a
 * title. The inflate overloads inflate the layout and pass its root to bind, which searches for
 * the three ids in order and throws at the first one not found. The binding keeps the found views
 * in final fields and returns the ConstraintLayout root from getRoot.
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

/** Binding for app_item.xml. */
public final class AppItemBinding implements ViewBinding {
    /**
     * Layout root, held with the type it is cast to in bind.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView dragHandle;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;

    private AppItemBinding(
            ConstraintLayout root,
            AppCompatImageView dragHandle,
            AppCompatImageView iconView,
            AppCompatTextView titleView
    ) {
        this.root = root;
        this.dragHandle = dragHandle;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static AppItemBinding bind(View view) {
        // Begins with the drag handle. viewId is reassigned before each later lookup, so it names
        // the view whose lookup failed when the block is left early.
        int viewId = R.id.app_item_drag_handle;

        // Any break skips the return and lands on the throw that follows this block.
        missingId: {
        AppCompatImageView dragHandle = ViewBindings.findChildViewById(view, viewId);
        if (dragHandle == null) {
            break missingId;
        }

        viewId = R.id.app_item_icon_view;
        AppCompatImageView iconView = ViewBindings.findChildViewById(view, viewId);
        if (iconView == null) {
            break missingId;
        }

        viewId = R.id.app_item_title_view;
        AppCompatTextView titleView = ViewBindings.findChildViewById(view, viewId);
        if (titleView == null) {
            break missingId;
        }

        // Reached only when all three lookups found a view; the root must be a ConstraintLayout or
        // the cast throws ClassCastException.
        return new AppItemBinding((ConstraintLayout) view, dragHandle, iconView, titleView);
        }

        // Example: if the drag handle and icon are found but the title is not, viewId is
        // app_item_title_view and that resource name ends the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AppItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the item root; with attachToParent true, parent
        // must be non-null for addView.
        View view = inflater.inflate(R.layout.app_item, parent, false);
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
