/*
 * Maps a ConstraintLayout-rooted layout to typed fields: three AppCompatButtons, an image, a
 * LinearLayout container, two nested ConstraintLayouts, three text views and a nested title bar
 * binding. Both inflate overloads end in bind, and the one-argument form gets there by passing a
 * null parent and no attachment. bind walks the eleven view ids in a fixed order and turns the
 * view under R.id.title into a TitleBarBinding. It constructs the instance only after every lookup
 * succeeded; the first failing id is named in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class DeviceSettingsBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFirst;

  @NonNull
  public final AppCompatButton buttonSecond;

  @NonNull
  public final AppCompatButton buttonThird;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutBody;

  /**
   * Nested binding built from the view under R.id.title; the title bar's own children are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private DeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFirst, @NonNull AppCompatButton buttonSecond,
      @NonNull AppCompatButton buttonThird, @NonNull AppCompatImageView imageIcon,
      @NonNull LinearLayout linearContainer, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutBody, @NonNull TitleBarBinding titleBar,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.imageIcon = imageIcon;
    this.linearContainer = linearContainer;
    this.layoutContent = layoutContent;
    this.layoutBody = layoutBody;
    this.titleBar = titleBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root rather than parent,
    // which bind needs.
    View root = inflater.inflate(2131493006, parent, false);
    // True is only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block knows which id failed.
    int id;
    missingId: {
      id = 2131296461;
      // The view's class is checked by the assignment's implicit cast: a view under this id that
      // is not an AppCompatButton throws ClassCastException instead of breaking.
      AppCompatButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = 2131296466;
      AppCompatButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = 2131296495;
      AppCompatButton buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = 2131297002;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131297174;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131297252;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131297254;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      // Looked up and null-checked like the others before TitleBarBinding.bind sees it, so that
      // method never receives null from here.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = 2131298002;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298179;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298202;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast requires a ConstraintLayout
      // root.
      return new DeviceSettingsBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond,
          buttonThird, imageIcon, linearContainer, layoutContent, layoutBody, binding_titleBar,
          textFirst, textSecond, textThird);
    }
    // For example, if layoutBody is absent, id was last set to its value, so its resource name
    // appears in the message even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
