/*
 * Gives typed access to the write_off_activity layout: three buttons, a check box, a password
 * field and its LinearLayout, a text view, a ViewFlipper and an included title bar held as a
 * TitleBarBinding. inflate builds the layout and passes its root to bind. bind looks up the nine
 * views in order and throws a NullPointerException naming the first id it cannot find; on success
 * the private constructor stores them in final fields.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for write_off_activity.xml. */
public final class WriteOffActivityBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; another root type fails with
     * ClassCastException.
     */
    private final ConstraintLayout root;

    public final AppCompatButton btnAgree;
    public final AppCompatButton btnConfirm;
    public final AppCompatButton btnNext;
    public final AppCompatCheckBox cbAgree;
    public final AppCompatEditText etPassword;
    public final LinearLayout passwordLayout;
    /**
     * A TitleBarBinding built from the include's root, not the include view itself.
     */
    public final TitleBarBinding titleBar;
    public final AppCompatTextView tvAgreement;
    public final ViewFlipper viewFlipper;

    private WriteOffActivityBinding(
            ConstraintLayout root,
            AppCompatButton btnAgree,
            AppCompatButton btnConfirm,
            AppCompatButton btnNext,
            AppCompatCheckBox cbAgree,
            AppCompatEditText etPassword,
            LinearLayout passwordLayout,
            TitleBarBinding titleBar,
            AppCompatTextView tvAgreement,
            ViewFlipper viewFlipper
    ) {
        this.root = root;
        this.btnAgree = btnAgree;
        this.btnConfirm = btnConfirm;
        this.btnNext = btnNext;
        this.cbAgree = cbAgree;
        this.etPassword = etPassword;
        this.passwordLayout = passwordLayout;
        this.titleBar = titleBar;
        this.tvAgreement = tvAgreement;
        this.viewFlipper = viewFlipper;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static WriteOffActivityBinding bind(View view) {
        // viewId is reassigned before each lookup, so after a break it holds the id of the first
        // absent view, which the message after the block names.
        int viewId = R.id.write_off_activity_btn_agree;

        // Lookups follow the field order, alphabetical by field name, with the title bar include
        // seventh; only a run that finds all nine views returns.
        missingId: {
        AppCompatButton btnAgree = ViewBindings.findChildViewById(view, viewId);
        if (btnAgree == null) {
            break missingId;
        }

        viewId = R.id.write_off_activity_btn_confirm;
        AppCompatButton btnConfirm = ViewBindings.findChildViewById(view, viewId);
        if (btnConfirm == null) {
            break missingId;
        }

        viewId = R.id.write_off_activity_btn_next;
        AppCompatButton btnNext = ViewBindings.findChildViewById(view, viewId);
        if (btnNext == null) {
            break missingId;
        }

        viewId = R.id.write_off_activity_cb_agree;
        AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(view, viewId);
        if (cbAgree == null) {
            break missingId;
        }

        viewId = R.id.write_off_activity_et_password;
        AppCompatEditText etPassword = ViewBindings.findChildViewById(view, viewId);
        if (etPassword == null) {
            break missingId;
        }

        viewId = R.id.write_off_activity_password_layout;
        LinearLayout passwordLayout = ViewBindings.findChildViewById(view, viewId);
        if (passwordLayout == null) {
            break missingId;
        }

        viewId = R.id.write_off_activity_title_bar;
        // The include is looked up as a plain View by the id set on the include tag; if it is
        // absent, it is reported like any other view.
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        // Built as soon as the include is found, before the last two lookups. If one of those then
        // fails, this binding is dropped and the exception is thrown.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        viewId = R.id.write_off_activity_tv_agreement;
        AppCompatTextView tvAgreement = ViewBindings.findChildViewById(view, viewId);
        if (tvAgreement == null) {
            break missingId;
        }

        viewId = R.id.write_off_activity_view_flipper;
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(view, viewId);
        if (viewFlipper == null) {
            break missingId;
        }

        // Arguments follow the constructor's order. Several share a type, so swapping two, such as
        // btnAgree and btnNext, would still compile.
        return new WriteOffActivityBinding((ConstraintLayout) view, btnAgree, btnConfirm, btnNext, cbAgree, etPassword, passwordLayout, titleBar, tvAgreement, viewFlipper);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static WriteOffActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WriteOffActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root for bind, while parent
        // still supplies the layout params. Attaching below needs a non-null parent and happens
        // before bind.
        View view = inflater.inflate(R.layout.write_off_activity, parent, false);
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
