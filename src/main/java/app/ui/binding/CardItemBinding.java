/*
 * Gives callers typed references to the child views of one inflated card layout, so they can use
 * each view without looking it up themselves. inflateAttached inflates the layout and passes the
 * new root to bind. bind finds nine required children by id, in a fixed order, and throws at the
 * first one it cannot find. The private constructor only stores those results, so each binding is
 * tied to a single view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the supplied root to ConstraintLayout, so a
   * layout whose root has a different type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;
  public final LinearLayout headerLayout;
  public final ImageView iconImage;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView detailText;
  public final TextView badgeText;
  public final AppCompatTextView valueText;
  public final CardView cardView;
  public final View dividerView;

  private CardItemBinding(ConstraintLayout rootView, LinearLayout headerLayout,
      ImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText, TextView badgeText, AppCompatTextView valueText,
      CardView cardView, View dividerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.badgeText = badgeText;
    this.valueText = valueText;
    this.cardView = cardView;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  
  public static CardItemBinding inflateAttached(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type without adding the view. Adding the view is left to the step below.
    View root = inflater.inflate(2131493124, parent, false);

    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(
      @NonNull View rootView
  ) {
    LinearLayout headerLayout;
    ImageView iconImage;
    AppCompatTextView titleText;
    AppCompatTextView subtitleText;
    AppCompatTextView detailText;
    TextView badgeText;
    AppCompatTextView valueText;
    CardView cardView;
    View dividerView;

    int id;
    // Each step stores its id in id before searching. Breaking out of this labelled block
    // therefore leaves id holding the first required view that was not found, and later lookups
    // are skipped.
    missingId: {
      id = 2131296908;

      // findChildViewById returns a generic type. A view that has this id but a different class
      // fails with ClassCastException at this assignment; it does not come back as null.
      headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) break missingId;

      id = 2131297004;

      iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) break missingId;

      id = 2131297984;

      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;

      id = 2131298000;

      subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;

      id = 2131298169;

      detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) break missingId;

      id = 2131298180;

      badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) break missingId;

      id = 2131298213;

      valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) break missingId;

      id = 2131298310;

      cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) break missingId;

      id = 2131298313;

      dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) break missingId;

      // Reached only when all nine lookups succeed.
      return new CardItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          headerLayout, iconImage, titleText, subtitleText, detailText, badgeText, valueText,
          cardView, dividerView);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
