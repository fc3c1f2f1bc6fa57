/*
 * Binds a LinearLayout row holding two required TextViews, either by inflating its layout or by
 * wrapping an existing root, and throws a NullPointerException naming the first child not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PairTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView infoText2;

    private PairTextBinding(LinearLayout root, TextView titleText, TextView infoText2) {
        this.rootView = root;
        this.titleText = titleText;
        this.infoText2 = infoText2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PairTextBinding bind(View view) {
        // If both views are missing, only the first is named, since the chain stops at the first
        // null.
        int id = 2131298019;
        TextView titleText = ViewBindings.findChildViewById(view, 2131298019);
        if (titleText != null) {
            id = 2131298020;
            TextView infoText2 = ViewBindings.findChildViewById(view, 2131298020);
            if (infoText2 != null) {
                return new PairTextBinding((LinearLayout) view, titleText, infoText2);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No one-argument overload exists, so callers pass a parent, or null together with
     * attachToParent false; true with a null parent makes addView throw.
     */
    public static PairTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131493131, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
