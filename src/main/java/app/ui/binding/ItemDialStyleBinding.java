/*
 * Gives typed access to the five children of a dial style item. inflate builds
 * R.layout.item_dial_style, optionally adds it to a parent, and then calls bind. bind resolves
 * each id in turn and either builds the binding or throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for item_dial_style.xml. */
public final class ItemDialStyleBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout clickableRoot;
    public final AppCompatImageView ivStyle;
    /**
     * Typed as plain View, so its lookup accepts a view of any class that has this id.
     */
    public final View selectedFrame;
    public final AppCompatImageView styleImage;
    public final AppCompatTextView tagView;

    private ItemDialStyleBinding(
            ConstraintLayout root,
            ConstraintLayout clickableRoot,
            AppCompatImageView ivStyle,
            View selectedFrame,
            AppCompatImageView styleImage,
            AppCompatTextView tagView
    ) {
        this.root = root;
        this.clickableRoot = clickableRoot;
        this.ivStyle = ivStyle;
        this.selectedFrame = selectedFrame;
        this.styleImage = styleImage;
        this.tagView = tagView;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ItemDialStyleBinding bind(View view) {
        // The first id is loaded before the block so that viewId always holds the id of the lookup
        // that just ran.
        int viewId = R.id.item_dial_style_clickable_root;

        missingId: {
        ConstraintLayout clickableRoot = ViewBindings.findChildViewById(view, viewId);
        if (clickableRoot == null) {
            break missingId;
        }

        viewId = R.id.item_dial_style_iv_style;
        AppCompatImageView ivStyle = ViewBindings.findChildViewById(view, viewId);
        if (ivStyle == null) {
            break missingId;
        }

        // The lookup result is typed View, so it can fail only by being absent, never by a class
        // mismatch.
        viewId = R.id.item_dial_style_selected_frame;
        View selectedFrame = ViewBindings.findChildViewById(view, viewId);
        if (selectedFrame == null) {
            break missingId;
        }

        viewId = R.id.item_dial_style_style_image;
        AppCompatImageView styleImage = ViewBindings.findChildViewById(view, viewId);
        if (styleImage == null) {
            break missingId;
        }

        viewId = R.id.item_dial_style_tag_view;
        AppCompatTextView tagView = ViewBindings.findChildViewById(view, viewId);
        if (tagView == null) {
            break missingId;
        }

        // Built only when all five lookups return non-null; the cast needs the top view of the
        // layout to be a ConstraintLayout.
        return new ItemDialStyleBinding((ConstraintLayout) view, clickableRoot, ivStyle, selectedFrame, styleImage, tagView);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemDialStyleBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemDialStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item itself, ready for bind,
        // whatever the caller's flag.
        View view = inflater.inflate(R.layout.item_dial_style, parent, false);
        if (attachToParent) {
            // With a true flag the parent must be non-null; the view is added before bind runs, so
            // a bind failure leaves it attached.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
