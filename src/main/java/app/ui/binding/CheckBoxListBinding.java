/*
 * Binds fifteen child views of one inflated layout, plus its ConstraintLayout root, to final
 * fields: three check boxes, three RelativeLayout rows, a LinearLayoutCompat, a plain View, a
 * LoopTextView and six text views. bind resolves all of them in one nested chain of lookups and
 * builds the instance only when every lookup succeeds; the inflate overloads inflate the layout
 * and pass its root to bind. The fields are public and final, so callers read views directly but
 * cannot swap them after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.ui.view.LoopTextView;

public final class CheckBoxListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final AppCompatCheckBox thirdCheckBox;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;
    public final LinearLayoutCompat buttonBar;
    /**
     * Typed as plain View, so bind does no cast for it and any view type with this id is accepted.
     */
    public final View divider;
    /**
     * A custom view type from the app; a child with this id that is not a LoopTextView makes bind
     * throw ClassCastException.
     */
    public final LoopTextView loopText;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;

    /**
     * Private, so instances exist only through bind, which passes only non-null views.
     */
    private CheckBoxListBinding(ConstraintLayout constraintLayout, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, AppCompatCheckBox appCompatCheckBox3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, LinearLayoutCompat linearLayoutCompat, View view, LoopTextView loopTextView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        this.rootLayout = constraintLayout;
        this.firstCheckBox = appCompatCheckBox;
        this.secondCheckBox = appCompatCheckBox2;
        this.thirdCheckBox = appCompatCheckBox3;
        this.firstRow = relativeLayout;
        this.secondRow = relativeLayout2;
        this.thirdRow = relativeLayout3;
        this.buttonBar = linearLayoutCompat;
        this.divider = view;
        this.loopText = loopTextView;
        this.labelOne = appCompatTextView;
        this.labelTwo = appCompatTextView2;
        this.labelThree = appCompatTextView3;
        this.labelFour = appCompatTextView4;
        this.labelFive = appCompatTextView5;
        this.labelSix = appCompatTextView6;
    }

    /**
     * Looks up the fifteen children in the order they are declared as fields, each step nested
     * inside the previous non-null check. i is reassigned just before every lookup, so when a
     * lookup returns null and control drops to the throw, i names exactly that child: if the first
     * two check boxes are found but the third is not, i is 2131296578 and the message carries its
     * resource name. Lookups after the missing one are never made.
     */
    public static CheckBoxListBinding bind(View view) {
        int i = 2131296572;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i);
        if (appCompatCheckBox != null) {
            i = 2131296574;
            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i);
            if (appCompatCheckBox2 != null) {
                i = 2131296578;
                AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i);
                if (appCompatCheckBox3 != null) {
                    i = 2131297050;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (relativeLayout != null) {
                        i = 2131297068;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout2 != null) {
                            i = 2131297086;
                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                            if (relativeLayout3 != null) {
                                i = 2131297128;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                if (linearLayoutCompat != null) {
                                    i = 2131297131;
                                    View dividerView = ViewBindings.findChildViewById(view, i);
                                    if (dividerView != null) {
                                        i = 2131297877;
                                        LoopTextView loopTextView = (LoopTextView) ViewBindings.findChildViewById(view, i);
                                        if (loopTextView != null) {
                                            i = 2131297878;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatTextView != null) {
                                                i = 2131297948;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatTextView2 != null) {
                                                    i = 2131297949;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatTextView3 != null) {
                                                        i = 2131298040;
                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatTextView4 != null) {
                                                            i = 2131298041;
                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                            if (appCompatTextView5 != null) {
                                                                i = 2131298183;
                                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                if (appCompatTextView6 != null) {
                                                                    // Arguments follow the constructor's parameter
                                                                    // order, which matches the lookup order; the root is
                                                                    // cast to ConstraintLayout only at this point, so a
                                                                    // root of another type fails here after all fifteen
                                                                    // lookups succeed.
                                                                    return new CheckBoxListBinding((ConstraintLayout) view, appCompatCheckBox, appCompatCheckBox2, appCompatCheckBox3, relativeLayout, relativeLayout2, relativeLayout3, linearLayoutCompat, dividerView, loopTextView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CheckBoxListBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the returned binding's root is detached and gets no
        // parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    public static CheckBoxListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the inflated root itself; when
        // attachToParent is true the root is added to viewGroup afterwards, which requires
        // viewGroup to be non-null.
        View inflate = layoutInflater.inflate(2131492906, viewGroup, false);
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
