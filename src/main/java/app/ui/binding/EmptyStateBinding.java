/*
 * Holds the eleven child views of the empty or no-data block that lists and charts include, from
 * its layouts and message texts to a retry button and a progress bar. bind searches beneath the
 * given view for each child in a fixed order. It stops at the first one absent and throws with its
 * resource name; otherwise it stores them all with the root cast to ConstraintLayout. getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * Binding for the empty / no-data block that lists and charts include (inc_empty_state).
 */
public final class EmptyStateBinding implements ViewBinding {
    /**
     * The view handed to bind. container and clRoot are separate ConstraintLayouts found beneath
     * it, not this root.
     */
    private final ConstraintLayout root;

    /**
     * Looked up beneath the root like every other field, so it is a distinct view even though its
     * type matches the root.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout clRoot;
    public final LinearLayout emptyView;
    public final LinearLayout noDataView;
    public final LinearLayout emptyLayout;
    public final AppCompatTextView btnClear;
    public final AppCompatTextView textView;
    public final AppCompatTextView tvMsg;
    public final AppCompatTextView hintView;
    public final AppCompatButton retryButton;
    public final ProgressBar loadingView;

    private EmptyStateBinding(
            ConstraintLayout root,
            ConstraintLayout container,
            ConstraintLayout clRoot,
            LinearLayout emptyView,
            LinearLayout noDataView,
            LinearLayout emptyLayout,
            AppCompatTextView btnClear,
            AppCompatTextView textView,
            AppCompatTextView tvMsg,
            AppCompatTextView hintView,
            AppCompatButton retryButton,
            ProgressBar loadingView
    ) {
        this.root = root;
        this.container = container;
        this.clRoot = clRoot;
        this.emptyView = emptyView;
        this.noDataView = noDataView;
        this.emptyLayout = emptyLayout;
        this.btnClear = btnClear;
        this.textView = textView;
        this.tvMsg = tvMsg;
        this.hintView = hintView;
        this.retryButton = retryButton;
        this.loadingView = loadingView;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static EmptyStateBinding bind(View view) {
        // The id of each lookup is written to viewId first, so the code after the block always
        // reports the id being searched when the chain stopped.
        int viewId = R.id.empty_state_container;

        // Each null result breaks out to the throw below, skipping the remaining lookups and the
        // constructor call. Example: if retryButton is missing, loadingView is never searched, and
        // the message names empty_state_retry_button.
        missingId: {
        ConstraintLayout container = ViewBindings.findChildViewById(view, viewId);
        if (container == null) {
            break missingId;
        }

        viewId = R.id.empty_state_cl_root;
        ConstraintLayout clRoot = ViewBindings.findChildViewById(view, viewId);
        if (clRoot == null) {
            break missingId;
        }

        viewId = R.id.empty_state_empty_view;
        LinearLayout emptyView = ViewBindings.findChildViewById(view, viewId);
        if (emptyView == null) {
            break missingId;
        }

        viewId = R.id.empty_state_no_data_view;
        LinearLayout noDataView = ViewBindings.findChildViewById(view, viewId);
        if (noDataView == null) {
            break missingId;
        }

        viewId = R.id.empty_state_empty_layout;
        LinearLayout emptyLayout = ViewBindings.findChildViewById(view, viewId);
        if (emptyLayout == null) {
            break missingId;
        }

        viewId = R.id.empty_state_btn_clear;
        AppCompatTextView btnClear = ViewBindings.findChildViewById(view, viewId);
        if (btnClear == null) {
            break missingId;
        }

        viewId = R.id.empty_state_text_view;
        AppCompatTextView textView = ViewBindings.findChildViewById(view, viewId);
        if (textView == null) {
            break missingId;
        }

        viewId = R.id.empty_state_tv_msg;
        AppCompatTextView tvMsg = ViewBindings.findChildViewById(view, viewId);
        if (tvMsg == null) {
            break missingId;
        }

        viewId = R.id.empty_state_hint_view;
        AppCompatTextView hintView = ViewBindings.findChildViewById(view, viewId);
        if (hintView == null) {
            break missingId;
        }

        viewId = R.id.empty_state_retry_button;
        AppCompatButton retryButton = ViewBindings.findChildViewById(view, viewId);
        if (retryButton == null) {
            break missingId;
        }

        // The last check; passing it is the only way to reach the return.
        viewId = R.id.empty_state_loading_view;
        ProgressBar loadingView = ViewBindings.findChildViewById(view, viewId);
        if (loadingView == null) {
            break missingId;
        }

        // The cast throws ClassCastException when the bound view is not a ConstraintLayout, even
        // though all eleven children were found.
        return new EmptyStateBinding((ConstraintLayout) view, container, clRoot, emptyView, noDataView, emptyLayout, btnClear, textView, tvMsg, hintView, retryButton, loadingView);
        }

        // Reached only after a break; the full package:type/entry name of the failed id is
        // appended to the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
