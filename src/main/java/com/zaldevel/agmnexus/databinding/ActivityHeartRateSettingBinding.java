/*
 * Holds direct references to the views of the heart-rate settings screen so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind. bind looks up each
 * required child by resource id and wraps the included title bar in its own TitleBarBinding. It
 * builds the instance only when all eleven children are present, and otherwise throws naming the
 * first one it could not find. Every field is final and set once in the private constructor, so
 * the references never change after bind returns.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

/** Binding for activity_heart_rate_setting.xml. */
public final class ActivityHeartRateSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same view passed to bind, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final AppCompatButton btnSave;
    public final AppCompatImageView ivWarningValueArrows;
    public final LinearLayout llAutoHrView;
    public final LinearLayout llWarningView;
    /**
     * Binding of the included title bar layout rather than a plain view; the included layout's own
     * children are reached through its fields.
     */
    public final TitleBarBinding mToolBar;
    public final RadioButton rbAuto;
    /**
     * The lookup result is assigned to this custom switch type, so a layout that declares some
     * other widget under this id fails with ClassCastException in bind.
     */
    public final CustomMaterialSwitch sbWarning;
    public final AppCompatTextView tvWarningValue;
    public final AppCompatTextView tvWarningValueTitle;
    public final View vLine2;
    public final View vLine3;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * returned a non-null view.
     */
    private ActivityHeartRateSettingBinding(
            ConstraintLayout root,
            AppCompatButton btnSave,
            AppCompatImageView ivWarningValueArrows,
            LinearLayout llAutoHrView,
            LinearLayout llWarningView,
            TitleBarBinding mToolBar,
            RadioButton rbAuto,
            CustomMaterialSwitch sbWarning,
            AppCompatTextView tvWarningValue,
            AppCompatTextView tvWarningValueTitle,
            View vLine2,
            View vLine3
    ) {
        this.root = root;
        this.btnSave = btnSave;
        this.ivWarningValueArrows = ivWarningValueArrows;
        this.llAutoHrView = llAutoHrView;
        this.llWarningView = llWarningView;
        this.mToolBar = mToolBar;
        this.rbAuto = rbAuto;
        this.sbWarning = sbWarning;
        this.tvWarningValue = tvWarningValue;
        this.tvWarningValueTitle = tvWarningValueTitle;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityHeartRateSettingBinding bind(View view) {
        // viewId is reassigned before each lookup so that, when a lookup fails, it still holds the
        // missing id and the code after the block can name it.
        int viewId = R.id.activity_heart_rate_setting_btn_save;

        // Labeled block: every break missingId skips the return at its end and falls through to
        // the throw below; on success the return inside the block ends the method.
        missingId: {
        AppCompatButton btnSave = ViewBindings.findChildViewById(view, viewId);
        if (btnSave == null) {
            break missingId;
        }

        viewId = R.id.activity_heart_rate_setting_iv_warning_value_arrows;
        AppCompatImageView ivWarningValueArrows = ViewBindings.findChildViewById(view, viewId);
        if (ivWarningValueArrows == null) {
            break missingId;
        }

        viewId = R.id.activity_heart_rate_setting_ll_auto_hr_view;
        LinearLayout llAutoHrView = ViewBindings.findChildViewById(view, viewId);
        if (llAutoHrView == null) {
            break missingId;
        }

        viewId = R.id.activity_heart_rate_setting_ll_warning_view;
        LinearLayout llWarningView = ViewBindings.findChildViewById(view, viewId);
        if (llWarningView == null) {
            break missingId;
        }

        viewId = R.id.activity_heart_rate_setting_m_tool_bar;
        View mToolBarView = ViewBindings.findChildViewById(view, viewId);
        if (mToolBarView == null) {
            break missingId;
        }
        // Runs only after the include's root was found, so a missing include is reported with this
        // layout's id before its nested bind is attempted.
        TitleBarBinding mToolBar = TitleBarBinding.bind(mToolBarView);

        viewId = R.id.activity_heart_rate_setting_rb_auto;
        RadioButton rbAuto = ViewBindings.findChildViewById(view, viewId);
        if (rbAuto == null) {
            break missingId;
        }

        viewId = R.id.activity_heart_rate_setting_sb_warning;
        CustomMaterialSwitch sbWarning = ViewBindings.findChildViewById(view, viewId);
        if (sbWarning == null) {
            break missingId;
        }

        viewId = R.id.activity_heart_rate_setting_tv_warning_value;
        AppCompatTextView tvWarningValue = ViewBindings.findChildViewById(view, viewId);
        if (tvWarningValue == null) {
            break missingId;
        }

        viewId = R.id.activity_heart_rate_setting_tv_warning_value_title;
        AppCompatTextView tvWarningValueTitle = ViewBindings.findChildViewById(view, viewId);
        if (tvWarningValueTitle == null) {
            break missingId;
        }

        viewId = R.id.activity_heart_rate_setting_v_line2;
        View vLine2 = ViewBindings.findChildViewById(view, viewId);
        if (vLine2 == null) {
            break missingId;
        }

        viewId = R.id.activity_heart_rate_setting_v_line3;
        View vLine3 = ViewBindings.findChildViewById(view, viewId);
        if (vLine3 == null) {
            break missingId;
        }

        // The root is cast, so bind throws ClassCastException if the view passed in is not a
        // ConstraintLayout.
        return new ActivityHeartRateSettingBinding((ConstraintLayout) view, btnSave, ivWarningValueArrows, llAutoHrView, llWarningView, mToolBar, rbAuto, sbWarning, tvWarningValue, tvWarningValueTitle, vLine2, vLine3);
        }

        // Reached only through a break. For example, if btnSave is found but the arrows image is
        // not, viewId still holds the arrows id, and getResourceName turns it into a
        // package:id/entry name appended to the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Form with no parent: nothing is attached and the root gets no layout params from a
     * container.
     */
    public static ActivityHeartRateSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHeartRateSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the new layout root rather than
        // parent, which bind needs; parent, when given, still supplies layout params. With
        // attachToParent true, parent must not be null.
        View view = inflater.inflate(R.layout.activity_heart_rate_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root stored by the constructor; the covariant return type lets callers use it as
     * a ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
