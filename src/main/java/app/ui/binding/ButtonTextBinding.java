/*
 * Wraps one inflated layout with a ConstraintLayout root and exposes its button and text view as
 * final fields; instances come only from bind, which both inflate overloads call after inflating.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatButton actionButton;
    public final TextView messageText;

    private ButtonTextBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, TextView textView) {
        this.rootLayout = constraintLayout;
        this.actionButton = appCompatButton;
        this.messageText = textView;
    }

    /**
     * Looks up the button, then the text view; i is updated before each lookup, so a missing text
     * view leaves i at 2131298002 and the exception names that resource.
     */
    public static ButtonTextBinding bind(View view) {
        int i = 2131296449;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = 2131298002;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ButtonTextBinding((ConstraintLayout) view, appCompatButton, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ButtonTextBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so no layout params from a parent are applied; the caller must
        // attach getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    public static ButtonTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is added by hand after inflating with attachToRoot false, so the inflater
        // returns the layout root rather than the parent.
        View inflate = layoutInflater.inflate(2131493090, viewGroup, false);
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
