/*
 * Binds the refresh_list layout, whose ConstraintLayout root holds a button, a
 * ViewForLayoutNoInternet, a CustomizeRefreshLayout, a RecyclerView and a title bar. inflate
 * inflates R.layout.refresh_list and passes the root to bind. bind looks the five children up by
 * id in turn, then either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshLayout;
import com.zaldevel.agmnexus.ui.view.ViewForLayoutNoInternet;

/**
 * The private constructor makes bind the only source of instances; fields are final and set once.
 */
public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ViewForLayoutNoInternet instView;

    @NonNull
    public final CustomizeRefreshLayout rl;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Built from the view with id title after its null check; callers reach the bar's own children
     * through this nested binding.
     */
    @NonNull
    public final TitleBarBinding titleLayout;

    private RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
            @NonNull ViewForLayoutNoInternet instView, @NonNull CustomizeRefreshLayout rl,
            @NonNull RecyclerView recyclerView, @NonNull TitleBarBinding titleLayout) {
        this.rootView = rootView;
        this.button = button;
        this.instView = instView;
        this.rl = rl;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.instView;
            // A view with this id but of another class fails with ClassCastException at this
            // assignment, not with the missing-view exception.
            ViewForLayoutNoInternet instView = ViewBindings.findChildViewById(rootView, id);
            if (instView == null) {
                break missingId;
            }

            id = R.id.rl;
            CustomizeRefreshLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

            // The root must be a ConstraintLayout; the cast runs only once all five lookups have
            // succeeded.
            return new RefreshListBinding((ConstraintLayout) rootView, button, instView, rl, recyclerView,
                    binding_titleLayout);
        }
        // id still holds the constant of the lookup that failed, so if recyclerView alone is
        // absent the message names recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
