/*
 * Binds the two text views of the item_text_pair layout, found under title_view and subtitle_view,
 * under a ConstraintLayout root. Callers either inflate the layout, which then calls bind, or call
 * bind on a root they already have. Only the three-argument inflate exists here, so every caller
 * supplies a parent, or null, and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class ItemTextPairBinding2 implements ViewBinding {

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    private final ConstraintLayout rootView;

    private ItemTextPairBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static ItemTextPairBinding2 bind(@NonNull View rootView) {
        // The title is looked up first. If both views are absent, the message names title_view and
        // subtitle_view is never searched.
        int id = R.id.title_view;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.subtitle_view;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                // The cast needs a ConstraintLayout root; another root type throws
                // ClassCastException.
                return new ItemTextPairBinding2((ConstraintLayout) rootView, title, subtitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ItemTextPairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is done separately by addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_text_pair, parent, false);
        if (attachToParent) parent.addView(root);
        return ItemTextPairBinding2.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
