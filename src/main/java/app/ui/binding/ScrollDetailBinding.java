/*
 * Binds a layout with a ConstraintLayout root that contains three text views, a scrolling
 * container, a content layout and a divider. inflate builds the view tree and hands its root to
 * bind. bind checks six children in a fixed order and passes them to the private constructor,
 * whose parameters match the field order. A missing child produces a NullPointerException naming
 * it, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actionView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    private ScrollDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView actionView, @NonNull LinearLayout contentLayout,
            @NonNull View dividerView, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.scrollView = scrollView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the root itself. When attachToParent is true, the root is attached
        // through addView, which requires a non-null parent.
        View root = inflater.inflate(2131493074, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = 2131296531;
            // The result is cast to AppCompatTextView at this assignment, so a layout that
            // declares another class under this id fails with ClassCastException rather than the
            // missing-view exception.
            AppCompatTextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = 2131296532;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131297053;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The layout must declare a NestedScrollView, or a subclass, here; a plain ScrollView
            // would fail the cast at this line.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131298180;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131298321;
            // dividerView is typed as plain View, so any view class with this id satisfies the
            // lookup.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The arguments are reordered from lookup order into constructor order; actionView,
            // subtitleView and titleView share a type, so mixing them up would compile.
            return new ScrollDetailBinding((ConstraintLayout) rootView, actionView, contentLayout,
                    dividerView, scrollView, subtitleView, titleView);
        }
        // Example: if actionView and subtitleView are found but contentLayout is missing, id holds
        // contentLayout's id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
