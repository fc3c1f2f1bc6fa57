/*
 * Holds typed references to the views of one inflated row that has a button, a switch, a header, a
 * content area, a detail text, a divider and an included title, so callers can reach them without
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * one that is absent. The only state is the final references set once in the private constructor,
 * so each instance belongs to exactly one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class ButtonSwitchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CustomMaterialSwitch toggleSwitch;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailText;

  /**
   * Wraps the included title view, so its inner children are reached through this nested binding.
   */
  @NonNull
  public final TitleBinding titleBinding;

  @NonNull
  public final View dividerView;

  private ButtonSwitchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull CustomMaterialSwitch toggleSwitch,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView detailText, @NonNull TitleBinding titleBinding,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.toggleSwitch = toggleSwitch;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.titleBinding = titleBinding;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, and bind needs
    // that root. A non-null parent still supplies layout params. If attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(2131492992, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSwitchRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id still holds the one that was not
      // found. For example, if only the switch is missing, the error names the switch's resource
      // and not the button's.
      id = 2131296499;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296599;
      CustomMaterialSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131297121;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297175;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297780;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Only the presence of the title's root is checked here. Its inner views are resolved by
      // TitleBinding.bind.
      TitleBinding titleBinding = TitleBinding.bind(titleView);

      id = 2131298313;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type raises
      // ClassCastException here.
      return new ButtonSwitchRowBinding((ConstraintLayout) rootView, actionButton, toggleSwitch,
          headerLayout, contentLayout, detailText, titleBinding, dividerView);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
