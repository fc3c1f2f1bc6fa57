/*
 * Binds a layout rooted in a FrameLayout that holds three images, a nested FrameLayout, a
 * LinearLayout, a badge image, a divider and two labels. There are no included sub-bindings, so
 * every field is a plain view. inflate creates the root, optionally attaches it, and delegates to
 * bind. bind looks up the nine children in a fixed order and throws a NullPointerException naming
 * the first one absent. After construction the binding only holds these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaGridBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the ConstraintLayout roots of the other row bindings.
   * getRoot and the cast in bind depend on that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageRight;

  /**
   * A separate FrameLayout inside the root, distinct from rootView even though both share a type.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView imageBadge;

  /**
   * Found by a different id from the dividers in ButtonSwitchRowBinding and DetailScreenBinding,
   * so the name alone does not tell which layout element it is.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelPrimary;

  @NonNull
  public final TextView labelSecondary;

  private MediaGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageCenter, @NonNull ImageView imageRight,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearContainer,
      @NonNull ImageView imageBadge, @NonNull View dividerView, @NonNull TextView labelPrimary,
      @NonNull TextView labelSecondary) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.imageBadge = imageBadge;
    this.dividerView = dividerView;
    this.labelPrimary = labelPrimary;
    this.labelSecondary = labelSecondary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params applied and not placed anywhere. The caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated FrameLayout itself. Attachment is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493258, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is written before each lookup so a failure leaves it pointing at the missing view.
      // For example, if only the badge is missing, the message names the badge's resource.
      id = 2131296398;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131296446;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = 2131296455;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131297063;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297132;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131297615;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = 2131297857;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131298002;
      TextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimary == null) {
        break missingId;
      }

      id = 2131298180;
      TextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondary == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast requires the root to be a FrameLayout,
      // otherwise ClassCastException is thrown.
      return new MediaGridBinding((FrameLayout) rootView, imageLeft, imageCenter, imageRight,
          frameContainer, linearContainer, imageBadge, dividerView, labelPrimary, labelSecondary);
    }
    // Turns the leftover numeric id into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
