/*
 * Binds a settings screen with a title bar, a switch, three ConstraintLayout sections, two image
 * views and twelve text views. bind looks up each child by id in a fixed nested order and records
 * the id of the current lookup, so one throw at the end can name the first missing view. The title
 * view is wrapped in a TitleBarBinding as soon as it is found, before the text views are searched,
 * and only that wrapper is stored. The inflate methods build the layout from a fixed id and hand
 * its root to bind.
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
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class SwitchSettingsBinding3 implements ViewBinding {
    /**
     * The view bind was called with, cast to ConstraintLayout. It is private and returned by
     * getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * The switch is the sixth lookup in bind. It is cast to CustomMaterialSwitch, so a view of
     * another class under its id fails with ClassCastException.
     */
    public final CustomMaterialSwitch materialSwitch;

    /**
     * Nested binding built from the title view inside bind. No field holds the raw title view;
     * callers reach it only through this wrapper.
     */
    public final TitleBarBinding titleBar;

    /**
     * textView1 to textView12 come from bind's locals appCompatTextView to appCompatTextView12.
     * The local with no number goes to textView1.
     */
    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public final AppCompatTextView textView3;

    public final AppCompatTextView textView4;

    public final AppCompatTextView textView5;

    public final AppCompatTextView textView6;

    public final AppCompatTextView textView7;

    public final AppCompatTextView textView8;

    public final AppCompatTextView textView9;

    public final AppCompatTextView textView10;

    public final AppCompatTextView textView11;

    public final AppCompatTextView textView12;

    /**
     * constraintLayout1 to constraintLayout3 take bind's first three lookups. Their constructor
     * parameters are named constraintLayout2 to constraintLayout4, because the first
     * ConstraintLayout parameter is the root.
     */
    public final ConstraintLayout constraintLayout1;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayout3;

    /**
     * imageView1 and imageView2 are the fourth and fifth lookups in bind. Both are cast to
     * AppCompatImageView.
     */
    public final AppCompatImageView imageView1;

    public final AppCompatImageView imageView2;

    /**
     * Parameters run: root, three layouts, two image views, switch, title binding, then the twelve
     * text views. bind must pass them in exactly this order, since many neighbouring parameters
     * share a type and a swap would still compile.
     */
    private SwitchSettingsBinding3(
        ConstraintLayout constraintLayout,
        ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,
        ConstraintLayout constraintLayout4,
        AppCompatImageView appCompatImageView,
        AppCompatImageView appCompatImageView2,
        CustomMaterialSwitch customMaterialSwitch,
        TitleBarBinding titleBarBinding,
        AppCompatTextView appCompatTextView,
        AppCompatTextView appCompatTextView2,
        AppCompatTextView appCompatTextView3,
        AppCompatTextView appCompatTextView4,
        AppCompatTextView appCompatTextView5,
        AppCompatTextView appCompatTextView6,
        AppCompatTextView appCompatTextView7,
        AppCompatTextView appCompatTextView8,
        AppCompatTextView appCompatTextView9,
        AppCompatTextView appCompatTextView10,
        AppCompatTextView appCompatTextView11,
        AppCompatTextView appCompatTextView12
    ) {
        this.rootView = constraintLayout;
        // Names shift by one here: parameter constraintLayout2 fills field constraintLayout1, and
        // so on, until constraintLayout4 fills constraintLayout3.
        this.constraintLayout1 = constraintLayout2;
        this.constraintLayout2 = constraintLayout3;
        this.constraintLayout3 = constraintLayout4;
        this.imageView1 = appCompatImageView;
        this.imageView2 = appCompatImageView2;
        this.materialSwitch = customMaterialSwitch;
        // Stores the wrapper bind built from the title view, not the view itself.
        this.titleBar = titleBarBinding;
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
        this.textView3 = appCompatTextView3;
        this.textView4 = appCompatTextView4;
        this.textView5 = appCompatTextView5;
        this.textView6 = appCompatTextView6;
        this.textView7 = appCompatTextView7;
        this.textView8 = appCompatTextView8;
        this.textView9 = appCompatTextView9;
        this.textView10 = appCompatTextView10;
        this.textView11 = appCompatTextView11;
        this.textView12 = appCompatTextView12;
    }

    /**
     * Each lookup sits inside the non-null check of the one before, and id is set just before each
     * search. A null result falls through every enclosing if to the single throw, with id naming
     * the view that was missing. The constructor runs only from the innermost block, so it never
     * receives a null.
     */
    public static SwitchSettingsBinding3 bind(View view) {
        int id = 2131296616;
        // findChildViewById searches the children of view and their subtrees and returns null when
        // the id is absent. A view of another class fails the cast.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296616);
        if (constraintLayout != null) {
            id = 2131296619;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296619);
            if (constraintLayout2 != null) {
                id = 2131296636;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296636);
                if (constraintLayout3 != null) {
                    id = 2131296912;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296912);
                    if (appCompatImageView != null) {
                        id = 2131296943;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296943);
                        if (appCompatImageView2 != null) {
                            id = 2131297301;
                            CustomMaterialSwitch customMaterialSwitch = (CustomMaterialSwitch) ViewBindings.findChildViewById(view, 2131297301);
                            if (customMaterialSwitch != null) {
                                // The title id comes from R rather than a literal, but id is set
                                // the same way, so a missing title is still reported by name.
                                id = R.id.title;
                                // Fetched as a plain View. TitleBarBinding.bind decides how it is
                                // typed.
                                View titleView = ViewBindings.findChildViewById(view, R.id.title);
                                if (titleView != null) {
                                    // Built before the text-view lookups. If TitleBarBinding.bind
                                    // throws, that happens ahead of any missing text view, and the
                                    // text views are never searched.
                                    TitleBarBinding bind = TitleBarBinding.bind(titleView);
                                    // The first text-view lookup. From here to the end, id names
                                    // text views only.
                                    id = 2131297869;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297869);
                                    if (appCompatTextView != null) {
                                        id = 2131297959;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297959);
                                        if (appCompatTextView2 != null) {
                                            id = 2131298006;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298006);
                                            if (appCompatTextView3 != null) {
                                                id = 2131298007;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298007);
                                                if (appCompatTextView4 != null) {
                                                    id = 2131298008;
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298008);
                                                    if (appCompatTextView5 != null) {
                                                        id = 2131298009;
                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298009);
                                                        if (appCompatTextView6 != null) {
                                                            // Example of the pattern: a view with id 2131298010
                                                            // must exist, or id stays 2131298010 and the message
                                                            // names it, leaving appCompatTextView7 to
                                                            // appCompatTextView12 unsearched.
                                                            id = 2131298010;
                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298010);
                                                            if (appCompatTextView7 != null) {
                                                                id = 2131298011;
                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298011);
                                                                if (appCompatTextView8 != null) {
                                                                    id = 2131298012;
                                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298012);
                                                                    if (appCompatTextView9 != null) {
                                                                        id = 2131298013;
                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298013);
                                                                        if (appCompatTextView10 != null) {
                                                                            // The last two lookups run 2131298277 before
                                                                            // 2131298222. Order comes from the nesting, not from
                                                                            // the id values, and the results go to textView11
                                                                            // and textView12 in that order.
                                                                            id = 2131298277;
                                                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298277);
                                                                            if (appCompatTextView11 != null) {
                                                                                id = 2131298222;
                                                                                AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298222);
                                                                                if (appCompatTextView12 != null) {
                                                                                    // The root is cast to ConstraintLayout only here,
                                                                                    // after every child and the title binding exist. A
                                                                                    // root of another class fails at this point with
                                                                                    // ClassCastException.
                                                                                    return new SwitchSettingsBinding3(
                                                                                        (ConstraintLayout) view,
                                                                                        constraintLayout,
                                                                                        constraintLayout2,
                                                                                        constraintLayout3,
                                                                                        appCompatImageView,
                                                                                        appCompatImageView2,
                                                                                        customMaterialSwitch,
                                                                                        bind,
                                                                                        appCompatTextView,
                                                                                        appCompatTextView2,
                                                                                        appCompatTextView3,
                                                                                        appCompatTextView4,
                                                                                        appCompatTextView5,
                                                                                        appCompatTextView6,
                                                                                        appCompatTextView7,
                                                                                        appCompatTextView8,
                                                                                        appCompatTextView9,
                                                                                        appCompatTextView10,
                                                                                        appCompatTextView11,
                                                                                        appCompatTextView12);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through appCompatTextView5 is found but nothing has id
        // 2131298009, id is 2131298009 here and getResourceName turns it into the resource name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and no attaching. The layout root gets no parent-derived layout params,
     * and the caller must add it to a hierarchy.
     */
    public static SwitchSettingsBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the root given to bind, typed as ConstraintLayout rather than View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SwitchSettingsBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root that bind expects.
        // Adding it by hand keeps that root as the value handed on, rather than the parent that an
        // attaching inflate would return.
        View inflate = layoutInflater.inflate(2131493000, viewGroup, false);
        if (attachToParent) {
            // Runs before bind, so viewGroup must be non-null here, and a view that then fails
            // bind is left attached.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
