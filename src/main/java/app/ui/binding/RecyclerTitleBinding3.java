/*
 * Wraps a ConstraintLayout-rooted layout holding a RecyclerView and a nested title bar, and
 * exposes the root a second time as contentLayout. inflate creates the tree and then calls bind.
 * bind first casts the root, then finds the RecyclerView and the child under R.id.title. It
 * converts that title child with TitleBarBinding.bind before constructing the instance.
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

public final class RecyclerTitleBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, assigned from the root in bind rather than found by lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarBinding titleBar;

    private RecyclerTitleBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView recyclerView, @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTitleBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTitleBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater. addView below attaches when asked and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(2131492971, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTitleBinding3 bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            // Runs before any id is assigned, which is sound because this step never breaks out. A
            // root that is not a ConstraintLayout throws ClassCastException before any child is
            // searched.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131297507;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs only once both lookups succeed. Anything it throws propagates out of bind
            // unchanged.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            return new RecyclerTitleBinding3((ConstraintLayout) rootView, contentLayout, recyclerView,
                    binding_titleBar);
        }
        // Example: a root with a RecyclerView but nothing under R.id.title leaves id equal to
        // R.id.title, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
