/*
 * Wraps the inflated dial-details screen, rooted at a ConstraintLayout, and exposes its title bar
 * binding, image views, a text view and a button as public fields. bind resolves them one by one,
 * and the two inflate methods route through it. As a result, a missing child surfaces as an
 * exception at inflation time rather than as a null field later.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_dial_details.xml. */
public final class ActivityDialDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot(); it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final TitleBarBinding titleBar;
    public final AppCompatImageView cameraIcon;
    public final AppCompatImageView avatar;
    public final AppCompatImageView badgeIcon;
    public final AppCompatTextView nameText;
    public final AppCompatButton editButton;

    private ActivityDialDetailsBinding(
            ConstraintLayout root,
            TitleBarBinding titleBar,
            AppCompatImageView cameraIcon,
            AppCompatImageView avatar,
            AppCompatImageView badgeIcon,
            AppCompatTextView nameText,
            AppCompatButton editButton
    ) {
        this.root = root;
        this.titleBar = titleBar;
        this.cameraIcon = cameraIcon;
        this.avatar = avatar;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.editButton = editButton;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityDialDetailsBinding bind(View view) {
        // Declared without a value; the first statement inside the block assigns it, so it is set
        // on every path that reaches the throw.
        int viewId;

        missingId: {
        // The title bar include is checked first, so if it is missing no other child is looked up
        // and the message names it.
        viewId = R.id.activity_dial_details_title_bar;
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        // Built only after the include's view is confirmed non-null.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        viewId = R.id.activity_dial_details_camera_icon;
        AppCompatImageView cameraIcon = ViewBindings.findChildViewById(view, viewId);
        if (cameraIcon == null) {
            break missingId;
        }

        viewId = R.id.activity_dial_details_avatar;
        AppCompatImageView avatar = ViewBindings.findChildViewById(view, viewId);
        if (avatar == null) {
            break missingId;
        }

        viewId = R.id.activity_dial_details_badge_icon;
        AppCompatImageView badgeIcon = ViewBindings.findChildViewById(view, viewId);
        if (badgeIcon == null) {
            break missingId;
        }

        viewId = R.id.activity_dial_details_name_text;
        AppCompatTextView nameText = ViewBindings.findChildViewById(view, viewId);
        if (nameText == null) {
            break missingId;
        }

        viewId = R.id.activity_dial_details_edit_button;
        AppCompatButton editButton = ViewBindings.findChildViewById(view, viewId);
        if (editButton == null) {
            break missingId;
        }

        // The cast happens after all six lookups succeed; a root of another type raises
        // ClassCastException here instead of the missing-view message.
        return new ActivityDialDetailsBinding((ConstraintLayout) view, titleBar, cameraIcon, avatar, badgeIcon, nameText, editButton);
        }

        // Reached only by a break, with viewId still holding the id whose lookup returned null.
        // Example: the edit button id is reported when every other child was found.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityDialDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDialDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root, not the parent; attaching,
        // when asked, is done with addView just below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_dial_details, parent, false);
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
