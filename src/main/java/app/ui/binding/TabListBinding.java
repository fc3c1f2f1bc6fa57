/*
 * Binds a ConstraintLayout screen with a panel, an included header, a bottom panel, two
 * RecyclerViews, a TabLayout and an included title bar. Two children are themselves bindings, each
 * bound from the container view found by ID: the header through FooterBinding and the title
 * through TitleBarBinding. inflate creates the tree and bind resolves it, throwing on the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zaldevel.agmnexus.R;

public final class TabListBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final LinearLayout panel;

    /**
     * A FooterBinding built from the view found under its ID, so its own children are resolved by
     * FooterBinding.bind.
     */
    public final FooterBinding header;

    public final LinearLayout bottomPanel;

    public final RecyclerView listTop;

    public final RecyclerView listBottom;

    public final TabLayout tabs;

    public final TitleBarBinding title;

    private TabListBinding(
            ConstraintLayout root,
            LinearLayout panel,
            FooterBinding header,
            LinearLayout bottomPanel,
            RecyclerView listTop,
            RecyclerView listBottom,
            TabLayout tabs,
            TitleBarBinding title
    ) {
        this.root = root;
        this.panel = panel;
        this.header = header;
        this.bottomPanel = bottomPanel;
        this.listTop = listTop;
        this.listBottom = listBottom;
        this.tabs = tabs;
        this.title = title;
    }

    /**
     * Looks up seven IDs in order, updating viewId before each, so a null result breaks to the
     * throw below with the right resource name. The nested header binding is built right after its
     * container is found. That happens before the bottom panel, lists, tabs and title are checked,
     * so it runs even if a later lookup fails.
     */
    public static TabListBinding bind(View view) {
        int viewId = 2131297088;

        missingId: {
        LinearLayout panel = ViewBindings.findChildViewById(view, viewId);
        if (panel == null) {
            break missingId;
        }

        viewId = 2131297101;

        View headerView = ViewBindings.findChildViewById(view, viewId);
        if (headerView == null) {
            break missingId;
        }

        FooterBinding header = FooterBinding.bind(headerView);
        viewId = 2131297102;

        LinearLayout bottomPanel = ViewBindings.findChildViewById(view, viewId);
        if (bottomPanel == null) {
            break missingId;
        }

        viewId = 2131297578;

        RecyclerView listTop = ViewBindings.findChildViewById(view, viewId);
        if (listTop == null) {
            break missingId;
        }

        viewId = 2131297584;

        RecyclerView listBottom = ViewBindings.findChildViewById(view, viewId);
        if (listBottom == null) {
            break missingId;
        }

        viewId = 2131297741;

        TabLayout tabs = ViewBindings.findChildViewById(view, viewId);
        if (tabs == null) {
            break missingId;
        }

        viewId = R.id.title;

        View titleView = ViewBindings.findChildViewById(view, viewId);
        if (titleView == null) {
            break missingId;
        }

        // The title is the last lookup, so reaching the constructor means all seven children were
        // found.
        TitleBarBinding title = TitleBarBinding.bind(titleView);
        return new TabListBinding(
                (ConstraintLayout) view,
                panel,
                header,
                bottomPanel,
                listTop,
                listBottom,
                tabs,
                title
        );
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Leaves the new view without a parent.
     */
    public static TabListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached and then added by hand when attachToParent is true. In
     * that case parent must not be null.
     */
    public static TabListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(2131493005, parent, false);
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
