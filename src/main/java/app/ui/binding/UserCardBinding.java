/*
 * Binds the user_card layout, a ConstraintLayout with a head image, a second circular image called
 * log, a name text view and a nested layout under cancel_button. bind looks up the four ids in
 * order. It wraps the cancel_button view with ClickableSpanListBinding.bind before continuing, so
 * callers use cancelButton as a binding, not as a view. Only the three-argument inflate exists
 * here, so callers always give a parent and an attach flag.
 */
package app.ui.binding;

import com.zaldevel.agmnexus.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this holds a ClickableSpanListBinding built from the view under
   * cancel_button.
   */
  @NonNull
  public final ClickableSpanListBinding cancelButton;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final CircleImageView log;

  @NonNull
  public final AppCompatTextView name;

  private UserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickableSpanListBinding cancelButton, @NonNull CircleImageView headImage,
      @NonNull CircleImageView log, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.headImage = headImage;
    this.log = log;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // Typed as View because it is only handed to ClickableSpanListBinding.bind.
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Runs before head_image is looked up, so it executes even when a later lookup ends in the
      // missing-view exception.
      ClickableSpanListBinding binding_cancelButton = ClickableSpanListBinding.bind(cancelButton);

      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.log;
      CircleImageView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new UserCardBinding((ConstraintLayout) rootView, binding_cancelButton, headImage,
          log, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
