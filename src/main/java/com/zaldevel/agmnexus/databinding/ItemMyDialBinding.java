/*
 * Gives typed access to the four child views of the item_my_dial layout plus its root. inflate
 * builds the layout and passes the root to bind, which finds clickArea, currentMark, dialImage and
 * indexText in that order. bind throws a NullPointerException naming the first id not found;
 * otherwise the private constructor stores the views in final fields.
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

/** Binding for item_my_dial.xml. */
public final class ItemMyDialBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout clickArea;
    public final AppCompatImageView currentMark;
    public final AppCompatImageView dialImage;
    public final AppCompatTextView indexText;

    private ItemMyDialBinding(
            ConstraintLayout root,
            ConstraintLayout clickArea,
            AppCompatImageView currentMark,
            AppCompatImageView dialImage,
            AppCompatTextView indexText
    ) {
        this.root = root;
        this.clickArea = clickArea;
        this.currentMark = currentMark;
        this.dialImage = dialImage;
        this.indexText = indexText;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ItemMyDialBinding bind(View view) {
        // Holds the id being looked up at each step; after a break it is the id of the absent
        // view, which the message after the block uses.
        int viewId = R.id.item_my_dial_click_area;

        missingId: {
        ConstraintLayout clickArea = ViewBindings.findChildViewById(view, viewId);
        if (clickArea == null) {
            break missingId;
        }

        viewId = R.id.item_my_dial_current_mark;
        AppCompatImageView currentMark = ViewBindings.findChildViewById(view, viewId);
        if (currentMark == null) {
            break missingId;
        }

        viewId = R.id.item_my_dial_dial_image;
        AppCompatImageView dialImage = ViewBindings.findChildViewById(view, viewId);
        if (dialImage == null) {
            break missingId;
        }

        viewId = R.id.item_my_dial_index_text;
        AppCompatTextView indexText = ViewBindings.findChildViewById(view, viewId);
        if (indexText == null) {
            break missingId;
        }

        // The passed view itself becomes the root, so the layout's root must be a ConstraintLayout
        // or this cast throws ClassCastException.
        return new ItemMyDialBinding((ConstraintLayout) view, clickArea, currentMark, dialImage, indexText);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemMyDialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMyDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root rather than parent, so bind
        // gets the view it expects. Attaching happens below only when asked, and then parent must
        // not be null.
        View view = inflater.inflate(R.layout.item_my_dial, parent, false);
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
