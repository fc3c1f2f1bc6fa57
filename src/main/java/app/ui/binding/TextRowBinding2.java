/*
 * Binds a ConstraintLayout-rooted layout with three text views and a plain View; instances are
 * built only by bind, and the single inflate overload takes a parent argument and passes its
 * result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    /**
     * Typed as plain View, so bind takes whatever view carries its id without casting.
     */
    public final View divider;

    private TextRowBinding2(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view) {
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.valueText = appCompatTextView3;
        this.divider = view;
    }

    /**
     * The three text views and the divider are looked up in order, with i set before each; if only
     * the last lookup fails, i is 2131298304 and the exception names that resource.
     */
    public static TextRowBinding2 bind(View view) {
        int i = 2131298070;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = 2131298100;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                i = 2131298169;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView3 != null) {
                    i = 2131298304;
                    View dividerView = ViewBindings.findChildViewById(view, i);
                    if (dividerView != null) {
                        // The root is cast only after all four children are found, so a root of
                        // another type throws ClassCastException here.
                        return new TextRowBinding2((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, dividerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TextRowBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null when attachToParent is false, in which case no parent-derived
        // layout params are applied; with attachToParent true it must be non-null for addView.
        View inflate = layoutInflater.inflate(2131493154, viewGroup, false);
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
