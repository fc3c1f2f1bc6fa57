/*
 * Binds a ConstraintLayout-rooted layout with two icons, a ConstraintLayout and a LinearLayout, a
 * divider view, a label and a LoopTextView. Its only inflate overload takes a non-null parent,
 * inflates detached, optionally attaches the root and then calls bind. bind looks up the seven
 * children in order, mixing two ids read from R with numeric ones. It throws a
 * NullPointerException naming the first id with no matching child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.LoopTextView;

public final class LoopTextBinding implements ViewBinding {
  /**
   * The root as cast in bind; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * Typed as plain View, so any view class under the line id binds without a cast failure.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final AppCompatTextView textLabel;

  /**
   * The view under its id must be a LoopTextView for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final LoopTextView loopText;

  private LoopTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull ConstraintLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull View lineDivider, @NonNull AppCompatTextView textLabel, @NonNull LoopTextView loopText) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.lineDivider = lineDivider;
    this.textLabel = textLabel;
    this.loopText = loopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the layout's own root comes back for bind; parent only contributes
    // layout params.
    View root = inflater.inflate(2131493141, parent, false);
    // parent.addView runs only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopTextBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // This id comes from the app's R.
      id = R.id.icon;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = 2131296964;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = 2131297093;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131297110;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // Reads the line id through the fully qualified R class; the lookup and null check work the
      // same as for the other ids.
      id = com.zaldevel.agmnexus.R.id.line;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = 2131298070;
      // Stored as textLabel; a view under this id must be an AppCompatTextView.
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = 2131298086;
      LoopTextView loopText = ViewBindings.findChildViewById(rootView, id);
      if (loopText == null) {
        break missingId;
      }

      // All seven views are non-null at this point; the root cast requires a ConstraintLayout.
      return new LoopTextBinding((ConstraintLayout) rootView, iconFirst, iconSecond, layoutFirst,
          layoutSecond, lineDivider, textLabel, loopText);
    }
    // id holds the last value assigned before the break, for example the divider's id when only
    // lineDivider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
