/*
 * Binds a row layout rooted in a ConstraintLayout that shows an image, a title, a subtitle and a
 * line view. inflate takes a LayoutInflater plus an optional parent and an attachment flag, and
 * passes the inflated root to bind. bind looks up four children by ID and reuses the root as the
 * container field. Binding stops with a NullPointerException naming the first ID that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Refers to the root view itself, assigned by a cast in bind rather than found by ID.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as a plain View, so any widget class under this ID is accepted without a narrower
     * cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    private ImageTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull ConstraintLayout container, @NonNull View line, @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.line = line;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists; a caller with no parent passes null and false.
     */
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; when attachment is requested it happens through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(2131493135, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296922;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a wrong root type throws ClassCastException
            // ahead of any missing-view error for the line, title or subtitle.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = 2131298159;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131298180;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Reached only when the image, line, title and subtitle lookups have all returned a
            // view.
            return new ImageTextRowBinding((ConstraintLayout) rootView, imageView, container, line, titleView,
                    subtitleView);
        }
        // Reached only through a break; the stored ID is resolved to its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
