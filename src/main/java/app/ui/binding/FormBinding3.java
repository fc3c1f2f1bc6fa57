/*
 * Binds a form layout rooted at a ConstraintLayout that holds a submit button, an EditText, a
 * LinearLayout, five TextViews, an included title bar, a helper text and a footer divider. Both
 * inflate overloads go through bind, which finds each child in a fixed order and stops at the
 * first one that is absent. The included title bar is not stored as a plain view. It is wrapped in
 * a TitleBarBinding, so its own children are reached through titleInclude.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class FormBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Typed as TextView, not EditText, like the four fields after it, so only TextView methods are
   * available on them without a cast.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView etCity;

  @NonNull
  public final TextView etCountry;

  @NonNull
  public final TextView etDate;

  @NonNull
  public final TextView etPhone;

  /**
   * Holds the nested binding built from the include's root view, not the view itself.
   */
  @NonNull
  public final TitleBarBinding titleInclude;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final View footerDivider;

  private FormBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton submitButton,
      @NonNull EditText etName, @NonNull LinearLayout formLayout, @NonNull TextView etAddress,
      @NonNull TextView etCity, @NonNull TextView etCountry, @NonNull TextView etDate,
      @NonNull TextView etPhone, @NonNull TitleBarBinding titleInclude,
      @NonNull AppCompatTextView helperText, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.etName = etName;
    this.formLayout = formLayout;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDate = etDate;
    this.etPhone = etPhone;
    this.titleInclude = titleInclude;
    this.helperText = helperText;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller must place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens explicitly and needs a
    // non-null parent, so true with null throws NullPointerException.
    View root = inflater.inflate(2131492943, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding3 bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error path, with id still
    // holding the failing value.
    missingId: {
      id = 2131296466;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131296741;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = 2131297158;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131297793;
      TextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = 2131297794;
      TextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = 2131297795;
      TextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = 2131297796;
      TextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = 2131297797;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = R.id.title;
      // Looked up as a plain View because only the include's root is needed at this point; its
      // inner views are handled by the nested bind on the next step.
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind is never handed null; any
      // exception it throws leaves this method before the helper text and divider are looked up.
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      id = 2131297897;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = 2131298313;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, to the constructor; the cast requires
      // a ConstraintLayout root.
      return new FormBinding3((ConstraintLayout) rootView, submitButton, etName, formLayout,
          etAddress, etCity, etCountry, etDate, etPhone, binding_titleInclude, helperText,
          footerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
