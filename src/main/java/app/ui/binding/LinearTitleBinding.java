/*
 * Binds the linear_title layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * inflate passes the inflated root to bind, which finds the child with id layout and the child
 * with id title, wraps the latter in a TitleBarBinding, and returns the binding. If either child
 * is missing, bind throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class LinearTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TitleBarBinding titleLayout;

    private LinearTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull TitleBarBinding titleLayout) {
        this.rootView = rootView;
        this.layout = layout;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.linear_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTitleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            // Looked up first, so if both children are missing the message reports layout, not
            // title.
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.title;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

            // The root must be a LinearLayout, unlike the ConstraintLayout roots of the other
            // bindings here, or this cast throws ClassCastException.
            return new LinearTitleBinding((LinearLayout) rootView, layout, binding_titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
