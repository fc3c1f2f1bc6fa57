/*
 * Binds a ConstraintLayout-rooted layout holding a CustomizeRefreshLayout, a RecyclerView and a
 * title view wrapped in TitleBarBinding; both inflate overloads pass the inflated root to bind,
 * which builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshLayout;

public final class RefreshListBinding3 implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final CustomizeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TitleBarBinding titleBar;

    private RefreshListBinding3(ConstraintLayout constraintLayout, CustomizeRefreshLayout customizeRefreshLayout, RecyclerView recyclerView, TitleBarBinding titleBarBinding) {
        this.rootLayout = constraintLayout;
        this.refreshLayout = customizeRefreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBarBinding;
    }

    /**
     * Looks up the refresh layout, the RecyclerView and the title in that order, stopping at the
     * first null; i then names the missing child, so without the RecyclerView the message uses the
     * resource name of 2131297577.
     */
    public static RefreshListBinding3 bind(View view) {
        int i = 2131297269;
        CustomizeRefreshLayout customizeRefreshLayout = (CustomizeRefreshLayout) ViewBindings.findChildViewById(view, i);
        if (customizeRefreshLayout != null) {
            i = 2131297577;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // This id comes from the app's R.
                i = R.id.title;
                View titleView = ViewBindings.findChildViewById(view, i);
                if (titleView != null) {
                    // The title binding is created only after all three lookups succeed, and the
                    // root is cast to ConstraintLayout in the same step.
                    return new RefreshListBinding3((ConstraintLayout) view, customizeRefreshLayout, recyclerView, TitleBarBinding.bind(titleView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RefreshListBinding3 inflate(LayoutInflater layoutInflater) {
        // Inflates detached with no parent; the caller must attach getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    public static RefreshListBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root; viewGroup must be non-null
        // if attachToParent is true.
        View inflate = layoutInflater.inflate(2131492938, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
