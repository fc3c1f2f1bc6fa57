/*
 * Binds a row of a title text, a LinearLayout and two value texts, under a ConstraintLayout root.
 * It has no included sub-bindings. There is only the three-argument inflate, so callers always
 * give the parent and attach flag. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned binding always has all four
 * fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  private TextRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleView,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstValue,
      @NonNull TextView secondValue) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated row itself instead of the parent. Any attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493126, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id before each lookup means a failed lookup leaves id set to that view. For
      // example, if only secondValue is missing, the message names its resource.
      id = 2131296951;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297256;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298003;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = 2131298004;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      // Reached only after all four views are found. The cast requires the root to be a
      // ConstraintLayout.
      return new TextRowBinding((ConstraintLayout) rootView, titleView, contentLayout, firstValue,
          secondValue);
    }
    // Entered only through a break. The resource name gives a readable message in place of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
