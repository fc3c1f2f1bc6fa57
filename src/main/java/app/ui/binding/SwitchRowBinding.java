/*
 * Binds a row layout rooted at a LinearLayoutCompat: an icon, a CustomMaterialSwitch, a nested
 * title bar binding and two text views. The one-argument inflate passes a null parent without
 * attaching, while the three-argument one inflates detached and attaches on request; both end in
 * bind. bind resolves the five ids in order, wraps the title view in a TitleBarBinding and throws
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class SwitchRowBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayoutCompat by bind's cast, so the layout's root must be of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Found by id and cast to CustomMaterialSwitch; a view of another class under that id throws
   * ClassCastException.
   */
  @NonNull
  public final CustomMaterialSwitch switchToggle;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  private SwitchRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull CustomMaterialSwitch switchToggle,
      @NonNull TitleBarBinding titleBar, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.switchToggle = switchToggle;
    this.titleBar = titleBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns this layout's root; attachment happens below
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(2131492952, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so a break leaves the failing one here for the message.
    int id;
    missingId: {
      id = 2131296912;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131297301;
      CustomMaterialSwitch switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after the title view was found, so TitleBarBinding.bind never gets null from
      // here.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = 2131297869;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131297959;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast fails if the root is not a LinearLayoutCompat.
      return new SwitchRowBinding((LinearLayoutCompat) rootView, imageIcon, switchToggle,
          binding_titleBar, textFirst, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
