package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * Binding for the empty / no-data block that lists and charts include (inc_empty_state).
 */
public final class EmptyStateBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout container;
    public final LinearLayout emptyView;
    public final LinearLayout noDataView;
    public final AppCompatImageView btnClear;
    public final AppCompatTextView textView;

    private EmptyStateBinding(
            ConstraintLayout root,
            ConstraintLayout container,
            LinearLayout emptyView,
            LinearLayout noDataView,
            AppCompatImageView btnClear,
            AppCompatTextView textView
    ) {
        this.root = root;
        this.container = container;
        this.emptyView = emptyView;
        this.noDataView = noDataView;
        this.btnClear = btnClear;
        this.textView = textView;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static EmptyStateBinding bind(View view) {
        int viewId = R.id.empty_state_container;

        missingId: {
        ConstraintLayout container = ViewBindings.findChildViewById(view, viewId);
        if (container == null) {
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

        viewId = R.id.empty_state_btn_clear;
        AppCompatImageView btnClear = ViewBindings.findChildViewById(view, viewId);
        if (btnClear == null) {
            break missingId;
        }

        viewId = R.id.empty_state_text_view;
        AppCompatTextView textView = ViewBindings.findChildViewById(view, viewId);
        if (textView == null) {
            break missingId;
        }

        return new EmptyStateBinding((ConstraintLayout) view, container, emptyView, noDataView, btnClear, textView);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
