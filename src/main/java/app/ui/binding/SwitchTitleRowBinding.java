/*
 * Binds a row with a line view, a switch, a subtitle, a value text and an included title, under a
 * ConstraintLayout root. Both inflate overloads create the layout and delegate to bind. bind looks
 * up each child in a fixed order, wraps the title root in its own binding, and throws a
 * NullPointerException naming the first id it cannot find. The resulting fields are final and
 * assigned once.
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

public final class SwitchTitleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final CustomMaterialSwitch toggleSwitch;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final TitleBinding titleBinding;

  @NonNull
  public final AppCompatTextView valueView;

  private SwitchTitleRowBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull CustomMaterialSwitch toggleSwitch, @NonNull AppCompatTextView subtitleView,
      @NonNull TitleBinding titleBinding, @NonNull AppCompatTextView valueView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.toggleSwitch = toggleSwitch;
    this.subtitleView = subtitleView;
    this.titleBinding = titleBinding;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchTitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row unattached and without parent layout params. The caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return is the row's root, which bind requires. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(2131492964, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchTitleRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The line view and the title are found through named R.id entries, the others by numeric
      // ids. In every case the id is set first so a break reports the right one.
      id = R.id.line1;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = 2131297301;
      CustomMaterialSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131297834;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBinding titleBinding = TitleBinding.bind(titleView);

      // Same id as titleView in IconTextRowBinding. Here it is exposed as valueView, and lookups
      // stay scoped to this root.
      id = 2131298070;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point. The cast requires a ConstraintLayout root
      // or throws ClassCastException.
      return new SwitchTitleRowBinding((ConstraintLayout) rootView, lineView, toggleSwitch,
          subtitleView, titleBinding, valueView);
    }
    // Converts the id that caused the break into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
