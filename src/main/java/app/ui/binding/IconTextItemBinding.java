/*
 * Binds a small row layout rooted in a LinearLayout that pairs an image child with a text child,
 * both required; bind throws naming the first absent one, and inflate passes the new view to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class IconTextItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView iconImage;
    public final LinearLayout contentLayout;
    public final TextView labelText;

    private IconTextItemBinding(LinearLayout root, AppCompatImageView iconImage, LinearLayout contentLayout, TextView labelText) {
        this.rootView = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    public static IconTextItemBinding bind(View view) {
        // Holds the last id searched, so the throw reports the text child's id only when the image
        // was found first.
        int id;

        id = 2131296951;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296951);
        if (iconImage != null) {
            // The root cast sits between the two lookups, so a root that is not a LinearLayout
            // fails with ClassCastException only if the image child exists.
            LinearLayout root = (LinearLayout) view;

            id = 2131298022;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131298022);
            if (labelText != null) {
                // The root view also serves as the content layout
                return new IconTextItemBinding(root, iconImage, root, labelText);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
        ));
    }

    public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then attached by hand so bind receives the row root itself.
        View view = inflater.inflate(2131493120, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
