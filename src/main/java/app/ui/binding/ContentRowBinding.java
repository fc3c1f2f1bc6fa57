/*
 * Wraps an already-inflated row view and exposes its required child views as typed final fields.
 * bind looks up each child by ID in a fixed order. It stops at the first absent one and throws an
 * exception that names it, so an instance is built only when every child is found. The header
 * child is wrapped in its own RowHeaderBinding, and the root view also fills the actionsLayout
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentRowBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it to the same LinearLayoutCompat object as actionsLayout.
     */
    private final LinearLayoutCompat rootLayout;

    public final AppCompatImageView leadingImage;
    public final ImageView iconView;
    public final RowHeaderBinding headerBinding;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat actionsLayout;
    public final LinearLayout detailsLayout;
    public final AppCompatTextView captionText;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * already checked for null.
     */
    private ContentRowBinding(LinearLayoutCompat rootLayout, AppCompatImageView leadingImage,
                              ImageView iconView, RowHeaderBinding headerBinding,
                              ConstraintLayout contentLayout, LinearLayoutCompat actionsLayout,
                              LinearLayout detailsLayout, AppCompatTextView captionText) {
        this.rootLayout = rootLayout;
        this.leadingImage = leadingImage;
        this.iconView = iconView;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.detailsLayout = detailsLayout;
        this.captionText = captionText;
    }

    public static ContentRowBinding bind(View root) {
        // Holds the ID of the lookup in progress, so on failure the message names the first
        // missing view. For example, if leadingImage is found but iconView is not, id is
        // 2131296945 when the chain stops.
        int id = 2131296923;

        // findChildViewById searches below root and returns null when nothing matches. Its generic
        // result is cast to the variable's type, so a view with this ID but another type throws
        // ClassCastException instead of reaching the missing-view message.
        AppCompatImageView leadingImage = ViewBindings.findChildViewById(root, 2131296923);
        if (leadingImage != null) {
            id = 2131296945;
            ImageView iconView = ViewBindings.findChildViewById(root, 2131296945);
            if (iconView != null) {
                id = 2131297070;
                View headerView = ViewBindings.findChildViewById(root, 2131297070);
                if (headerView != null) {
                    // The header's own children are resolved by RowHeaderBinding.bind before the
                    // remaining lookups run.
                    RowHeaderBinding header = RowHeaderBinding.bind(headerView);
                    id = 2131297080;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, 2131297080);
                    if (contentLayout != null) {
                        // The root is cast only after four lookups have succeeded; a root that is
                        // not a LinearLayoutCompat fails with ClassCastException at this point.
                        LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
                        id = 2131297266;
                        LinearLayout detailsLayout = ViewBindings.findChildViewById(root, 2131297266);
                        if (detailsLayout != null) {
                            id = 2131297924;
                            AppCompatTextView caption = ViewBindings.findChildViewById(root, 2131297924);
                            if (caption != null) {
                                // rootLayout is passed twice, filling both the root field and
                                // actionsLayout with one view.
                                return new ContentRowBinding(rootLayout, leadingImage, iconView, header,
                                        contentLayout, rootLayout, detailsLayout, caption);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // full package:type/entry name for the exception message.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }
}
