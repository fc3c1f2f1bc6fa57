/*
 * Wraps the activity_card layout in a typed holder: its root ConstraintLayout plus two image
 * views, two text views and a plain View. Both inflate overloads create the view tree and pass it
 * to bind, which looks up each child by id and either builds the immutable binding or throws
 * naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevel.agmnexus.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View card;

  @NonNull
  public final AppCompatImageView imageSrcFirst;

  @NonNull
  public final AppCompatImageView imageSrcSecond;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  /**
   * Private, so bind is the only way to get an instance, and every field is known to be non-null.
   */
  private ActivityCardBinding(@NonNull ConstraintLayout rootView, @NonNull View card,
      @NonNull AppCompatImageView imageSrcFirst, @NonNull AppCompatImageView imageSrcSecond,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond) {
    this.rootView = rootView;
    this.card = card;
    this.imageSrcFirst = imageSrcFirst;
    this.imageSrcSecond = imageSrcSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so the returned binding always
    // wraps the layout's own root rather than the parent; when attachToParent is true the parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // Each failed lookup records its id and breaks out past the return, so only the first missing
    // view in lookup order is reported: if image_src_second and card are both absent, the message
    // names image_src_second.
    missingId: {
      AppCompatImageView imageSrcFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_src_first);
      if (imageSrcFirst == null) {
        id = R.id.image_src_first;
        break missingId;
      }
      AppCompatImageView imageSrcSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_src_second);
      if (imageSrcSecond == null) {
        id = R.id.image_src_second;
        break missingId;
      }
      AppCompatTextView textFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_first);
      if (textFirst == null) {
        id = R.id.text_first;
        break missingId;
      }
      AppCompatTextView textSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_second);
      if (textSecond == null) {
        id = R.id.text_second;
        break missingId;
      }
      View card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }
      // The cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new ActivityCardBinding((ConstraintLayout) rootView, card, imageSrcFirst,
          imageSrcSecond, textFirst, textSecond);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
