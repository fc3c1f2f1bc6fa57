/*
 * Binds a layout rooted at a LinearLayout that holds a button, an icon, a ConstraintLayout, two
 * LinearLayout panels, a TabLayout and two included layouts. bind finds each child in order. The
 * header and footer includes are found as plain views and wrapped in a ProfileCardBinding and an
 * AvatarCardBinding, so their inner views are reached through those nested objects. Both inflate
 * overloads end in bind, and any missing child aborts with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class TabsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * A nested binding for the included header, built in bind from the include's root view.
   */
  @NonNull
  public final ProfileCardBinding header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TabLayout tabs;

  /**
   * A nested binding for the included footer; like header, it is not a View field.
   */
  @NonNull
  public final AvatarCardBinding footer;

  private TabsLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull ProfileCardBinding header, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout content, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull TabLayout tabs, @NonNull AvatarCardBinding footer) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.icon = icon;
    this.content = content;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.tabs = tabs;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is bound; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(2131492997, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296505;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296689;
      // The include is found as its root View only; its inner views are bound by
      // ProfileCardBinding on the next step.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs right after the null check, before the icon and later views are checked; anything
      // ProfileCardBinding.bind throws leaves this method with no TabsLayoutBinding built.
      ProfileCardBinding binding_header = ProfileCardBinding.bind(header);

      id = 2131296916;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297225;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131297664;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131297665;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131297741;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131298298;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is wrapped last, so it is the only child checked after it has been found as a
      // view.
      AvatarCardBinding binding_footer = AvatarCardBinding.bind(footer);

      // The cast requires a LinearLayout root, matching the getRoot return type.
      return new TabsLayoutBinding((LinearLayout) rootView, button, binding_header, icon, content,
          leftPanel, rightPanel, tabs, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
