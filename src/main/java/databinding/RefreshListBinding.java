/*
 * Typed access to the refresh_list_screen layout, whose header section and title bar are included
 * layouts with their own bindings. bind checks the include roots like plain views, then hands each
 * to the nested binding's bind; the list and refresh layout are looked up directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.EmptyStateBinding;
import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshLayout;

/** Binding for refresh_list_screen.xml. */
public final class RefreshListBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * headerSection and titleBar are bindings, not views; their own roots sit inside this layout.
     */
    public final EmptyStateBinding headerSection;
    public final RecyclerView recyclerView;
    public final CustomizeRefreshLayout refreshLayout;
    public final TitleBarBinding titleBar;

    private RefreshListBinding(
            ConstraintLayout root,
            EmptyStateBinding headerSection,
            RecyclerView recyclerView,
            CustomizeRefreshLayout refreshLayout,
            TitleBarBinding titleBar
    ) {
        this.root = root;
        this.headerSection = headerSection;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static RefreshListBinding bind(View view) {
        int viewId = R.id.refresh_list_screen_header_section;

        missingId: {
        // The include is fetched as a plain View first so that its absence is reported with this
        // layout's ID through the shared throw below.
        View headerSectionView = ViewBindings.findChildViewById(view, viewId);
        if (headerSectionView == null) {
            break missingId;
        }
        // Errors raised by the nested bind are not caught here and reach the caller unchanged.
        EmptyStateBinding headerSection = EmptyStateBinding.bind(headerSectionView);

        viewId = R.id.refresh_list_screen_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) {
            break missingId;
        }

        viewId = R.id.refresh_list_screen_refresh_layout;
        // The view with this ID must be a CustomizeRefreshLayout or a subclass, or the implicit
        // cast throws ClassCastException.
        CustomizeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, viewId);
        if (refreshLayout == null) {
            break missingId;
        }

        viewId = R.id.refresh_list_screen_title_bar;
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        // Reached only after both nested binds succeeded; the outer root must be a
        // ConstraintLayout.
        return new RefreshListBinding((ConstraintLayout) view, headerSection, recyclerView, refreshLayout, titleBar);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView by hand keeps bind working on this layout's
        // root, not on parent.
        View view = inflater.inflate(R.layout.refresh_list_screen, parent, false);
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
