/*
 * Wraps a row header laid out in a ConstraintLayout: an icon, two text views and an inner
 * ConstraintLayout for the row's content. bind resolves the four ids one after another against the
 * given view. On the first id it cannot find, it throws with that id's resource name. Otherwise it
 * returns a binding whose public fields expose those views, with the given view as the root.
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

/**
 * Binding for the header of a content row (inc_row_header).
 */
public final class RowHeaderBinding implements ViewBinding {
    /**
     * The same view that was handed to bind, returned by getRoot.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView titleView;
    /**
     * A ConstraintLayout nested below the root, separate from it; bind looks it up by its own id.
     */
    public final ConstraintLayout contentLayout;

    private RowHeaderBinding(
            ConstraintLayout root,
            AppCompatImageView iconView,
            AppCompatTextView titleText,
            AppCompatTextView titleView,
            ConstraintLayout contentLayout
    ) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static RowHeaderBinding bind(View view) {
        int viewId = R.id.row_header_icon_view;

        // Each null check below breaks out of this block. Control then skips the constructor call
        // and reaches the throw, with viewId naming the view that was absent.
        missingId: {
        // An icon of any class other than AppCompatImageView under this id makes the implicit cast
        // on assignment throw ClassCastException.
        AppCompatImageView iconView = ViewBindings.findChildViewById(view, viewId);
        if (iconView == null) {
            break missingId;
        }

        viewId = R.id.row_header_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }

        viewId = R.id.row_header_title_view;
        AppCompatTextView titleView = ViewBindings.findChildViewById(view, viewId);
        if (titleView == null) {
            break missingId;
        }

        viewId = R.id.row_header_content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, viewId);
        if (contentLayout == null) {
            break missingId;
        }

        // The root cast comes only after every lookup succeeds; if the view is not a
        // ConstraintLayout, a ClassCastException is raised here instead.
        return new RowHeaderBinding((ConstraintLayout) view, iconView, titleText, titleView, contentLayout);
        }

        // For example, if row_header_title_view is missing, the first two lookups succeed and the
        // third breaks out. The message then ends in the full resource name of that entry.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
