/*
 * Wraps the activity_application_srort layout, which combines an action button, two included
 * layouts (a title bar and a row header), a RecyclerView and a NestedScrollView. bind collects
 * them in a fixed order. It either returns a binding with every field set or throws before
 * building anything. The inflate overloads inflate the layout and then call bind.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.RowHeaderBinding;
import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_application_srort.xml. */
public final class ActivityApplicationSrortBinding implements ViewBinding {
    /**
     * Not public, unlike the view fields; it is reached through getRoot.
     */
    private final ConstraintLayout root;

    public final AppCompatButton buttonAction;
    public final TitleBarBinding includeTitle;
    public final RowHeaderBinding includedHeader;
    /**
     * The binding only finds the RecyclerView; it sets no adapter or layout manager.
     */
    public final RecyclerView listItems;
    public final NestedScrollView scrollContainer;

    private ActivityApplicationSrortBinding(
            ConstraintLayout root,
            AppCompatButton buttonAction,
            TitleBarBinding includeTitle,
            RowHeaderBinding includedHeader,
            RecyclerView listItems,
            NestedScrollView scrollContainer
    ) {
        this.root = root;
        this.buttonAction = buttonAction;
        this.includeTitle = includeTitle;
        this.includedHeader = includedHeader;
        this.listItems = listItems;
        this.scrollContainer = scrollContainer;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityApplicationSrortBinding bind(View view) {
        int viewId = R.id.activity_application_srort_button_action;

        missingId: {
        AppCompatButton buttonAction = ViewBindings.findChildViewById(view, viewId);
        if (buttonAction == null) {
            break missingId;
        }

        // Each included layout needs two steps: find its root view, then bind it with its own
        // binding class. A null root breaks out before the second step.
        viewId = R.id.activity_application_srort_include_title;
        View includeTitleView = ViewBindings.findChildViewById(view, viewId);
        if (includeTitleView == null) {
            break missingId;
        }
        TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);

        viewId = R.id.activity_application_srort_included_header;
        View includedHeaderView = ViewBindings.findChildViewById(view, viewId);
        if (includedHeaderView == null) {
            break missingId;
        }
        RowHeaderBinding includedHeader = RowHeaderBinding.bind(includedHeaderView);

        viewId = R.id.activity_application_srort_list_items;
        RecyclerView listItems = ViewBindings.findChildViewById(view, viewId);
        if (listItems == null) {
            break missingId;
        }

        viewId = R.id.activity_application_srort_scroll_container;
        NestedScrollView scrollContainer = ViewBindings.findChildViewById(view, viewId);
        if (scrollContainer == null) {
            break missingId;
        }

        // The root cast assumes the layout's top element is a ConstraintLayout.
        return new ActivityApplicationSrortBinding((ConstraintLayout) view, buttonAction, includeTitle, includedHeader, listItems, scrollContainer);
        }

        // Example: a layout without the list view gets past the button and both includes, then
        // breaks with viewId set to activity_application_srort_list_items, which is the ID the
        // message names.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityApplicationSrortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView would throw
     * NullPointerException.
     */
    public static ActivityApplicationSrortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_application_srort, parent, false);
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
