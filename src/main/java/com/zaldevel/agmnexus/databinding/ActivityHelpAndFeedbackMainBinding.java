/*
 * Binds the help and feedback screen's header text, divider and item list to fields, built by bind
 * from a ConstraintLayout root that is either supplied by the caller or created by either inflate
 * method. bind checks the three children in field order and throws naming the first absent one, so
 * a returned instance never holds a null view.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_help_and_feedback_main.xml. */
public final class ActivityHelpAndFeedbackMainBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final View divider;
    /**
     * The binding only finds this list; it sets no adapter or layout manager on it.
     */
    public final RecyclerView listItems;
    public final AppCompatTextView textHeader;

    private ActivityHelpAndFeedbackMainBinding(
            ConstraintLayout root,
            View divider,
            RecyclerView listItems,
            AppCompatTextView textHeader
    ) {
        this.root = root;
        this.divider = divider;
        this.listItems = listItems;
        this.textHeader = textHeader;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityHelpAndFeedbackMainBinding bind(View view) {
        int viewId = R.id.activity_help_and_feedback_main_divider;

        // A break here skips the constructor call and lands on the throw, with viewId still set to
        // the id that failed.
        missingId: {
        View divider = ViewBindings.findChildViewById(view, viewId);
        if (divider == null) {
            break missingId;
        }

        viewId = R.id.activity_help_and_feedback_main_list_items;
        RecyclerView listItems = ViewBindings.findChildViewById(view, viewId);
        if (listItems == null) {
            break missingId;
        }

        viewId = R.id.activity_help_and_feedback_main_text_header;
        AppCompatTextView textHeader = ViewBindings.findChildViewById(view, viewId);
        if (textHeader == null) {
            break missingId;
        }

        // Throws ClassCastException instead of the missing-view error if the root is not a
        // ConstraintLayout.
        return new ActivityHelpAndFeedbackMainBinding((ConstraintLayout) view, divider, listItems, textHeader);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityHelpAndFeedbackMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHelpAndFeedbackMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's own root, then attaches
        // by hand; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_help_and_feedback_main, parent, false);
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
