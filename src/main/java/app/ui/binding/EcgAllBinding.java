/*
 * Binds fifteen typed view fields of a layout whose root is a RelativeLayout. Fourteen are found
 * by id beneath the root, and one is the root itself. inflate creates the layout, adds it to a
 * parent only on request, and always passes the root to bind. bind checks ids in a fixed order and
 * either builds the binding or throws an error naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.healthy.ecg.view.ECGAllView;

public final class EcgAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ECGAllView ecgAllView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final RelativeLayout firstLayout;

  /**
   * Refers to the same object as rootView and getRoot(); bind takes it from the root rather than
   * looking it up.
   */
  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final TextView eighthText;

  private EcgAllBinding(@NonNull RelativeLayout rootView, @NonNull ECGAllView ecgAllView,
      @NonNull TextView firstText, @NonNull LinearLayout firstPanel,
      @NonNull LinearLayout secondPanel, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull LinearLayout thirdPanel,
      @NonNull RelativeLayout thirdLayout, @NonNull TextView eighthText) {
    this.rootView = rootView;
    this.ecgAllView = ecgAllView;
    this.firstText = firstText;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdPanel = thirdPanel;
    this.thirdLayout = thirdLayout;
    this.eighthText = eighthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the caller must attach getRoot() to a hierarchy itself.
   */
  @NonNull
  public static EcgAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcgAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params here; attaching is done by addView below, so bind
    // receives the new root, not the parent.
    View root = inflater.inflate(2131492947, parent, false);
    // A null parent is acceptable only when attachToParent is false, because parent is
    // dereferenced only on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcgAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break skips the constructor with id set to the failed lookup. For example, if the ECG
    // view is found but firstText is missing, the error names firstText's id and nothing after it
    // is checked.
    missingId: {
      id = 2131296738;
      ECGAllView ecgAllView = ViewBindings.findChildViewById(rootView, id);
      if (ecgAllView == null) {
        break missingId;
      }

      id = 2131296739;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297476;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = 2131297477;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = 2131297478;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297479;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297480;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131297481;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131297482;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131297483;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131297537;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // No lookup happens here. findChildViewById searches only beneath the root, so this field
      // takes the root itself. id is not reassigned, so this step can never produce the
      // missing-view error. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout secondLayout = (RelativeLayout) rootView;

      // The view under R.id.title is kept as a plain LinearLayout field instead of being wrapped
      // in a nested binding.
      id = R.id.title;
      LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = 2131297857;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131298180;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // Repeats the root cast for the private field, which the cast at secondLayout has already
      // shown to succeed.
      return new EcgAllBinding((RelativeLayout) rootView, ecgAllView, firstText, firstPanel,
          secondPanel, secondText, thirdText, fourthText, fifthText, sixthText, seventhText,
          firstLayout, secondLayout, thirdPanel, thirdLayout, eighthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
