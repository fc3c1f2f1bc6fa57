/*
 * Binds a form layout whose root is a ConstraintLayout, locating eight child views by resource id
 * in a fixed order and storing them with the root in public final fields. Construction goes only
 * through bind, which either returns a fully populated binding or throws naming the first absent
 * id; both inflate overloads funnel into it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditFormBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView subtitleLabel;
    public final AppCompatEditText inputField;
    public final LinearLayout inputLayout;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final AppCompatTextView hintLabel;
    public final View dividerTop;
    public final View dividerBottom;

    private EditFormBinding2(
            ConstraintLayout root,
            AppCompatTextView titleLabel,
            AppCompatTextView subtitleLabel,
            AppCompatEditText inputField,
            LinearLayout inputLayout,
            ConstraintLayout leftLayout,
            ConstraintLayout rightLayout,
            AppCompatTextView hintLabel,
            View dividerTop,
            View dividerBottom
    ) {
        this.rootView = root;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.hintLabel = hintLabel;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static EditFormBinding2 bind(View view) {
        // Tracks the id being searched so the closing throw names the first view not found; the
        // root cast partway through the chain does not change it.
        int id;

        id = 2131296531;
        AppCompatTextView titleLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296531);
        if (titleLabel != null) {

            id = 2131296532;
            AppCompatTextView subtitleLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296532);
            if (subtitleLabel != null) {

                id = 2131296764;
                AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296764);
                if (inputField != null) {

                    id = 2131297053;
                    LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297053);
                    if (inputLayout != null) {

                        id = 2131297275;
                        ConstraintLayout leftLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297275);
                        if (leftLayout != null) {

                            // The root view itself is exposed as this field
                            ConstraintLayout rightLayout = (ConstraintLayout) view;

                            id = 2131298180;
                            AppCompatTextView hintLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298180);
                            if (hintLabel != null) {

                                id = 2131298320;
                                View dividerTop = ViewBindings.findChildViewById(view, 2131298320);
                                if (dividerTop != null) {

                                    id = 2131298321;
                                    View dividerBottom = ViewBindings.findChildViewById(view, 2131298321);
                                    if (dividerBottom != null) {
                                        // rightLayout is passed twice, once as root and once as
                                        // its own field, so getRoot() and rightLayout return the
                                        // same object; changing just one of the two arguments
                                        // would split them.
                                        return new EditFormBinding2(
                                                rightLayout,
                                                titleLabel,
                                                subtitleLabel,
                                                inputField,
                                                inputLayout,
                                                leftLayout,
                                                rightLayout,
                                                hintLabel,
                                                dividerTop,
                                                dividerBottom
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from any failed lookup; the message carries the resource name of the id set
        // last, for example the hint label's id when all five lookups before it succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
        ));
    }

    public static EditFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the inflated root, not the parent, comes back for bind; a true
        // attachToParent with a null parent makes addView throw NullPointerException.
        View view = inflater.inflate(2131493078, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root, which is also exposed as rightLayout.
        return rootView;
    }
}
