/*
 * Binds a large layout to typed references: a title text, a confirm button, nine section
 * containers, an edit field, seven icons, a footer container with a divider line, a button row, a
 * frame, a TimeWheelLayout, an included title bar, two more text views and a LoopTextView. inflate
 * creates the layout and passes its root to bind. bind finds all 28 children in one fixed order
 * and builds the binding through the private constructor only if every lookup succeeds. A missing
 * child stops the chain and raises a NullPointerException naming that child's resource, so a
 * layout that drops an ID fails when the screen is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.LoopTextView;
import com.zaldevel.agmnexus.view.wheelview.widget.TimeWheelLayout;

public final class TimeWheelBinding implements ViewBinding {
    public final AppCompatButton confirmButton;
    /**
     * Found just before the divider; its null check and the divider's lookup share one condition
     * in bind.
     */
    public final ConstraintLayout footer;
    public final AppCompatEditText editText;
    /**
     * The nine section fields come from nine consecutive lookups in bind. sectionOne takes the
     * first result, and sectionTwo through sectionNine take the next eight in order, matching the
     * constructor's constraintLayout2 to constraintLayout10.
     */
    public final ConstraintLayout sectionEight;
    public final ConstraintLayout sectionFive;
    public final ConstraintLayout sectionFour;
    public final ConstraintLayout sectionNine;
    public final ConstraintLayout sectionOne;
    public final ConstraintLayout sectionSeven;
    public final ConstraintLayout sectionSix;
    public final ConstraintLayout sectionThree;
    public final ConstraintLayout sectionTwo;
    /**
     * Holds the view found under R.id.line. It is typed as plain View, so any view class under
     * that ID satisfies the binding.
     */
    public final View divider;
    /**
     * Private and reached only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout buttonRow;
    public final FrameLayout frame;
    public final LoopTextView loopText;
    /**
     * The seven icon fields are filled by seven consecutive lookups, in the same order as their
     * numbering.
     */
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconSix;
    public final AppCompatImageView iconSeven;
    /**
     * Not a view but a nested binding built from the child found under R.id.title, so the title
     * bar's own children are reached through this object.
     */
    public final TitleBarBinding titleBinding;
    /**
     * The first child bind looks up; it is separate from the title bar reached through
     * titleBinding.
     */
    public final AppCompatTextView titleText;
    public final TimeWheelLayout timeWheel;
    public final AppCompatTextView unitText;
    /**
     * valueText is the text view found right after the title bar, and unitText is the one after
     * it, passed to the constructor as textView2 and textView3.
     */
    public final AppCompatTextView valueText;

    /**
     * Parameters arrive in bind's lookup order, not in field declaration order. The body only
     * assigns each one once, so every field is final and set before the binding is returned.
     */
    private TimeWheelBinding(ConstraintLayout constraintLayout, AppCompatTextView textView, AppCompatButton button, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, AppCompatEditText editText, AppCompatImageView appCompatImageView1, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, ConstraintLayout constraintLayout11, View view, LinearLayout linearLayout, FrameLayout frameLayout, TimeWheelLayout timeWheelLayout, TitleBarBinding titleBarBinding, AppCompatTextView textView2, AppCompatTextView textView3, LoopTextView loopTextView) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.confirmButton = button;
        this.sectionOne = constraintLayout2;
        this.sectionTwo = constraintLayout3;
        this.sectionThree = constraintLayout4;
        this.sectionFour = constraintLayout5;
        this.sectionFive = constraintLayout6;
        this.sectionSix = constraintLayout7;
        this.sectionSeven = constraintLayout8;
        this.sectionEight = constraintLayout9;
        this.sectionNine = constraintLayout10;
        this.editText = editText;
        this.iconOne = appCompatImageView1;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.iconFour = appCompatImageView4;
        this.iconFive = appCompatImageView5;
        this.iconSix = appCompatImageView6;
        this.iconSeven = appCompatImageView7;
        this.footer = constraintLayout11;
        this.divider = view;
        this.buttonRow = linearLayout;
        this.frame = frameLayout;
        this.timeWheel = timeWheelLayout;
        this.titleBinding = titleBarBinding;
        this.valueText = textView2;
        this.unitText = textView3;
        this.loopText = loopTextView;
    }

    /**
     * Every lookup goes through ViewBindings.findChildViewById, which searches beneath view and
     * yields null when the ID is absent. Each null falls through the nested ifs to the single
     * throw at the end, so once one lookup fails no later ID is looked up.
     */
    public static TimeWheelBinding bind(View view) {
        // These two locals are declared up front because they are assigned inside && conditions,
        // where a local cannot be declared.
        View lineView;
        View titleView;
        // i holds the ID of the lookup in progress and is reassigned just before each call, so the
        // final throw can name the missing view. For example, if the edit field is missing, i
        // keeps that field's ID and no icon ID is ever assigned.
        int i = 2131296387;
        // Each result is cast to the expected class. A view of another class under the ID throws
        // ClassCastException here instead of reaching the missing-view message.
        AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (titleTextView != null) {
            i = 2131296499;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
            if (appCompatButton != null) {
                i = 2131296607;
                // Found under the first section ID and stored as sectionOne. The next eight
                // lookups use IDs that each exceed the previous one by one, and their results
                // become sectionTwo through sectionNine.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = 2131296624;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout2 != null) {
                        i = 2131296625;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout3 != null) {
                            i = 2131296626;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout4 != null) {
                                i = 2131296627;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout5 != null) {
                                    i = 2131296628;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout6 != null) {
                                        i = 2131296629;
                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout7 != null) {
                                            i = 2131296630;
                                            ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout8 != null) {
                                                i = 2131296631;
                                                ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout9 != null) {
                                                    i = 2131296794;
                                                    // The only AppCompatEditText in the binding; it is
                                                    // stored as editText.
                                                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatEditText != null) {
                                                        i = 2131297013;
                                                        // The first of seven icon lookups on consecutive
                                                        // IDs; the results are stored in order as iconOne
                                                        // through iconSeven.
                                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatImageView != null) {
                                                            i = 2131297014;
                                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                            if (appCompatImageView2 != null) {
                                                                i = 2131297015;
                                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                if (appCompatImageView3 != null) {
                                                                    i = 2131297016;
                                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (appCompatImageView4 != null) {
                                                                        i = 2131297017;
                                                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                        if (appCompatImageView5 != null) {
                                                                            i = 2131297018;
                                                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (appCompatImageView6 != null) {
                                                                                i = 2131297019;
                                                                                AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (appCompatImageView7 != null) {
                                                                                    i = 2131297048;
                                                                                    // The footer and the divider are checked in one &&
                                                                                    // condition. If the footer is null, the line lookup
                                                                                    // is skipped and i keeps the footer's ID, so the
                                                                                    // message names the footer, not the line.
                                                                                    ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                    // This id comes from the app's R.
                                                                                    if (constraintLayout10 != null && (lineView = ViewBindings.findChildViewById(view, (i = R.id.line))) != null) {
                                                                                        i = 2131297226;
                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (linearLayout != null) {
                                                                                            i = 2131297837;
                                                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (frameLayout != null) {
                                                                                                i = 2131297838;
                                                                                                TimeWheelLayout timeWheelLayout = (TimeWheelLayout) ViewBindings.findChildViewById(view, i);
                                                                                                // This uses the same short-circuit pairing: the
                                                                                                // title ID is assigned to i only when the
                                                                                                // TimeWheelLayout was found. The fully qualified R
                                                                                                // here is the same class as the R imported at the
                                                                                                // top.
                                                                                                if (timeWheelLayout != null && (titleView = ViewBindings.findChildViewById(view, (i = com.zaldevel.agmnexus.R.id.title))) != null) {
                                                                                                    // The title bar is bound at once, before the last
                                                                                                    // three lookups. If one of those then fails, this
                                                                                                    // nested binding is discarded along with everything
                                                                                                    // else.
                                                                                                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleView);
                                                                                                    i = 2131297867;
                                                                                                    // Found after the title bar and stored as valueText
                                                                                                    // through the constructor's textView2.
                                                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (appCompatTextView != null) {
                                                                                                        i = 2131298071;
                                                                                                        // Stored as unitText through the constructor's
                                                                                                        // textView3.
                                                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (appCompatTextView2 != null) {
                                                                                                            i = 2131298227;
                                                                                                            // The last lookup; only after it does bind build the
                                                                                                            // result.
                                                                                                            LoopTextView loopTextView = (LoopTextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (loopTextView != null) {
                                                                                                                // Reached only when all 28 lookups succeeded. The
                                                                                                                // root is cast here, last, so a root that is not a
                                                                                                                // ConstraintLayout passes every lookup and then
                                                                                                                // throws ClassCastException. The footer and divider
                                                                                                                // arguments follow the icons, matching the
                                                                                                                // constructor's signature.
                                                                                                                return new TimeWheelBinding((ConstraintLayout) view, titleTextView, appCompatButton, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, appCompatEditText, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, constraintLayout10, lineView, linearLayout, frameLayout, timeWheelLayout, titleBarBinding, appCompatTextView, appCompatTextView2, loopTextView);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for every failed lookup; getResourceName converts the ID left in i into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the layout's root gets no layout parameters generated from a
     * parent, and nothing is attached.
     */
    public static TimeWheelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TimeWheelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching, because its attaching form returns
        // the parent. bind needs the inflated root, so adding it to viewGroup is done by hand
        // afterwards.
        View viewInflate = layoutInflater.inflate(2131492895, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the cast root, the same view that was passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
