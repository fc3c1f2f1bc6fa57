/*
 * Binds one inflated layout to typed fields: two buttons, a divider view and three text views
 * under a LinearLayout root. inflate calls inflateAttached with no parent. inflateAttached
 * inflates the layout and calls bind. bind looks up the six children in order and throws an
 * exception naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final AppCompatButton positiveButton;
  public final AppCompatButton negativeButton;
  public final View dividerView;
  public final TextView titleText;
  public final TextView messageText;
  public final TextView footerText;

  private DialogButtonsBinding(LinearLayout rootView, AppCompatButton positiveButton,
      AppCompatButton negativeButton, View dividerView, TextView titleText, TextView messageText,
      TextView footerText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull

  
  public static DialogButtonsBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  
  public static DialogButtonsBinding inflateAttached(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent is used only to create layout params; the view is never attached during
    // inflation.
    View root = inflater.inflate(2131493252, parent, false);

    // Attaching is done by hand and requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(
      @NonNull View rootView
  ) {
    AppCompatButton positiveButton;
    AppCompatButton negativeButton;
    View dividerView;
    TextView titleText;
    TextView messageText;
    TextView footerText;

    int id;
    // Each lookup records its id before searching. A break leaves id pointing at the first
    // required view that was not found.
    missingId: {
      id = 2131296441;

      // The generic lookup result is cast to AppCompatButton on assignment. A view with this id
      // but another class fails with ClassCastException.
      positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) break missingId;

      id = 2131296451;

      negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) break missingId;

      id = 2131297857;

      dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) break missingId;

      id = 2131297924;

      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;

      id = 2131298095;

      messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;

      id = 2131298180;

      footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) break missingId;

      // Runs only after all six views were found. The root must be a LinearLayout for the cast to
      // succeed.
      return new DialogButtonsBinding((android.widget.LinearLayout) rootView, positiveButton,
          negativeButton, dividerView, titleText, messageText, footerText);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
