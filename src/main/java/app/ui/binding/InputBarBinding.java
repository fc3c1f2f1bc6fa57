/*
 * Binds an inflated input bar: a text input, three image icons and an action text, all children of
 * a ConstraintLayout root. inflate creates the view and passes it to bind. bind either returns a
 * binding with every field set or throws, naming the first missing child. The contentLayout field
 * and the root field refer to the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputBarBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Same object as root, because bind casts the passed view for both.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatEditText input;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final AppCompatTextView actionText;

    private InputBarBinding(
            ConstraintLayout root,
            ConstraintLayout contentLayout,
            AppCompatEditText input,
            AppCompatImageView iconOne,
            AppCompatImageView iconTwo,
            AppCompatImageView iconThree,
            AppCompatTextView actionText
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.input = input;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.actionText = actionText;
    }

    /**
     * The cast happens before any lookup, so a view of the wrong type fails with
     * ClassCastException before any missing children are checked. Children are then resolved in a
     * fixed order, with viewId updated ahead of each lookup. That way the exception after the
     * block reports the ID that was missing.
     */
    public static InputBarBinding bind(View view) {
        // The root view itself serves as the content layout.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        int viewId = 2131296772;

        missingId: {
        AppCompatEditText input = ViewBindings.findChildViewById(view, viewId);
        if (input == null) {
            break missingId;
        }

        viewId = 2131296873;

        AppCompatImageView iconOne = ViewBindings.findChildViewById(view, viewId);
        if (iconOne == null) {
            break missingId;
        }

        viewId = 2131296955;

        AppCompatImageView iconTwo = ViewBindings.findChildViewById(view, viewId);
        if (iconTwo == null) {
            break missingId;
        }

        viewId = 2131296973;

        AppCompatImageView iconThree = ViewBindings.findChildViewById(view, viewId);
        if (iconThree == null) {
            break missingId;
        }

        viewId = 2131298021;

        AppCompatTextView actionText = ViewBindings.findChildViewById(view, viewId);
        if (actionText == null) {
            break missingId;
        }

        return new InputBarBinding(
                (ConstraintLayout) view,
                contentLayout,
                input,
                iconOne,
                iconTwo,
                iconThree,
                actionText
        );
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only this three-argument form exists. The view is inflated unattached and added manually
     * when attachToParent is true, which requires a non-null parent.
     */
    public static InputBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131493140, parent, false);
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
