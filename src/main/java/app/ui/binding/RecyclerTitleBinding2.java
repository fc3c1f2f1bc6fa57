/*
 * Binds a layout that holds a RecyclerView and an included title bar. inflate creates the view,
 * and bind finds the list and the title, wrapping the title in its own TitleBarBinding. A missing
 * child aborts with a NullPointerException that names it.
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

public final class RecyclerTitleBinding2 implements ViewBinding {
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final TitleBarBinding titleBinding;

    private RecyclerTitleBinding2(ConstraintLayout constraintLayout, RecyclerView recyclerView, TitleBarBinding titleBarBinding) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleBinding = titleBarBinding;
    }

    public static RecyclerTitleBinding2 bind(View view) {
        View titleView;
        int i = 2131297577;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        // The && short-circuits, so the title lookup and the switch of i to the title ID happen
        // only after the list was found. A missing list therefore reports the list's ID.
        if (recyclerView != null && (titleView = ViewBindings.findChildViewById(view, (i = R.id.title))) != null) {
            return new RecyclerTitleBinding2((ConstraintLayout) view, recyclerView, TitleBarBinding.bind(titleView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RecyclerTitleBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerTitleBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so that the inflated root, not the parent, reaches bind;
        // attaching is done by hand below.
        View viewInflate = layoutInflater.inflate(2131492925, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
