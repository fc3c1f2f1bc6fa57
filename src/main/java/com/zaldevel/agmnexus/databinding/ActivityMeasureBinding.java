/*
 * Keeps references to the measurement screen's views: a frame and a scroll view, six detail text
 * views, three icons, a panel, two buttons and the included title bar. bind looks up all fifteen
 * children of the given ConstraintLayout root in a fixed order, wraps the title bar include in a
 * TitleBarBinding, and either returns a fully populated instance or throws naming the first
 * missing id. Both inflate methods create the layout from its resource and pass the root to bind,
 * so every path to an instance runs the same checks.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_measure.xml. */
public final class ActivityMeasureBinding implements ViewBinding {
    /**
     * Root view as passed to bind; getRoot returns it, and it is the view searched for every field
     * below.
     */
    private final ConstraintLayout root;

    public final FrameLayout contentFrame;
    public final NestedScrollView contentScroll;
    /**
     * Six detail text views named by number words; bind looks them up alphabetically (five, four,
     * one, six, three, two), not in numeric order, so the one reported missing first follows that
     * sequence.
     */
    public final AppCompatTextView detailFive;
    public final AppCompatTextView detailFour;
    public final AppCompatTextView detailOne;
    public final AppCompatTextView detailSix;
    public final AppCompatTextView detailThree;
    public final AppCompatTextView detailTwo;
    /**
     * Three icons, looked up in the order first, second, third, after all the detail text views.
     */
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    public final LinearLayout panelThree;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    /**
     * Nested binding for the included title bar; it holds the include's root and its own children
     * rather than a single view.
     */
    public final TitleBarBinding titleBinding;

    /**
     * Private, so the only way to obtain an instance is through bind, which passes only non-null
     * arguments.
     */
    private ActivityMeasureBinding(
            ConstraintLayout root,
            FrameLayout contentFrame,
            NestedScrollView contentScroll,
            AppCompatTextView detailFive,
            AppCompatTextView detailFour,
            AppCompatTextView detailOne,
            AppCompatTextView detailSix,
            AppCompatTextView detailThree,
            AppCompatTextView detailTwo,
            AppCompatImageView iconFirst,
            AppCompatImageView iconSecond,
            AppCompatImageView iconThird,
            LinearLayout panelThree,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            TitleBarBinding titleBinding
    ) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.contentScroll = contentScroll;
        this.detailFive = detailFive;
        this.detailFour = detailFour;
        this.detailOne = detailOne;
        this.detailSix = detailSix;
        this.detailThree = detailThree;
        this.detailTwo = detailTwo;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.panelThree = panelThree;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleBinding = titleBinding;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityMeasureBinding bind(View view) {
        // Starts with the first id to check; each later step reassigns viewId just before its
        // lookup so the failure path can report it.
        int viewId = R.id.activity_measure_content_frame;

        // Every null check breaks out of this labeled block to the throw below; only the final
        // return leaves the method from inside it.
        missingId: {
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, viewId);
        if (contentFrame == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_content_scroll;
        NestedScrollView contentScroll = ViewBindings.findChildViewById(view, viewId);
        if (contentScroll == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_detail_five;
        AppCompatTextView detailFive = ViewBindings.findChildViewById(view, viewId);
        if (detailFive == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_detail_four;
        AppCompatTextView detailFour = ViewBindings.findChildViewById(view, viewId);
        if (detailFour == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_detail_one;
        AppCompatTextView detailOne = ViewBindings.findChildViewById(view, viewId);
        if (detailOne == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_detail_six;
        AppCompatTextView detailSix = ViewBindings.findChildViewById(view, viewId);
        if (detailSix == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_detail_three;
        AppCompatTextView detailThree = ViewBindings.findChildViewById(view, viewId);
        if (detailThree == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_detail_two;
        AppCompatTextView detailTwo = ViewBindings.findChildViewById(view, viewId);
        if (detailTwo == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_icon_first;
        AppCompatImageView iconFirst = ViewBindings.findChildViewById(view, viewId);
        if (iconFirst == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_icon_second;
        AppCompatImageView iconSecond = ViewBindings.findChildViewById(view, viewId);
        if (iconSecond == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_icon_third;
        AppCompatImageView iconThird = ViewBindings.findChildViewById(view, viewId);
        if (iconThird == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_panel_three;
        LinearLayout panelThree = ViewBindings.findChildViewById(view, viewId);
        if (panelThree == null) {
            break missingId;
        }

        // The two buttons are only found here; no listeners are attached to them.
        viewId = R.id.activity_measure_primary_button;
        AppCompatButton primaryButton = ViewBindings.findChildViewById(view, viewId);
        if (primaryButton == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_secondary_button;
        AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, viewId);
        if (secondaryButton == null) {
            break missingId;
        }

        viewId = R.id.activity_measure_title_binding;
        // Looked up as a plain View because the include's root type belongs to TitleBarBinding; it
        // is wrapped only once the lookup has succeeded.
        View titleBindingView = ViewBindings.findChildViewById(view, viewId);
        if (titleBindingView == null) {
            break missingId;
        }
        TitleBarBinding titleBinding = TitleBarBinding.bind(titleBindingView);

        // Arguments follow the constructor's parameter order; the cast throws ClassCastException
        // if the root is not a ConstraintLayout.
        return new ActivityMeasureBinding((ConstraintLayout) view, contentFrame, contentScroll, detailFive, detailFour, detailOne, detailSix, detailThree, detailTwo, iconFirst, iconSecond, iconThird, panelThree, primaryButton, secondaryButton, titleBinding);
        }

        // Example: if everything up to iconSecond is found but iconThird is missing, viewId holds
        // activity_measure_icon_third and the message ends with that resource name; panelThree and
        // later views are never checked.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * No parent, so the inflated root gets no layout params from a container.
     */
    public static ActivityMeasureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMeasureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root instead of parent, which bind needs;
        // attachment, if requested, happens afterwards and requires a non-null parent.
        View view = inflater.inflate(R.layout.activity_measure, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
