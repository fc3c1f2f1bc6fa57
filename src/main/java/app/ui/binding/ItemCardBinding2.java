/*
 * Binds a card layout with a ConstraintLayout root: an action button, title and subtitle texts, an
 * icon, an inner ConstraintLayout, a footer LinearLayout, a badge text and two dividers. inflate
 * builds the tree, and bind resolves all nine children in a fixed order before the private
 * constructor stores them. Any missing child ends bind with a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final AppCompatImageView iconView;

    /**
     * Found by id like the other children; getRoot returns the outer layout, not this one.
     */
    public final ConstraintLayout cardLayout;

    public final AppCompatTextView subtitleView;

    public final LinearLayout footerLayout;

    public final AppCompatTextView titleView;

    public final TextView badgeView;

    /**
     * Typed as plain View, so any view class at that id is accepted.
     */
    public final View bottomDivider;

    public final View topDivider;

    /**
     * Parameters follow the lookup order in bind rather than the field order.
     */
    private ItemCardBinding2(ConstraintLayout rootView, Button actionButton,
            AppCompatTextView titleView, AppCompatTextView subtitleView,
            AppCompatImageView iconView, ConstraintLayout cardLayout, LinearLayout footerLayout,
            TextView badgeView, View topDivider, View bottomDivider) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.footerLayout = footerLayout;
        this.badgeView = badgeView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemCardBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so a given parent only supplies layout params. addView
        // attaches when asked, and that path needs a non-null parent.
        View root = inflater.inflate(2131493065, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardBinding2 bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The first null ends the search, so later views go unchecked, and the message names
            // one id even when several are missing. Each generic lookup is cast to the declared
            // type on assignment, so a view of another class at an id throws ClassCastException
            // instead.
            id = 2131296517;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296531;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131296532;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131296951;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131297053;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = 2131297275;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131298022;
            TextView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = 2131298320;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = 2131298321;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout root.
            return new ItemCardBinding2((ConstraintLayout) rootView, actionButton, titleView, subtitleView, iconView, cardLayout, footerLayout, badgeView, topDivider, bottomDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
