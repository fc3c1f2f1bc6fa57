/*
 * Binds a compact row of a switch, a content LinearLayout and an included title, under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind checks each
 * child in order and either returns a binding of final references or throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class SwitchRowBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialSwitch toggleSwitch;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding over the included title. Its inner views are accessed through it rather than as
   * fields here.
   */
  @NonNull
  public final TitleBinding titleBinding;

  private SwitchRowBinding3(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialSwitch toggleSwitch, @NonNull LinearLayout contentLayout,
      @NonNull TitleBinding titleBinding) {
    this.rootView = rootView;
    this.toggleSwitch = toggleSwitch;
    this.contentLayout = contentLayout;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRowBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the result the new root rather than the parent. addView is
    // called only when asked and then needs a non-null parent.
    View root = inflater.inflate(2131492905, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296594;
      CustomMaterialSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // Same id as contentLayout in ButtonSwitchRowBinding. Each lookup is confined to this root,
      // so the shared id does not conflict.
      id = 2131297175;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Only the include's root is checked before this wrap. Its inner views are resolved by
      // TitleBinding.bind.
      TitleBinding titleBinding = TitleBinding.bind(titleView);

      // The cast requires a ConstraintLayout root.
      return new SwitchRowBinding3((ConstraintLayout) rootView, toggleSwitch, contentLayout,
          titleBinding);
    }
    // Runs only after a break. id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
