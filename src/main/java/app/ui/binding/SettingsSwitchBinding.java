/*
 * Binds a settings row layout to public final fields: a button, two compat rows, header and footer
 * layouts, a custom switch, a nested title bar, four text views and a divider. inflate creates the
 * tree and calls bind. bind looks each id up in the order the fields are declared and builds the
 * object only when all twelve are found. Otherwise it throws a NullPointerException naming the
 * first missing one. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class SettingsSwitchBinding implements ViewBinding {

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull public final androidx.appcompat.widget.AppCompatButton button;

  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat switchRow;

  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat detailRow;

  @NonNull public final LinearLayout headerLayout;

  @NonNull public final LinearLayout footerLayout;

  /**
   * Typed as the app's own switch class. The generic lookup result is cast on assignment, so a
   * view of another class under the toggle id throws ClassCastException.
   */
  @NonNull public final com.zaldevel.agmnexus.view.CustomMaterialSwitch toggle;

  /**
   * A nested binding rather than a view: bind finds the title bar's root view and wraps it with
   * TitleBarBinding.bind.
   */
  @NonNull public final TitleBarBinding titleBar;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView label;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView subtitle;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView value;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView hint;

  @NonNull public final android.view.View divider;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded.
   */
  private SettingsSwitchBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatButton button, @NonNull androidx.appcompat.widget.LinearLayoutCompat switchRow, @NonNull androidx.appcompat.widget.LinearLayoutCompat detailRow, @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout, @NonNull com.zaldevel.agmnexus.view.CustomMaterialSwitch toggle, @NonNull TitleBarBinding titleBar, @NonNull androidx.appcompat.widget.AppCompatTextView label, @NonNull androidx.appcompat.widget.AppCompatTextView subtitle, @NonNull androidx.appcompat.widget.AppCompatTextView value, @NonNull androidx.appcompat.widget.AppCompatTextView hint, @NonNull android.view.View divider) {
    this.rootView = rootView;
    this.button = button;
    this.switchRow = switchRow;
    this.detailRow = detailRow;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.toggle = toggle;
    this.titleBar = titleBar;
    this.label = label;
    this.subtitle = subtitle;
    this.value = value;
    this.hint = hint;
    this.divider = divider;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root itself; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(2131492904, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // A break here skips the constructor call and reaches the exception with id set to the view
    // that was not found.
    missingId: {
      id = R.id.button;
      androidx.appcompat.widget.AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.switchRow;
      androidx.appcompat.widget.LinearLayoutCompat switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }

      id = R.id.detailRow;
      androidx.appcompat.widget.LinearLayoutCompat detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.toggle;
      com.zaldevel.agmnexus.view.CustomMaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = com.zaldevel.agmnexus.R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the title bar's root is checked in this method; its inner views are looked up by
      // TitleBarBinding.bind.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.label;
      androidx.appcompat.widget.AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subtitle;
      androidx.appcompat.widget.AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.value;
      androidx.appcompat.widget.AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.hint;
      androidx.appcompat.widget.AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments must match the constructor's order. The four text views are adjacent and share a
      // type, so a swap would compile and bind the wrong views.
      return new SettingsSwitchBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, button,
          switchRow, detailRow, headerLayout, footerLayout, toggle, binding_titleBar, label, subtitle,
          value, hint, divider);
    }
    // id holds the id that failed; a missing divider, for example, yields a message ending in
    // ":id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
