/*
 * Binds a row layout with a ConstraintLayout root holding a plain View, a custom switch and three
 * text views. There is no single-argument inflate here, so callers always go through
 * inflateAttached and pass a parent, or null when not attaching. inflateAttached hands the
 * inflated root to bind, which finds the five children in order and throws if one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class SwitchRowBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;
  public final View line;
  public final CustomMaterialSwitch switchView;
  public final AppCompatTextView labelText;
  public final AppCompatTextView valueText;
  public final AppCompatTextView hintText;

  private SwitchRowBinding2(ConstraintLayout rootView, View line, CustomMaterialSwitch switchView,
      AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView hintText) {
    this.rootView = rootView;
    this.line = line;
    this.switchView = switchView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static SwitchRowBinding2 inflateAttached(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent is used only to build layout params; the view is not attached during inflation.
    View root = inflater.inflate(2131493150, parent, false);

    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding2 bind(
      @NonNull View rootView
  ) {
    View line;
    CustomMaterialSwitch switchView;
    AppCompatTextView labelText;
    AppCompatTextView valueText;
    AppCompatTextView hintText;

    int id;
    missingId: {
      // This id comes from the app's R.
      id = R.id.line;

      // Each step records its id before searching, so a break reports the first view that was
      // absent.
      line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) break missingId;

      id = 2131297301;

      // The lookup result is cast to CustomMaterialSwitch on assignment. A view of another class
      // under this id fails with ClassCastException.
      switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) break missingId;

      id = 2131298070;

      labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) break missingId;

      id = 2131298169;

      valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) break missingId;

      id = 2131298227;

      hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) break missingId;

      // All five views were found; the cast requires a ConstraintLayout root.
      return new SwitchRowBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, line,
          switchView, labelText, valueText, hintText);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
