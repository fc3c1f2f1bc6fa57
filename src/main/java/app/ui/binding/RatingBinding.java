/*
 * Binds a rating form to public final fields: title and subtitle labels, a comment input, tag and
 * chip rows, a star row with its rating bar, score and hint labels, two dividers, and four more
 * views. inflate builds the tree and calls bind. bind resolves the first thirteen views through
 * the shared labeled-block exit. The last four each throw on their own, so any missing view ends
 * in a NullPointerException naming its resource id. The root must be a ConstraintLayout for the
 * final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class RatingBinding implements ViewBinding {

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView titleLabel;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;

  @NonNull public final androidx.appcompat.widget.AppCompatEditText commentInput;

  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout formCard;

  @NonNull public final LinearLayout tagRow;

  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat chipRow;

  @NonNull public final android.widget.HorizontalScrollView tagScroll;

  @NonNull public final android.widget.RelativeLayout starRow;

  /**
   * Typed as the app's own rating bar class. If the view under that id is of another class, the
   * generic lookup result fails with ClassCastException when it is assigned.
   */
  @NonNull public final com.zaldevel.agmnexus.view.ratingbar.NiceRatingBar ratingBar;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView scoreLabel;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView hintLabel;

  @NonNull public final android.view.View topDivider;

  @NonNull public final android.view.View bottomDivider;

  public final AppCompatTextView tvContent;
  public final LinearLayout layoutInput;
  public final AppCompatButton btCancel;
  public final AppCompatButton btOk;

  /**
   * Private, so instances come only from bind. The assignment order inside has no effect, because
   * the constructor only stores references.
   */
  private RatingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView titleLabel, @NonNull androidx.appcompat.widget.AppCompatTextView subtitleLabel, @NonNull androidx.appcompat.widget.AppCompatEditText commentInput, @NonNull androidx.constraintlayout.widget.ConstraintLayout formCard, @NonNull LinearLayout tagRow, @NonNull androidx.appcompat.widget.LinearLayoutCompat chipRow, @NonNull android.widget.HorizontalScrollView tagScroll, @NonNull android.widget.RelativeLayout starRow, @NonNull com.zaldevel.agmnexus.view.ratingbar.NiceRatingBar ratingBar, @NonNull androidx.appcompat.widget.AppCompatTextView scoreLabel, @NonNull androidx.appcompat.widget.AppCompatTextView hintLabel, @NonNull android.view.View topDivider, @NonNull android.view.View bottomDivider, AppCompatTextView tvContent, LinearLayout layoutInput, AppCompatButton btCancel, AppCompatButton btOk) {
      this.tvContent = tvContent;
      this.layoutInput = layoutInput;
      this.btCancel = btCancel;
      this.btOk = btOk;
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.commentInput = commentInput;
    this.formCard = formCard;
    this.tagRow = tagRow;
    this.chipRow = chipRow;
    this.tagScroll = tagScroll;
    this.starRow = starRow;
    this.ratingBar = ratingBar;
    this.scoreLabel = scoreLabel;
    this.hintLabel = hintLabel;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so the call returns the inflated root itself; attaching happens
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(2131493089, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // A break jumps past the return to the shared exception, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.titleLabel;
      androidx.appcompat.widget.AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      androidx.appcompat.widget.AppCompatTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.commentInput;
      androidx.appcompat.widget.AppCompatEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.formCard;
      androidx.constraintlayout.widget.ConstraintLayout formCard = ViewBindings.findChildViewById(rootView, id);
      if (formCard == null) {
        break missingId;
      }

      // The tagRow field is filled from the ratingTagRow id, so the field name and the layout id
      // differ.
      id = R.id.ratingTagRow;
      LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      id = R.id.chipRow;
      androidx.appcompat.widget.LinearLayoutCompat chipRow = ViewBindings.findChildViewById(rootView, id);
      if (chipRow == null) {
        break missingId;
      }

      id = R.id.tagScroll;
      android.widget.HorizontalScrollView tagScroll = ViewBindings.findChildViewById(rootView, id);
      if (tagScroll == null) {
        break missingId;
      }

      id = R.id.starRow;
      android.widget.RelativeLayout starRow = ViewBindings.findChildViewById(rootView, id);
      if (starRow == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      com.zaldevel.agmnexus.view.ratingbar.NiceRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scoreLabel;
      androidx.appcompat.widget.AppCompatTextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.hintLabel;
      androidx.appcompat.widget.AppCompatTextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      // The two dividers are typed as plain View, so any view class under these ids is accepted.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // These four lookups do not update id. They throw in place instead of breaking, and build
      // the same message from their own ids, so the error text matches the shared path.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.rating_tv_content);
      if (tvContent == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_tv_content)));
      }
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, R.id.rating_layout_input);
      if (layoutInput == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_layout_input)));
      }
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, R.id.rating_bt_cancel);
      if (btCancel == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_bt_cancel)));
      }
      AppCompatButton btOk = ViewBindings.findChildViewById(rootView, R.id.rating_bt_ok);
      if (btOk == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_bt_ok)));
      }
      // Argument order must match the constructor's parameters. Several neighbours are
      // AppCompatTextView or LinearLayout, so a swap would compile and silently bind the wrong
      // views.
      return new RatingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleLabel,
          subtitleLabel, commentInput, formCard, tagRow, chipRow, tagScroll, starRow, ratingBar,
          scoreLabel, hintLabel, topDivider, bottomDivider, tvContent, layoutInput, btCancel, btOk);
    }
    // Reached only from a break, so id names the first of the thirteen lookups that returned null;
    // a missing hint label, for example, yields a message ending in ":id/hintLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
