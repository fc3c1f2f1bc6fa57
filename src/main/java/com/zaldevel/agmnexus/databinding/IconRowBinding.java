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
 * Binding for one card row of the card editor: the card's icon, its name and the drag handle.
 */
public final class IconRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView labelView;
    public final ImageView dragHandle;

    private IconRowBinding(LinearLayout rootView, ImageView iconView, TextView labelView, ImageView dragHandle) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.dragHandle = dragHandle;
    }

    public static IconRowBinding bind(View view) {
        int[] ids = {R.id.icon_view, R.id.label_view, R.id.drag_handle};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new IconRowBinding((LinearLayout) view, (ImageView) found[0], (TextView) found[1], (ImageView) found[2]);
    }

    public static IconRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_row, parent, false);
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
