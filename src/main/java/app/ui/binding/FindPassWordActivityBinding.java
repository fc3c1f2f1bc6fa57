package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for find_pass_word_activity.xml. */
public final class FindPassWordActivityBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatButton btnSendCode;
    public final AppCompatButton btnSubmit;
    public final AppCompatCheckBox cbShowConfirmPassword;
    public final AppCompatCheckBox cbShowPassword;
    public final AppCompatEditText etAccount;
    public final AppCompatEditText etConfirmPassWord;
    public final AppCompatEditText etPassWord;
    public final AppCompatEditText etVerifyCode;
    public final TitleBarBinding includeTitle;

    private FindPassWordActivityBinding(
            ConstraintLayout root,
            AppCompatButton btnSendCode,
            AppCompatButton btnSubmit,
            AppCompatCheckBox cbShowConfirmPassword,
            AppCompatCheckBox cbShowPassword,
            AppCompatEditText etAccount,
            AppCompatEditText etConfirmPassWord,
            AppCompatEditText etPassWord,
            AppCompatEditText etVerifyCode,
            TitleBarBinding includeTitle
    ) {
        this.root = root;
        this.btnSendCode = btnSendCode;
        this.btnSubmit = btnSubmit;
        this.cbShowConfirmPassword = cbShowConfirmPassword;
        this.cbShowPassword = cbShowPassword;
        this.etAccount = etAccount;
        this.etConfirmPassWord = etConfirmPassWord;
        this.etPassWord = etPassWord;
        this.etVerifyCode = etVerifyCode;
        this.includeTitle = includeTitle;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static FindPassWordActivityBinding bind(View view) {
        int viewId = R.id.find_pass_word_activity_btn_send_code;

        missingId: {
        AppCompatButton btnSendCode = ViewBindings.findChildViewById(view, viewId);
        if (btnSendCode == null) {
            break missingId;
        }

        viewId = R.id.find_pass_word_activity_btn_submit;
        AppCompatButton btnSubmit = ViewBindings.findChildViewById(view, viewId);
        if (btnSubmit == null) {
            break missingId;
        }

        viewId = R.id.find_pass_word_activity_cb_show_confirm_password;
        AppCompatCheckBox cbShowConfirmPassword = ViewBindings.findChildViewById(view, viewId);
        if (cbShowConfirmPassword == null) {
            break missingId;
        }

        viewId = R.id.find_pass_word_activity_cb_show_password;
        AppCompatCheckBox cbShowPassword = ViewBindings.findChildViewById(view, viewId);
        if (cbShowPassword == null) {
            break missingId;
        }

        viewId = R.id.find_pass_word_activity_et_account;
        AppCompatEditText etAccount = ViewBindings.findChildViewById(view, viewId);
        if (etAccount == null) {
            break missingId;
        }

        viewId = R.id.find_pass_word_activity_et_confirm_pass_word;
        AppCompatEditText etConfirmPassWord = ViewBindings.findChildViewById(view, viewId);
        if (etConfirmPassWord == null) {
            break missingId;
        }

        viewId = R.id.find_pass_word_activity_et_pass_word;
        AppCompatEditText etPassWord = ViewBindings.findChildViewById(view, viewId);
        if (etPassWord == null) {
            break missingId;
        }

        viewId = R.id.find_pass_word_activity_et_verify_code;
        AppCompatEditText etVerifyCode = ViewBindings.findChildViewById(view, viewId);
        if (etVerifyCode == null) {
            break missingId;
        }

        viewId = R.id.find_pass_word_activity_include_title;
        View includeTitleView = ViewBindings.findChildViewById(view, viewId);
        if (includeTitleView == null) {
            break missingId;
        }
        TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);

        return new FindPassWordActivityBinding((ConstraintLayout) view, btnSendCode, btnSubmit, cbShowConfirmPassword, cbShowPassword, etAccount, etConfirmPassWord, etPassWord, etVerifyCode, includeTitle);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FindPassWordActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FindPassWordActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.find_pass_word_activity, parent, false);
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
