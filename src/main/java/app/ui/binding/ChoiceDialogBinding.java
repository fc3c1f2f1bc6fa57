/*
 * Binds a dialog layout to public final fields: two buttons, two icons, two row layouts, a message
 * label and a nested title bar. inflate creates the tree from a fixed layout resource and hands it
 * to bind. bind checks the ids one after another in the order the fields are declared, and the
 * first one with no view ends in a NullPointerException that names it. The root must be a
 * ConstraintLayout, or the final cast fails.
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

public final class ChoiceDialogBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, which returns the concrete ConstraintLayout
   * type so callers need no cast.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull public final androidx.appcompat.widget.AppCompatButton positiveButton;

  @NonNull public final androidx.appcompat.widget.AppCompatButton negativeButton;

  @NonNull public final android.widget.ImageView leftIcon;

  @NonNull public final android.widget.ImageView rightIcon;

  @NonNull public final LinearLayout leftRow;

  @NonNull public final LinearLayout rightRow;

  @NonNull public final TitleBarBinding titleBar;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView messageLabel;

  private ChoiceDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatButton positiveButton, @NonNull androidx.appcompat.widget.AppCompatButton negativeButton, @NonNull android.widget.ImageView leftIcon, @NonNull android.widget.ImageView rightIcon, @NonNull LinearLayout leftRow, @NonNull LinearLayout rightRow, @NonNull TitleBarBinding titleBar, @NonNull androidx.appcompat.widget.AppCompatTextView messageLabel) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.titleBar = titleBar;
    this.messageLabel = messageLabel;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(2131493017, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The labeled block gives every lookup one failure path: a break skips the constructor call
    // and drops to the exception, with id still holding the id that failed.
    missingId: {
      id = R.id.positiveButton;
      androidx.appcompat.widget.AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      androidx.appcompat.widget.AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      android.widget.ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      android.widget.ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.leftRow;
      LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
      if (leftRow == null) {
        break missingId;
      }

      id = R.id.rightRow;
      LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
      if (rightRow == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = com.zaldevel.agmnexus.R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the title bar's root view is found here; its own children are resolved inside
      // TitleBarBinding.bind.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.messageLabel;
      androidx.appcompat.widget.AppCompatTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Neighbouring pairs share a type
      // (two buttons, two icons, two rows), so a swap would still compile but would bind the wrong
      // views.
      return new ChoiceDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          positiveButton, negativeButton, leftIcon, rightIcon, leftRow, rightRow, binding_titleBar,
          messageLabel);
    }
    // getResourceName returns the package:type/entry form. A missing message label, for example,
    // yields "Missing required view with ID: " followed by the app package and ":id/messageLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
