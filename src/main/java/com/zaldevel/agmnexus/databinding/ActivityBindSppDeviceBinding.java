/*
 * Wraps the activity_bind_spp_device layout, whose fourteen views are found by bind and kept in
 * public final fields: a button, a content layout, four image views, seven text views and an
 * included title bar. inflate creates the layout and always ends in bind, so every path to a
 * binding checks all fourteen views. The root is kept privately and returned as a
 * ConstraintLayout.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_bind_spp_device.xml. */
public final class ActivityBindSppDeviceBinding implements ViewBinding {
    /**
     * Set only by the constructor, which bind calls after all lookups succeed.
     */
    private final ConstraintLayout root;

    public final AppCompatButton button;
    public final LinearLayout contentLayout;
    public final AppCompatImageView firstIcon;
    /**
     * section1 to section3 are three separate image views, each with its own ID, and none is
     * optional.
     */
    public final AppCompatImageView section1;
    public final AppCompatImageView section2;
    public final AppCompatImageView section3;
    public final AppCompatTextView statusText;
    public final AppCompatTextView stepThreeText;
    public final AppCompatTextView stepTwoText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView textView;
    public final AppCompatTextView tipText;
    /**
     * A nested binding object rather than a View.
     */
    public final TitleBarBinding titleBar;
    public final AppCompatTextView titleText;

    /**
     * Private, so the only ways to build one are bind and the inflate overloads that call it.
     */
    private ActivityBindSppDeviceBinding(
            ConstraintLayout root,
            AppCompatButton button,
            LinearLayout contentLayout,
            AppCompatImageView firstIcon,
            AppCompatImageView section1,
            AppCompatImageView section2,
            AppCompatImageView section3,
            AppCompatTextView statusText,
            AppCompatTextView stepThreeText,
            AppCompatTextView stepTwoText,
            AppCompatTextView subtitleText,
            AppCompatTextView textView,
            AppCompatTextView tipText,
            TitleBarBinding titleBar,
            AppCompatTextView titleText
    ) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.statusText = statusText;
        this.stepThreeText = stepThreeText;
        this.stepTwoText = stepTwoText;
        this.subtitleText = subtitleText;
        this.textView = textView;
        this.tipText = tipText;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityBindSppDeviceBinding bind(View view) {
        // The search starts at the button; viewId always holds the ID of the lookup in progress,
        // and that is what the failure message reads.
        int viewId = R.id.activity_bind_spp_device_button;

        missingId: {
        // findChildViewById searches below the given view, not the view itself, and returns null
        // when nothing matches. The result is typed by the assignment, so a view of another class
        // with this ID throws ClassCastException.
        AppCompatButton button = ViewBindings.findChildViewById(view, viewId);
        if (button == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, viewId);
        if (contentLayout == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_first_icon;
        AppCompatImageView firstIcon = ViewBindings.findChildViewById(view, viewId);
        if (firstIcon == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_section1;
        AppCompatImageView section1 = ViewBindings.findChildViewById(view, viewId);
        if (section1 == null) {
            break missingId;
        }

        // With section2 and tipText both absent, the break happens here and tipText is never
        // looked up; the message names section2.
        viewId = R.id.activity_bind_spp_device_section2;
        AppCompatImageView section2 = ViewBindings.findChildViewById(view, viewId);
        if (section2 == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_section3;
        AppCompatImageView section3 = ViewBindings.findChildViewById(view, viewId);
        if (section3 == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_status_text;
        AppCompatTextView statusText = ViewBindings.findChildViewById(view, viewId);
        if (statusText == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_step_three_text;
        AppCompatTextView stepThreeText = ViewBindings.findChildViewById(view, viewId);
        if (stepThreeText == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_step_two_text;
        AppCompatTextView stepTwoText = ViewBindings.findChildViewById(view, viewId);
        if (stepTwoText == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_subtitle_text;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, viewId);
        if (subtitleText == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_text_view;
        AppCompatTextView textView = ViewBindings.findChildViewById(view, viewId);
        if (textView == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_spp_device_tip_text;
        AppCompatTextView tipText = ViewBindings.findChildViewById(view, viewId);
        if (tipText == null) {
            break missingId;
        }

        // The title bar is the thirteenth lookup: it is found as a plain View, then bound with
        // TitleBarBinding.
        viewId = R.id.activity_bind_spp_device_title_bar;
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        // The last lookup; the binding is built only after it succeeds.
        viewId = R.id.activity_bind_spp_device_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }

        return new ActivityBindSppDeviceBinding((ConstraintLayout) view, button, contentLayout, firstIcon, section1, section2, section3, statusText, stepThreeText, stepTwoText, subtitleText, textView, tipText, titleBar, titleText);
        }

        // The shared failure path for all fourteen lookups. getResourceName turns viewId into a
        // name such as com.zaldevel.agmnexus:id/activity_bind_spp_device_tip_text.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The convenience form: no parent, and nothing is attached.
     */
    public static ActivityBindSppDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBindSppDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to inflate as false and applied afterwards with addView, so
        // parent, when given, only supplies layout parameters during inflation.
        View view = inflater.inflate(R.layout.activity_bind_spp_device, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root passed to bind, which was already cast to ConstraintLayout there.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
