/*
 * Gives typed access to a ConstraintLayout-rooted list screen: a nested footer binding, a
 * CustomizeRefreshLayout, a RecyclerView and a nested title bar. inflate creates the tree and
 * calls bind. bind searches the children in a fixed order and converts the footer and title
 * children to their own bindings as each is found. If a child cannot be resolved, bind throws a
 * NullPointerException naming the ID it was looking for.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshLayout;

public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding built by FooterBinding.bind from the child under the footer's ID, not the raw
     * view.
     */
    @NonNull
    public final FooterBinding footer;

    @NonNull
    public final CustomizeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarBinding titleBar;

    private RefreshListBinding4(@NonNull ConstraintLayout rootView, @NonNull FooterBinding footer,
            @NonNull CustomizeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; addView below does so when attachToParent is true, which needs
        // a non-null parent.
        View root = inflater.inflate(2131492972, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = 2131297206;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Runs before the refresh layout is searched. If it throws, the later lookups never
            // happen.
            FooterBinding binding_footer = FooterBinding.bind(footer);

            id = 2131297269;
            // The generic lookup casts to CustomizeRefreshLayout, so a view of a different class
            // under this ID throws ClassCastException instead of breaking out.
            CustomizeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131297581;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            // All four children are resolved at this point. The root cast fails with
            // ClassCastException for a non-ConstraintLayout root.
            return new RefreshListBinding4((ConstraintLayout) rootView, binding_footer, refreshLayout, recyclerView,
                    binding_titleBar);
        }
        // id holds the last ID assigned. For example, when the footer and refresh layout are found
        // but the RecyclerView is not, the message names the RecyclerView's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
