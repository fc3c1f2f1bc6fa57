/*
 * Wraps an inflated detail layout whose root is a NestedScrollView and gives typed, non-null
 * access to thirteen views inside it. Callers either inflate through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * the children up one after another and stops at the first one it cannot find, turning that id
 * into a resource name for the thrown exception. Nothing is cached or shared between instances;
 * each call builds a new object that holds references into the given view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class BannerDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as the scroll view so getRoot can return it without a cast; every
   * public field below is a descendant of it, found in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private BannerDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView badgeImage, @NonNull ImageView avatarImage,
      @NonNull RelativeLayout infoLayout, @NonNull RecyclerView listView,
      @NonNull TextView titleText, @NonNull View divider, @NonNull AppCompatTextView typeText,
      @NonNull TextView countText, @NonNull AppCompatTextView priceText,
      @NonNull TextView dateText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.divider = divider;
    this.typeText = typeText;
    this.countText = countText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  /**
   * Narrows the return type of the ViewBinding method, so callers get the NestedScrollView without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The parent is passed only so the
    // root's layout params are generated from it. The explicit add below keeps the returned view
    // the layout root rather than the parent.
    View root = inflater.inflate(2131493095, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed.
    int id;
    // Each step stores its id first and then breaks out of this block on a null result, so
    // reaching the return means all thirteen views were found. For example, if the status text is
    // absent, id holds its value at the break and the error below names that resource.
    missingId: {
      id = 2131296634;
      // findChildViewById searches only the root's descendants and returns null when nothing
      // matches. Its generic result is assigned to the declared type, so a view of another class
      // with this id fails with ClassCastException instead of reaching the null check.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296911;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297031;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131296973;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297212;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131297511;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297857;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298021;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = 2131298045;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298054;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298266;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298267;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root throws
      // ClassCastException here even though all children were found.
      return new BannerDetailBinding((NestedScrollView) rootView, contentLayout, imageView,
          badgeImage, avatarImage, infoLayout, listView, titleText, divider, typeText, countText,
          priceText, dateText, statusText);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
