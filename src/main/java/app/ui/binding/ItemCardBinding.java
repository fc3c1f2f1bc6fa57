/*
 * Binds the item_card layout, a ConstraintLayout root with one image view and one text view. It
 * offers only the three-argument inflate, so callers always state a parent and whether to attach.
 * bind finds both children and builds the binding, or throws naming the missing id.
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

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageSrc;

  /**
   * Filled from the view with id text_album, not one named text, so the layout must carry that id.
   */
  @NonNull
  public final AppCompatTextView text;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageSrc,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.imageSrc = imageSrc;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    missingId: {
      AppCompatImageView imageSrc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_src);
      if (imageSrc == null) {
        id = R.id.image_src;
        break missingId;
      }
      // Checked after imageSrc; with both absent, the error names image_src.
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_album);
      if (text == null) {
        id = R.id.text_album;
        break missingId;
      }
      return new ItemCardBinding((ConstraintLayout) rootView, imageSrc, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
