/*
 * Binds one inflated screen layout to typed references for a button, a page indicator, two text
 * views, an overlay view and a pager, and keeps the root ConstraintLayout separately. Each inflate
 * overload creates the layout and hands its root to bind. bind looks up every required child by
 * resource ID and throws if any is absent. Callers then read the public fields and use getRoot to
 * place the hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.ui.guide.view.PageIndicatorView;
import com.zaldevel.agmnexus.view.ViewPagerNoScroll;

public final class GuideBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    public final ConstraintLayout content;
    public final View overlay;
    public final AppCompatButton nextButton;
    public final PageIndicatorView pageIndicator;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ViewPagerNoScroll viewPager;

    private GuideBinding(ConstraintLayout constraintLayout, AppCompatButton button, PageIndicatorView pageIndicatorView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, View view, ViewPagerNoScroll viewPagerNoScroll) {
        this.rootView = constraintLayout;
        this.nextButton = button;
        this.pageIndicator = pageIndicatorView;
        this.content = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.overlay = view;
        this.viewPager = viewPagerNoScroll;
    }

    /**
     * Children are looked up in a fixed order (button, indicator, title, subtitle, overlay,
     * pager), and the first one missing stops the chain. The root is cast only after the first two
     * are found, so a root of another class throws ClassCastException at that point.
     */
    public static GuideBinding bind(View view) {
        // i is reassigned before each lookup, so on failure it still holds the ID that was not
        // found.
        int i = 2131296476;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = 2131297439;
            PageIndicatorView pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(view, i);
            if (pageIndicatorView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = 2131297784;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = 2131297785;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        View overlayView = ViewBindings.findChildViewById(view, (i = 2131297857));
                        if (overlayView != null) {
                            i = 2131298342;
                            ViewPagerNoScroll viewPagerNoScroll = (ViewPagerNoScroll) ViewBindings.findChildViewById(view, i);
                            if (viewPagerNoScroll != null) {
                                return new GuideBinding(constraintLayout, appCompatButton, pageIndicatorView, constraintLayout, textView, textView2, overlayView, viewPagerNoScroll);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static GuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false applies the parent's layout parameters without attaching, so the layout's
        // own root, not the parent, is returned and reaches bind.
        View viewInflate = layoutInflater.inflate(2131492954, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the root that bind cast from the inflated view.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
