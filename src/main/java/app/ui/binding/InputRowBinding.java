/*
 * Binds an input row whose ConstraintLayout root holds one edit field and two text labels, all
 * required; bind looks them up in order and throws naming the first missing id, and inflate hands
 * the new view to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText inputField;
    public final AppCompatTextView leftLabel;
    public final AppCompatTextView rightLabel;

    private InputRowBinding(ConstraintLayout root, ConstraintLayout contentLayout, AppCompatEditText inputField, AppCompatTextView leftLabel, AppCompatTextView rightLabel) {
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    public static InputRowBinding bind(View view) {
        // Records the id being searched so the final throw names whichever of the three children
        // was absent first.
        int id;

        // The root is cast before any lookup, so a root of the wrong type fails at once with
        // ClassCastException, ahead of any missing-child check.
        ConstraintLayout root = (ConstraintLayout) view;

        id = 2131296772;
        AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296772);
        if (inputField != null) {

            id = 2131298021;
            AppCompatTextView leftLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298021);
            if (leftLabel != null) {

                id = 2131298026;
                AppCompatTextView rightLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298026);
                if (rightLabel != null) {
                    // The root view also serves as the content layout
                    return new InputRowBinding(root, root, inputField, leftLabel, rightLabel);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
        ));
    }

    public static InputRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row root itself for bind; a true flag
        // needs a non-null parent for addView.
        View view = inflater.inflate(2131493148, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
