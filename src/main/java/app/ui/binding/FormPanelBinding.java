/*
 * Binds a LinearLayoutCompat-rooted form layout to typed references for sixteen child views. These
 * are image views, text views, a button, two check boxes, two edit texts, two plain View dividers,
 * a LinearLayout and an included title bar wrapped as TitleBarBinding. inflate creates the view
 * tree and passes its root to bind. bind looks each child up in a fixed order and builds the
 * instance only when all of them exist; otherwise it throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final AppCompatEditText input1;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final AppCompatEditText input2;

  @NonNull
  public final TitleBarBinding titleInclude;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The parameter order differs from the field order. The check boxes and edit texts come in
   * same-typed pairs, so swapping checkBox1 with checkBox2 or input1 with input2 in a call would
   * compile yet bind the wrong widgets.
   */
  private FormPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatCheckBox checkBox1,
      @NonNull AppCompatCheckBox checkBox2, @NonNull AppCompatEditText input1,
      @NonNull AppCompatEditText input2, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatImageView iconImage,
      @NonNull TitleBarBinding titleInclude, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView valueText, @NonNull TextView footerText,
      @NonNull View divider, @NonNull View divider2) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.detailText = detailText;
    this.confirmButton = confirmButton;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.input1 = input1;
    this.input2 = input2;
    this.labelText = labelText;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.titleInclude = titleInclude;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.footerText = footerText;
    this.divider = divider;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so parent only supplies layout
    // params; the optional attach follows.
    View root = inflater.inflate(2131493181, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each view found is held in a local and used only after the whole chain passes, so nothing
      // reaches the instance until every lookup has succeeded.
      id = 2131296371;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131296377;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131296484;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296589;
      AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = 2131296598;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = 2131296773;
      AppCompatEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = 2131296774;
      AppCompatEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = 2131296940;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131296972;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131296983;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This include is located by a numeric ID. Its root is handed to TitleBarBinding.bind, which
      // resolves the title bar's own children.
      id = 2131297131;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      id = 2131297210;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298095;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131298116;
      // Typed as a plain TextView, so any TextView subclass with this ID is accepted; a view that
      // is not a TextView fails the implicit cast on assignment.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131298313;
      // Typed as View, so whatever widget carries this ID is accepted without a cast failure; the
      // same holds for divider2 below.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298318;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat runs last, after all sixteen lookups have passed.
      return new FormPanelBinding((LinearLayoutCompat) rootView, closeIcon, detailText,
          confirmButton, checkBox1, checkBox2, input1, input2, labelText, messageText, iconImage,
          binding_titleInclude, contentLayout, valueText, footerText, divider, divider2);
    }
    // id holds the last value assigned before the break. If only divider2 is absent, for example,
    // id is 2131298318 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
