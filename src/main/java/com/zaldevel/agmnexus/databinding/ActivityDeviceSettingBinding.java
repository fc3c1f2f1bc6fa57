/*
 * Wraps the inflated device-setting screen, whose root is a NestedScrollView, and gives typed
 * access to the screen's children and an included title bar binding. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order, then either builds an instance or throws
 * naming the first id it could not find. Instances come only from bind, so every view field holds
 * a child that was found under the root. Callers typically use getRoot() as the content view and
 * reach the children through the public fields.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

/** Binding for activity_device_setting.xml. */
public final class ActivityDeviceSettingBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(); it is the same view bind was given, cast to
     * NestedScrollView.
     */
    private final NestedScrollView root;

    public final AppCompatButton buttonSubmit;
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconStart;
    /**
     * Binding for an included layout, built from the include's root view rather than from a single
     * widget, so the include's own children are reached through it.
     */
    public final TitleBarBinding includedTitle;
    public final RecyclerView listFirst;
    public final RecyclerView listSecond;
    public final CustomMaterialSwitch switchView;
    public final AppCompatTextView textLabel;
    public final AppCompatTextView textValue;
    public final AppCompatTextView titleText;

    /**
     * Private, so bind is the only way to build an instance, and each view argument has already
     * passed a null check by then.
     */
    private ActivityDeviceSettingBinding(
            NestedScrollView root,
            AppCompatButton buttonSubmit,
            AppCompatImageView iconEnd,
            AppCompatImageView iconStart,
            TitleBarBinding includedTitle,
            RecyclerView listFirst,
            RecyclerView listSecond,
            CustomMaterialSwitch switchView,
            AppCompatTextView textLabel,
            AppCompatTextView textValue,
            AppCompatTextView titleText
    ) {
        this.root = root;
        this.buttonSubmit = buttonSubmit;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.includedTitle = includedTitle;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.switchView = switchView;
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.titleText = titleText;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityDeviceSettingBinding bind(View view) {
        // viewId always holds the id currently being looked up, so when a check breaks out of the
        // labelled block the throw after it reports exactly that id; it is set before the block so
        // it is assigned on every path to the throw.
        int viewId = R.id.activity_device_setting_button_submit;

        // A break from anywhere in this block skips the return and falls through to the throw
        // below; the block ends in return, so a successful run never reaches the throw.
        missingId: {
        AppCompatButton buttonSubmit = ViewBindings.findChildViewById(view, viewId);
        if (buttonSubmit == null) {
            break missingId;
        }

        viewId = R.id.activity_device_setting_icon_end;
        AppCompatImageView iconEnd = ViewBindings.findChildViewById(view, viewId);
        if (iconEnd == null) {
            break missingId;
        }

        viewId = R.id.activity_device_setting_icon_start;
        AppCompatImageView iconStart = ViewBindings.findChildViewById(view, viewId);
        if (iconStart == null) {
            break missingId;
        }

        viewId = R.id.activity_device_setting_included_title;
        // The include is fetched as a plain View and null-checked before TitleBarBinding.bind is
        // called, so the nested binding is built only once its root exists.
        View includedTitleView = ViewBindings.findChildViewById(view, viewId);
        if (includedTitleView == null) {
            break missingId;
        }
        TitleBarBinding includedTitle = TitleBarBinding.bind(includedTitleView);

        viewId = R.id.activity_device_setting_list_first;
        RecyclerView listFirst = ViewBindings.findChildViewById(view, viewId);
        if (listFirst == null) {
            break missingId;
        }

        viewId = R.id.activity_device_setting_list_second;
        RecyclerView listSecond = ViewBindings.findChildViewById(view, viewId);
        if (listSecond == null) {
            break missingId;
        }

        viewId = R.id.activity_device_setting_switch_view;
        CustomMaterialSwitch switchView = ViewBindings.findChildViewById(view, viewId);
        if (switchView == null) {
            break missingId;
        }

        viewId = R.id.activity_device_setting_text_label;
        AppCompatTextView textLabel = ViewBindings.findChildViewById(view, viewId);
        if (textLabel == null) {
            break missingId;
        }

        viewId = R.id.activity_device_setting_text_value;
        AppCompatTextView textValue = ViewBindings.findChildViewById(view, viewId);
        if (textValue == null) {
            break missingId;
        }

        viewId = R.id.activity_device_setting_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }

        // The root is cast only after all ten lookups succeed; a root that is not a
        // NestedScrollView fails here with ClassCastException rather than with the missing-view
        // message.
        return new ActivityDeviceSettingBinding((NestedScrollView) view, buttonSubmit, iconEnd, iconStart, includedTitle, listFirst, listSecond, switchView, textLabel, textValue, titleText);
        }

        // Reached only through a break. Example: if both icon_start and text_label are absent, the
        // lookups stop at icon_start, so the message names that id and text_label is never
        // checked.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityDeviceSettingBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the new view gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityDeviceSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because LayoutInflater.inflate with attach true
        // returns the parent instead of the inflated root. The parent still supplies layout
        // params, and the root is added by hand next, so bind receives the layout's own root.
        View view = inflater.inflate(R.layout.activity_device_setting, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
