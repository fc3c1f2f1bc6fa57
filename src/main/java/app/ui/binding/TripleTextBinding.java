/*
 * Wraps a ConstraintLayout with three required AppCompatTextViews, which bind looks up in a fixed
 * order. inflate creates the layout, attaches it to the parent when asked, then binds it. Any
 * missing child ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripleTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView infoText2;
    public final AppCompatTextView infoText3;

    /**
     * All three parameters share one type, so only their position in the call in bind decides
     * which field gets which view.
     */
    private TripleTextBinding(ConstraintLayout root, AppCompatTextView titleText, AppCompatTextView infoText2, AppCompatTextView infoText3) {
        this.rootView = root;
        this.titleText = titleText;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TripleTextBinding bind(View view) {
        // id is advanced before each lookup. For example, with titleText found and infoText2
        // missing, the message names infoText2's ID and infoText3 is never looked up.
        int id = 2131298254;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, 2131298254);
        if (titleText != null) {
            id = 2131298255;
            AppCompatTextView infoText2 = ViewBindings.findChildViewById(view, 2131298255);
            if (infoText2 != null) {
                id = 2131298261;
                AppCompatTextView infoText3 = ViewBindings.findChildViewById(view, 2131298261);
                if (infoText3 != null) {
                    return new TripleTextBinding((ConstraintLayout) view, titleText, infoText2, infoText3);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Only this three-argument form exists. If attachToParent is true, parent must be non-null for
     * addView, and the root is attached before bind checks its children.
     */
    public static TripleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131493158, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
