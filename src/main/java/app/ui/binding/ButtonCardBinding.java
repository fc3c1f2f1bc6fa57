/*
 * Wraps an inflated button_card layout whose top view is a ConstraintLayout and holds typed
 * references to its button, two images and two text views. inflate inflates the layout and hands
 * the root to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. All fields are final and set once in the
 * private constructor.
 */
package app.ui.binding;

import com.zaldevel.agmnexus.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textCenterTextView;

  @NonNull
  public final TextView textTextView;

  /**
   * Private, so every instance comes from bind, and only after all five lookups have succeeded.
   */
  private ButtonCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull CircleImageView circleImageView, @NonNull ImageView imageView,
      @NonNull TextView textCenterTextView, @NonNull TextView textTextView) {
    this.rootView = rootView;
    this.button = button;
    this.circleImageView = circleImageView;
    this.imageView = imageView;
    this.textCenterTextView = textCenterTextView;
    this.textTextView = textTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout params without attaching.
    // Attaching happens below only when asked, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.button_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found.
    // For example, if image_view is absent, the first two lookups pass and the message names
    // image_view.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.circle_image_view;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_center_text_view;
      TextView textCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (textCenterTextView == null) {
        break missingId;
      }

      id = R.id.text_text_view;
      TextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ButtonCardBinding((ConstraintLayout) rootView, button, circleImageView,
          imageView, textCenterTextView, textTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
