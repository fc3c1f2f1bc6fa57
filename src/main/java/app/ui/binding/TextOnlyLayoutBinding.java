/*
 * Binds an already inflated ConstraintLayout tree that has a label and two AppCompat text views,
 * and exposes the root a second time as contentLayout. No inflate method exists, so callers
 * inflate the layout elsewhere and then call bind. A missing label goes through the shared error
 * path after the block. The tvTitle and tvEmpty lookups each throw their own NullPointerException
 * naming their R.id constant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaldevel.agmnexus.R;

public final class TextOnlyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned through a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView label;

  public final AppCompatTextView tvTitle;
  public final AppCompatTextView tvEmpty;

  private TextOnlyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView label, AppCompatTextView tvTitle, AppCompatTextView tvEmpty) {
      this.tvTitle = tvTitle;
      this.tvEmpty = tvEmpty;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131298282;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // These lookups leave id at the label's value, so on failure they throw directly with their
      // own resource names instead of breaking out of the block.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.inc_text_only_layout_tv_title);
      if (tvTitle == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_text_only_layout_tv_title)));
      }
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.inc_text_only_layout_tv_empty);
      if (tvEmpty == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_text_only_layout_tv_empty)));
      }
      return new TextOnlyLayoutBinding((ConstraintLayout) rootView, contentLayout, label, tvTitle, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
