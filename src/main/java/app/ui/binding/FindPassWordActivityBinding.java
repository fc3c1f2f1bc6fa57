/*
 * Holds the views of the password reset form, inflated from find_pass_word_activity. inflate
 * creates the layout detached, adds it to the parent if asked, then calls bind. bind looks up nine
 * children by one id array. It throws at the first id not found, and otherwise casts each found
 * view by its position in that array. The title bar is wrapped in its own TitleBarBinding, so its
 * views are reached through includeTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * The password reset form: account, verification code with its send button, the new password
 * twice with show toggles, the submit button and the title bar.
 */
public final class FindPassWordActivityBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * A nested binding built from the included title bar view, not the view itself.
   */
  @NonNull
  public final TitleBarBinding includeTitle;
  @NonNull
  public final EditText etAccount;
  @NonNull
  public final EditText etVerifyCode;
  @NonNull
  public final Button btnSendCode;
  @NonNull
  public final EditText etPassWord;
  @NonNull
  public final CheckBox cbShowPassword;
  @NonNull
  public final EditText etConfirmPassWord;
  @NonNull
  public final CheckBox cbShowConfirmPassword;
  @NonNull
  public final Button btnSubmit;

  private FindPassWordActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding includeTitle,
      @NonNull EditText etAccount, @NonNull EditText etVerifyCode, @NonNull Button btnSendCode,
      @NonNull EditText etPassWord, @NonNull CheckBox cbShowPassword, @NonNull EditText etConfirmPassWord,
      @NonNull CheckBox cbShowConfirmPassword, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.etAccount = etAccount;
    this.etVerifyCode = etVerifyCode;
    this.btnSendCode = btnSendCode;
    this.etPassWord = etPassWord;
    this.cbShowPassword = cbShowPassword;
    this.etConfirmPassWord = etConfirmPassWord;
    this.cbShowConfirmPassword = cbShowConfirmPassword;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPassWordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPassWordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind always gets the layout root; parent, when given,
    // still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.find_pass_word_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing child. */
  @NonNull
  public static FindPassWordActivityBinding bind(@NonNull View rootView) {
    // The order of ids must match the index casts in the constructor call below. Example: position
    // 3 is the send-code button and is cast to Button as views[3].
    int[] ids = {R.id.find_pass_word_activity_include_title, R.id.find_pass_word_activity_et_account, R.id.find_pass_word_activity_et_verify_code, R.id.find_pass_word_activity_btn_send_code, R.id.find_pass_word_activity_et_pass_word,
        R.id.find_pass_word_activity_cb_show_password, R.id.find_pass_word_activity_et_confirm_pass_word, R.id.find_pass_word_activity_cb_show_confirm_password, R.id.find_pass_word_activity_btn_submit};
    View[] views = new View[ids.length];
    // Stops at the first null. Example: if the verification code field is missing, i is 2 when the
    // throw runs, and later ids are never searched.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // A view of an unexpected type at any index, or a non-LinearLayout root, fails here with
    // ClassCastException.
    return new FindPassWordActivityBinding((LinearLayout) rootView, TitleBarBinding.bind(views[0]),
        (EditText) views[1], (EditText) views[2], (Button) views[3], (EditText) views[4],
        (CheckBox) views[5], (EditText) views[6], (CheckBox) views[7], (Button) views[8]);
  }
}
