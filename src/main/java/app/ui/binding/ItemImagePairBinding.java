/*
 * Binds a layout with a left image, a right image and a text label under a LinearLayout root. bind
 * finds the two images and the label by id, throws a NullPointerException naming the first one
 * absent, and takes the container straight from the root. Only the three-argument inflate is
 * provided, so callers always pass the parent and the attachment choice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImagePairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  /**
   * Refers to the same object as getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  private ItemImagePairBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView leftImage,
      @NonNull AppCompatImageView rightImage, @NonNull LinearLayout container,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root. Attaching is done afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(2131493118, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePairBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = 2131296951;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131296957;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so it needs no id or null
      // check. A root that is not a LinearLayout throws ClassCastException here, before the label
      // lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131298022;
      // The local yell becomes the label field in the constructor call.
      TextView yell = ViewBindings.findChildViewById(rootView, id);
      if (yell == null) {
        break missingId;
      }

      return new ItemImagePairBinding((LinearLayout) rootView, leftImage, rightImage, container,
          yell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
