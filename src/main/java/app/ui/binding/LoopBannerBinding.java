/*
 * Binds one inflated layout with a ConstraintLayout root: four LinearLayouts, two text views, a
 * title view wrapped in TitleBarBinding and two LoopTextViews. bind looks them up in a fixed
 * nested order and returns an instance only when all nine children are found; both inflate
 * overloads inflate the layout and pass the root to bind. The nested title binding is built in the
 * middle of that order, before the two LoopTextViews are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.LoopTextView;

public final class LoopBannerBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    /**
     * A nested binding built from the view found by R.id.title, not a view itself.
     */
    public final TitleBarBinding titleBar;
    public final LoopTextView loopTextOne;
    public final LoopTextView loopTextTwo;

    private LoopBannerBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TitleBarBinding titleBarBinding, LoopTextView loopTextView, LoopTextView loopTextView2) {
        this.rootLayout = constraintLayout;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.fourthLayout = linearLayout4;
        this.labelOne = appCompatTextView;
        this.labelTwo = appCompatTextView2;
        this.titleBar = titleBarBinding;
        this.loopTextOne = loopTextView;
        this.loopTextTwo = loopTextView2;
    }

    /**
     * Each lookup sets i first, so the exception after the chain names the first missing child.
     * With all four layouts and both text views present but no title view, i equals R.id.title and
     * the message names that resource; the LoopTextViews are then never looked up.
     */
    public static LoopBannerBinding bind(View view) {
        int i = 2131297084;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = 2131297104;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = 2131297105;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    i = 2131297166;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout4 != null) {
                        i = 2131297792;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = 2131297835;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView2 != null) {
                                // This id comes from the app's R.
                                i = R.id.title;
                                View titleView = ViewBindings.findChildViewById(view, i);
                                if (titleView != null) {
                                    // The nested binding is created here, before the remaining two
                                    // lookups, so TitleBarBinding.bind runs even when a
                                    // LoopTextView later turns out to be missing and bind throws.
                                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleView);
                                    i = 2131298090;
                                    LoopTextView loopTextView = (LoopTextView) ViewBindings.findChildViewById(view, i);
                                    if (loopTextView != null) {
                                        i = 2131298091;
                                        LoopTextView loopTextView2 = (LoopTextView) ViewBindings.findChildViewById(view, i);
                                        if (loopTextView2 != null) {
                                            // The root is cast to ConstraintLayout only here,
                                            // after all nine lookups have succeeded.
                                            return new LoopBannerBinding((ConstraintLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, appCompatTextView, appCompatTextView2, titleBarBinding, loopTextView, loopTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LoopBannerBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach, leaving the caller to place getRoot() in a view
        // tree.
        return inflate(layoutInflater, null, false);
    }

    public static LoopBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects; adding it to viewGroup afterwards requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(2131493018, viewGroup, false);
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
