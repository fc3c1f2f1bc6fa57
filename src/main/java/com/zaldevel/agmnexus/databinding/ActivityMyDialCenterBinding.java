/*
 * Binds the dial detail screen: a dial preview image, set and remove text views, and the included
 * title bar wrapped as a TitleBarBinding. bind looks up the four children of the ConstraintLayout
 * root in order and throws naming the first absent one; both inflate methods end there, so
 * instances always hold all four references.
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

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_my_dial_center.xml. */
public final class ActivityMyDialCenterBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Plain text views; the binding attaches no click handling to these or to the image.
     */
    public final AppCompatTextView RemoveTextView;
    public final AppCompatTextView SetTextView;
    public final AppCompatImageView WatchDialImage;
    /**
     * Nested binding of the included title bar rather than a view.
     */
    public final TitleBarBinding includedTitle;

    private ActivityMyDialCenterBinding(
            ConstraintLayout root,
            AppCompatTextView RemoveTextView,
            AppCompatTextView SetTextView,
            AppCompatImageView WatchDialImage,
            TitleBarBinding includedTitle
    ) {
        this.root = root;
        this.RemoveTextView = RemoveTextView;
        this.SetTextView = SetTextView;
        this.WatchDialImage = WatchDialImage;
        this.includedTitle = includedTitle;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityMyDialCenterBinding bind(View view) {
        // Lookup order is remove, set, image, then the title bar include, so the id named on
        // failure is the first missing one in that sequence.
        int viewId = R.id.activity_my_dial_center_remove_text_view;

        missingId: {
        AppCompatTextView RemoveTextView = ViewBindings.findChildViewById(view, viewId);
        if (RemoveTextView == null) {
            break missingId;
        }

        viewId = R.id.activity_my_dial_center_set_text_view;
        AppCompatTextView SetTextView = ViewBindings.findChildViewById(view, viewId);
        if (SetTextView == null) {
            break missingId;
        }

        viewId = R.id.activity_my_dial_center_watch_dial_image;
        AppCompatImageView WatchDialImage = ViewBindings.findChildViewById(view, viewId);
        if (WatchDialImage == null) {
            break missingId;
        }

        viewId = R.id.activity_my_dial_center_included_title;
        View includedTitleView = ViewBindings.findChildViewById(view, viewId);
        if (includedTitleView == null) {
            break missingId;
        }
        // Bound only after its root is found, so a missing include is reported with this layout's
        // id.
        TitleBarBinding includedTitle = TitleBarBinding.bind(includedTitleView);

        // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
        return new ActivityMyDialCenterBinding((ConstraintLayout) view, RemoveTextView, SetTextView, WatchDialImage, includedTitle);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityMyDialCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyDialCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root; attachToParent true then needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_my_dial_center, parent, false);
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
