/*
 * Binds the form2 layout, a ConstraintLayout holding a connect title, a description, a code input
 * field, a disconnect button, two containers, two plain views named line and line1, five title
 * text views and a nested title bar. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves fourteen ids in order and stops at the first one that is absent. The
 * title bar is found as a plain view and then wrapped by TitleBarBinding.bind, so callers reach it
 * through the title field.
 */
package app.ui.binding;

import com.zaldevel.agmnexus.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView connectTitle;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatButton disconnectButton;

  @NonNull
  public final ConstraintLayout disconnectContainer;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final AppCompatEditText inputCode;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Holds a TitleBarBinding rather than a view; it is built by TitleBarBinding.bind from the view
   * found under the title id.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView titleTextView1;

  @NonNull
  public final AppCompatTextView titleTextView2;

  @NonNull
  public final AppCompatTextView titleTextView3;

  @NonNull
  public final AppCompatTextView titleTextView4;

  /**
   * Private, so instances exist only after bind has found every one of the fourteen ids.
   */
  private FormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView connectTitle, @NonNull AppCompatTextView description,
      @NonNull AppCompatButton disconnectButton, @NonNull ConstraintLayout disconnectContainer,
      @NonNull ConstraintLayout footerContainer, @NonNull AppCompatEditText inputCode,
      @NonNull View line, @NonNull View line1, @NonNull TitleBarBinding title,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView titleTextView1,
      @NonNull AppCompatTextView titleTextView2, @NonNull AppCompatTextView titleTextView3,
      @NonNull AppCompatTextView titleTextView4) {
    this.rootView = rootView;
    this.connectTitle = connectTitle;
    this.description = description;
    this.disconnectButton = disconnectButton;
    this.disconnectContainer = disconnectContainer;
    this.footerContainer = footerContainer;
    this.inputCode = inputCode;
    this.line = line;
    this.line1 = line1;
    this.title = title;
    this.titleTextView = titleTextView;
    this.titleTextView1 = titleTextView1;
    this.titleTextView2 = titleTextView2;
    this.titleTextView3 = titleTextView3;
    this.titleTextView4 = titleTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The returned root therefore gets no layout params
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout params without attaching.
    // parent.addView below runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the error path, with id holding the failing
    // view's id. For example, if input_code is absent, five lookups pass, the sixth breaks out
    // with id set to R.id.input_code, and the exception names that id.
    missingId: {
      id = R.id.connect_title;
      AppCompatTextView connectTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disconnect_button;
      AppCompatButton disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.disconnect_container;
      ConstraintLayout disconnectContainer = ViewBindings.findChildViewById(rootView, id);
      if (disconnectContainer == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.input_code;
      AppCompatEditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = com.zaldevel.agmnexus.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = com.zaldevel.agmnexus.R.id.title;
      // Kept as an untyped View because it is only passed on to TitleBarBinding.bind, not stored
      // directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the remaining five lookups, so whatever TitleBarBinding.bind does with this
      // view happens even if a later lookup here fails.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView1;
      AppCompatTextView titleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView1 == null) {
        break missingId;
      }

      id = R.id.titleTextView2;
      AppCompatTextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView3;
      AppCompatTextView titleTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView3 == null) {
        break missingId;
      }

      id = R.id.titleTextView4;
      AppCompatTextView titleTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FormBinding2((ConstraintLayout) rootView, connectTitle, description,
          disconnectButton, disconnectContainer, footerContainer, inputCode, line, line1,
          binding_title, titleTextView, titleTextView1, titleTextView2, titleTextView3,
          titleTextView4);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
