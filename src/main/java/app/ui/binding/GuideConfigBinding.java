/*
 * Holds the views of the device setup guide page: a complete button, a device image and name, and
 * four rows for language, message notification, time format and weather, each with a layout and a
 * text view, plus a progress bar on the language row. inflate creates the guide_config layout
 * detached, adds it to the parent if asked, then calls bind. bind looks up the twelve children in
 * a fixed order, throws at the first absent one, and otherwise stores them with the root. getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for guide_config.xml. */
public final class GuideConfigBinding implements ViewBinding {
    /**
     * The ConstraintLayout passed to bind. The row layouts below are found beneath it.
     */
    private final ConstraintLayout root;

    public final AppCompatButton btnComplete;
    public final AppCompatImageView ivDevice;
    /**
     * The four row layouts are found separately from their text views, so a row and its text can
     * be handled on their own.
     */
    public final LinearLayout layoutLanguage;
    public final LinearLayout layoutMsgNotify;
    public final LinearLayout layoutTimeFormat;
    public final LinearLayout layoutWeather;
    public final ProgressBar progressLanguage;
    public final AppCompatTextView tvDeviceName;
    public final AppCompatTextView tvLanguage;
    public final AppCompatTextView tvMsgNotify;
    public final AppCompatTextView tvTimeFormat;
    public final AppCompatTextView tvWeather;

    private GuideConfigBinding(
            ConstraintLayout root,
            AppCompatButton btnComplete,
            AppCompatImageView ivDevice,
            LinearLayout layoutLanguage,
            LinearLayout layoutMsgNotify,
            LinearLayout layoutTimeFormat,
            LinearLayout layoutWeather,
            ProgressBar progressLanguage,
            AppCompatTextView tvDeviceName,
            AppCompatTextView tvLanguage,
            AppCompatTextView tvMsgNotify,
            AppCompatTextView tvTimeFormat,
            AppCompatTextView tvWeather
    ) {
        this.root = root;
        this.btnComplete = btnComplete;
        this.ivDevice = ivDevice;
        this.layoutLanguage = layoutLanguage;
        this.layoutMsgNotify = layoutMsgNotify;
        this.layoutTimeFormat = layoutTimeFormat;
        this.layoutWeather = layoutWeather;
        this.progressLanguage = progressLanguage;
        this.tvDeviceName = tvDeviceName;
        this.tvLanguage = tvLanguage;
        this.tvMsgNotify = tvMsgNotify;
        this.tvTimeFormat = tvTimeFormat;
        this.tvWeather = tvWeather;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static GuideConfigBinding bind(View view) {
        // viewId holds the id being searched at each step, so after a break it names exactly the
        // child that was not found.
        int viewId = R.id.guide_config_btn_complete;

        // A null result breaks out of this block to the throw below, skipping every later lookup
        // and the return. Example: if layoutWeather is missing, the first five checks pass, viewId
        // holds guide_config_layout_weather, and the progress bar and text views are never
        // searched.
        missingId: {
        AppCompatButton btnComplete = ViewBindings.findChildViewById(view, viewId);
        if (btnComplete == null) {
            break missingId;
        }

        viewId = R.id.guide_config_iv_device;
        AppCompatImageView ivDevice = ViewBindings.findChildViewById(view, viewId);
        if (ivDevice == null) {
            break missingId;
        }

        viewId = R.id.guide_config_layout_language;
        LinearLayout layoutLanguage = ViewBindings.findChildViewById(view, viewId);
        if (layoutLanguage == null) {
            break missingId;
        }

        viewId = R.id.guide_config_layout_msg_notify;
        LinearLayout layoutMsgNotify = ViewBindings.findChildViewById(view, viewId);
        if (layoutMsgNotify == null) {
            break missingId;
        }

        viewId = R.id.guide_config_layout_time_format;
        LinearLayout layoutTimeFormat = ViewBindings.findChildViewById(view, viewId);
        if (layoutTimeFormat == null) {
            break missingId;
        }

        viewId = R.id.guide_config_layout_weather;
        LinearLayout layoutWeather = ViewBindings.findChildViewById(view, viewId);
        if (layoutWeather == null) {
            break missingId;
        }

        // The only ProgressBar in the binding; like every other child, its absence aborts bind.
        viewId = R.id.guide_config_progress_language;
        ProgressBar progressLanguage = ViewBindings.findChildViewById(view, viewId);
        if (progressLanguage == null) {
            break missingId;
        }

        viewId = R.id.guide_config_tv_device_name;
        AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(view, viewId);
        if (tvDeviceName == null) {
            break missingId;
        }

        viewId = R.id.guide_config_tv_language;
        AppCompatTextView tvLanguage = ViewBindings.findChildViewById(view, viewId);
        if (tvLanguage == null) {
            break missingId;
        }

        viewId = R.id.guide_config_tv_msg_notify;
        AppCompatTextView tvMsgNotify = ViewBindings.findChildViewById(view, viewId);
        if (tvMsgNotify == null) {
            break missingId;
        }

        viewId = R.id.guide_config_tv_time_format;
        AppCompatTextView tvTimeFormat = ViewBindings.findChildViewById(view, viewId);
        if (tvTimeFormat == null) {
            break missingId;
        }

        // Last of twelve checks. Reaching the return requires every earlier lookup to have found
        // its view.
        viewId = R.id.guide_config_tv_weather;
        AppCompatTextView tvWeather = ViewBindings.findChildViewById(view, viewId);
        if (tvWeather == null) {
            break missingId;
        }

        // The cast to ConstraintLayout throws ClassCastException if the bound view has another
        // type, even when all twelve children exist.
        return new GuideConfigBinding((ConstraintLayout) view, btnComplete, ivDevice, layoutLanguage, layoutMsgNotify, layoutTimeFormat, layoutWeather, progressLanguage, tvDeviceName, tvLanguage, tvMsgNotify, tvTimeFormat, tvWeather);
        }

        // Reached only after a break. getResourceName gives the full package:type/entry form,
        // which the message then carries.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes a null parent, so the root's layout_* attributes are not turned into LayoutParams;
     * pass a parent to keep them.
     */
    public static GuideConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuideConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that bind receives the layout root, not the parent.
        View view = inflater.inflate(R.layout.guide_config, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // If bind throws, a view added just above stays attached to parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
