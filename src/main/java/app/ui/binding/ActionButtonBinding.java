/*
 * Wraps an already inflated layout with a ConstraintLayout root and exposes its button and text
 * view as final public fields. bind is the only factory and fails with a NullPointerException that
 * names the first required child it cannot find. No inflate method is offered, so callers inflate
 * the layout themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView textView;

    private ActionButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
            @NonNull ConstraintLayout container, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the value just
        // searched for. When both lookups succeed, the return inside exits first, so the throw
        // below runs only on failure.
        missingId: {
            id = 2131296498;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // container needs no lookup because it is the root itself, cast; it and getRoot return
            // the same object. A root of another type throws ClassCastException here, after the
            // button was already found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = 2131298078;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ActionButtonBinding((ConstraintLayout) rootView, button, container,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
