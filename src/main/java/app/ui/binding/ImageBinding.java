/*
 * Binds a layout with a ConstraintLayout root and one required ImageView; only the three-argument
 * inflate is offered, alongside bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    /**
     * Refers to the same view as rootLayout; bind passes the root for both.
     */
    public final ConstraintLayout container;

    private ImageBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.iconImage = imageView;
        this.container = constraintLayout2;
    }

    /**
     * Only the ImageView is looked up; if it is missing, i still holds its id and the exception
     * names it.
     */
    public static ImageBinding bind(View view) {
        int i = 2131297026;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            return new ImageBinding((ConstraintLayout) view, imageView, (ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and attaches by hand, so viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(2131493128, viewGroup, false);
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
