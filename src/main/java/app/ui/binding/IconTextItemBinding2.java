/*
 * Binds a small item layout: a ConstraintLayout root holding an image and an AppCompatTextView
 * caption. inflate builds the layout, and bind requires both children, otherwise throwing
 * NullPointerException with the missing one's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextItemBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView captionView;

    public final ImageView imageView;

    /**
     * Takes the image before the caption, the reverse of the field order.
     */
    private IconTextItemBinding2(ConstraintLayout rootView, ImageView imageView,
            AppCompatTextView captionView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.captionView = captionView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * This is the only inflate here, so callers always pass a parent and an attach flag. The
     * parent lends layout params, and addView attaches the view only when the flag is true.
     */
    public static IconTextItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493138, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTextItemBinding2 bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Checked before the caption, so if both are absent the message names this id.
            id = 2131296881;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131298018;
            AppCompatTextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            return new IconTextItemBinding2((ConstraintLayout) rootView, imageView, captionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
