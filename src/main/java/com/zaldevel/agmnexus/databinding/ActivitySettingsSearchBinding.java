/*
 * Binds the activity_settings_search layout to typed fields: a divider, a header label, a search
 * input, a result list and two text views. inflate builds the layout and passes its root to bind.
 * bind looks up the six ids in field order and returns a binding only when each one is found;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_settings_search.xml. */
public final class ActivitySettingsSearchBinding implements ViewBinding {
    /**
     * Root view given to bind, narrowed to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;

    /**
     * Kept as a plain View, so bind only needs some view under this id, of any class.
     */
    public final View divider;
    public final AppCompatTextView headerLabel;
    public final RecyclerView rvSettingsSearch;
    public final AppCompatEditText searchInput;
    public final AppCompatTextView tvGotoFeedback;
    public final AppCompatTextView tvSearchNoData;

    private ActivitySettingsSearchBinding(
            ConstraintLayout root,
            View divider,
            AppCompatTextView headerLabel,
            RecyclerView rvSettingsSearch,
            AppCompatEditText searchInput,
            AppCompatTextView tvGotoFeedback,
            AppCompatTextView tvSearchNoData
    ) {
        this.root = root;
        this.divider = divider;
        this.headerLabel = headerLabel;
        this.rvSettingsSearch = rvSettingsSearch;
        this.searchInput = searchInput;
        this.tvGotoFeedback = tvGotoFeedback;
        this.tvSearchNoData = tvSearchNoData;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivitySettingsSearchBinding bind(View view) {
        // viewId is reassigned before each lookup, so after a break it holds the id that failed.
        int viewId = R.id.activity_settings_search_divider;

        // A break anywhere in this block skips the return and falls through to the throw.
        missingId: {
        View divider = ViewBindings.findChildViewById(view, viewId);
        if (divider == null) {
            break missingId;
        }

        viewId = R.id.activity_settings_search_header_label;
        AppCompatTextView headerLabel = ViewBindings.findChildViewById(view, viewId);
        if (headerLabel == null) {
            break missingId;
        }

        viewId = R.id.activity_settings_search_rv_settings_search;
        // Example: if the list is absent, viewId equals
        // R.id.activity_settings_search_rv_settings_search when this returns null, and the message
        // names that id.
        RecyclerView rvSettingsSearch = ViewBindings.findChildViewById(view, viewId);
        if (rvSettingsSearch == null) {
            break missingId;
        }

        viewId = R.id.activity_settings_search_search_input;
        AppCompatEditText searchInput = ViewBindings.findChildViewById(view, viewId);
        if (searchInput == null) {
            break missingId;
        }

        viewId = R.id.activity_settings_search_tv_goto_feedback;
        AppCompatTextView tvGotoFeedback = ViewBindings.findChildViewById(view, viewId);
        if (tvGotoFeedback == null) {
            break missingId;
        }

        viewId = R.id.activity_settings_search_tv_search_no_data;
        AppCompatTextView tvSearchNoData = ViewBindings.findChildViewById(view, viewId);
        if (tvSearchNoData == null) {
            break missingId;
        }

        // The cast requires the layout's root to be a ConstraintLayout.
        return new ActivitySettingsSearchBinding((ConstraintLayout) view, divider, headerLabel, rvSettingsSearch, searchInput, tvGotoFeedback, tvSearchNoData);
        }

        // Reached only by a break; the id is turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivitySettingsSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root for bind; parent only supplies
        // layout parameters.
        View view = inflater.inflate(R.layout.activity_settings_search, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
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
