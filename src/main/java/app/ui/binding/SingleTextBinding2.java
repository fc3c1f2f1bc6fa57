package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * There is no inflate method, so callers must pass an already inflated view to bind.
 */
public final class SingleTextBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final TextView textView;

    private SingleTextBinding2(ConstraintLayout rootView, ConstraintLayout contentLayout,
            TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SingleTextBinding2 bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // contentLayout is the root itself, so both fields refer to the same object. A root of
            // another class throws ClassCastException here, before any lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131298180;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new SingleTextBinding2((ConstraintLayout) rootView, contentLayout, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
