/*
 * Typed holder for one item_dial_debug row: an inner LinearLayout container, an image and a label
 * below a LinearLayout root. inflate passes the new root to bind. bind finds each view, throws on
 * the first absent one, and hands them to a constructor that only stores them.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaldevel.agmnexus.R;

/**
 * Binding for one row of the debug dial list: the dial number and a mark on the current dial.
 */
public final class ItemDialDebugBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Found by id below the root. findChildViewById never matches the root itself, so this is a
     * separate view from rootView.
     */
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    private ItemDialDebugBinding(LinearLayout rootView, LinearLayout container, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public static ItemDialDebugBinding bind(View view) {
        // The lookup order container, icon, label decides which id is named when several views are
        // absent.
        LinearLayout container = ViewBindings.findChildViewById(view, R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.container));
        }
        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon));
        }
        TextView label = ViewBindings.findChildViewById(view, R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.label));
        }
        // The cast of the root comes after all three lookups succeed, so a wrong root type fails
        // as a ClassCastException.
        return new ItemDialDebugBinding((LinearLayout) view, container, icon, label);
    }

    public static ItemDialDebugBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDialDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the row root for bind. A true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_dial_debug, parent, false);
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
