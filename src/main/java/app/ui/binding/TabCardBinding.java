/*
 * Binds a card layout with a ConstraintLayout root, finding a card, two text labels, a tab strip
 * and a divider by resource id and keeping them in public final fields. bind throws naming the
 * first child it cannot find, and both inflate overloads end there.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardView cardView;
    public final AppCompatTextView footerLabel;
    public final AppCompatTextView titleLabel;
    public final TabLayout tabLayout;
    public final View dividerView;

    private TabCardBinding(ConstraintLayout root, CardView cardView, AppCompatTextView footerLabel, AppCompatTextView titleLabel, TabLayout tabLayout, View dividerView) {
        this.rootView = root;
        this.cardView = cardView;
        this.footerLabel = footerLabel;
        this.titleLabel = titleLabel;
        this.tabLayout = tabLayout;
        this.dividerView = dividerView;
    }

    public static TabCardBinding bind(View view) {
        // Holds the id under search. The lookup order is card, footer label, tabs, divider, then
        // title label, which is not the field order, so a failure names the first absent view in
        // lookup order.
        int id;

        id = 2131296960;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131296960);
        if (cardView != null) {

            id = 2131296987;
            AppCompatTextView footerLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296987);
            if (footerLabel != null) {

                id = 2131297741;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131297741);
                if (tabLayout != null) {

                    id = 2131297857;
                    View dividerView = ViewBindings.findChildViewById(view, 2131297857);
                    if (dividerView != null) {

                        id = 2131298190;
                        AppCompatTextView titleLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298190);
                        if (titleLabel != null) {
                            // Arguments are put into the constructor's order, with titleLabel
                            // ahead of tabLayout; the root cast here is the final check and throws
                            // ClassCastException for a root that is not a ConstraintLayout.
                            return new TabCardBinding((ConstraintLayout) view, cardView, footerLabel, titleLabel, tabLayout, dividerView);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
        ));
    }

    public static TabCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the card root; attaching with a null parent makes
        // addView throw NullPointerException.
        View view = inflater.inflate(2131493238, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
