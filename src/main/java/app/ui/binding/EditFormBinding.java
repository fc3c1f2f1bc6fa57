/*
 * Binds a form screen rooted in a ConstraintLayout: five buttons, seven text inputs, a spinner, a
 * frame and a linear container, a plain divider view, thirteen text views and one included title
 * bar with its own binding. inflate creates the tree from a layout resource and passes its root to
 * bind, which resolves every required child by id in one pass. The result is either a binding
 * whose final fields point at the found views or a NullPointerException naming the first id that
 * had no match. Each bind call searches its given tree afresh, and instances share no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevel.agmnexus.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so each view it holds
 * was checked for null in bind.
 */
public final class EditFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting its argument, so the layout's root must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final Button fourthButton;

  public final Button fifthButton;

  /**
   * Typed as AppCompatEditText while the six other inputs are EditText, so the view at this id
   * must be that class or a subclass for the cast in bind to pass.
   */
  public final AppCompatEditText primaryEdit;

  public final EditText firstEdit;

  public final EditText secondEdit;

  public final EditText thirdEdit;

  public final EditText fourthEdit;

  public final EditText fifthEdit;

  public final EditText sixthEdit;

  public final FrameLayout frameLayout;

  /**
   * A plain View: bind applies no cast, so any view class at R.id.line is accepted.
   */
  public final View dividerView;

  public final LinearLayout formLayout;

  public final Spinner categorySpinner;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  public final TextView seventhLabel;

  public final TextView eighthLabel;

  /**
   * Nested binding created by TitleBarBinding.bind from the included view; the title bar's inner
   * views are reached through it.
   */
  public final TitleBarBinding titleBar;

  public final TextView summaryText;

  public final TextView hintText;

  public final TextView valueText;

  public final TextView noteText;

  public final TextView statusText;

  /**
   * Assigns the thirty arguments unchanged; their order must match the one call in bind, where
   * many adjacent parameters share a type.
   */
  private EditFormBinding(ConstraintLayout rootView, Button firstButton,
      Button secondButton, Button thirdButton, Button fourthButton,
      Button fifthButton, AppCompatEditText primaryEdit,
      EditText firstEdit, EditText secondEdit, EditText thirdEdit,
      EditText fourthEdit, EditText fifthEdit, EditText sixthEdit,
      FrameLayout frameLayout, View dividerView, LinearLayout formLayout,
      Spinner categorySpinner, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel, TextView fourthLabel, TextView fifthLabel,
      TextView sixthLabel, TextView seventhLabel, TextView eighthLabel,
      TitleBarBinding titleBar, TextView summaryText, TextView hintText,
      TextView valueText, TextView noteText, TextView statusText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.primaryEdit = primaryEdit;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
    this.fifthEdit = fifthEdit;
    this.sixthEdit = sixthEdit;
    this.frameLayout = frameLayout;
    this.dividerView = dividerView;
    this.formLayout = formLayout;
    this.categorySpinner = categorySpinner;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.titleBar = titleBar;
    this.summaryText = summaryText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.statusText = statusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates detached with no parent, so the root's layout attributes have no parent
   * to produce layout parameters.
   */
  public static EditFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself rather than
    // parent, which is what bind must receive; attaching is then done explicitly.
    View root = inflater.inflate(2131492922, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, including one from inflate above; the thirty lookups run
   * in a fixed order and stop at the first failure.
   */
  public static EditFormBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Because id is written just before each lookup, breaking out leaves the failing value in it:
    // if the spinner search returns null, id still equals 2131297691 and the exception names that
    // resource. When several views are absent, only the first in this order is reported.
    missingId: {
      id = 2131296542;
      // findChildViewById looks through each direct child's subtree and not rootView itself, and
      // returns null when rootView is not a ViewGroup; a view of a different class at the id makes
      // the cast throw ClassCastException.
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131296543;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131296545;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The lookups do not follow numeric id order; only the sequence in this block matters, as it
      // decides which absent view is reported.
      id = 2131296512;
      Button fourthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131296513;
      Button fifthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = 2131296780;
      AppCompatEditText primaryEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (primaryEdit == null) {
        break missingId;
      }

      id = 2131296782;
      EditText firstEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      id = 2131296796;
      EditText secondEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = 2131296787;
      EditText thirdEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdEdit == null) {
        break missingId;
      }

      id = 2131296788;
      EditText fourthEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthEdit == null) {
        break missingId;
      }

      id = 2131296789;
      EditText fifthEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthEdit == null) {
        break missingId;
      }

      id = 2131296790;
      EditText sixthEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (sixthEdit == null) {
        break missingId;
      }

      id = 2131296836;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = R.id.line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131297161;
      LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131297691;
      Spinner categorySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = 2131297760;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131297762;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131297768;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131297769;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131297773;
      TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131297774;
      TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = 2131297775;
      TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = 2131297776;
      TextView eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      // The title resource is written here with a fully qualified R, which is the same class as
      // the imported one; TitleBarBinding.bind runs only after the null check, so it never
      // receives null.
      id = com.zaldevel.agmnexus.R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = 2131298233;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131298234;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131298175;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131298176;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131298284;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded; with runs of Button, EditText and
      // TextView arguments side by side, a swapped pair still compiles and would bind views to the
      // wrong fields.
      return new EditFormBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, primaryEdit, firstEdit, secondEdit, thirdEdit,
          fourthEdit, fifthEdit, sixthEdit, frameLayout, dividerView, formLayout, categorySpinner,
          firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
          eighthLabel, binding_titleBar, summaryText, hintText, valueText, noteText, statusText);
    }
    // Reached only via a break; getResourceName turns the last assigned id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
