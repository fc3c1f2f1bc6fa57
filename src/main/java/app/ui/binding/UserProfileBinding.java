/*
 * Binds a user profile layout, rooted at a LinearLayoutCompat, to public final fields. These cover
 * buttons, icons, a circular avatar, rows and cards, a post list, text labels, a divider, a scroll
 * area and two nested bindings for a title bar and a footer button panel. inflate creates the tree
 * and calls bind. bind looks up all twenty-five ids in the order the fields are declared and
 * either builds the object or throws a NullPointerException naming the first missing view. The two
 * nested bindings resolve their own children through their own bind methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is set once in the private constructor. Callers read views from these fields
 * instead of calling findViewById again.
 */
public final class UserProfileBinding implements ViewBinding {

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull public final androidx.appcompat.widget.AppCompatButton editButton;

  @NonNull public final androidx.appcompat.widget.AppCompatImageView backIcon;

  @NonNull public final android.widget.ImageView coverImage;

  @NonNull public final android.widget.ImageView shareIcon;

  /**
   * Typed as CircleImageView from the de.hdodenhof library; a view of another class under the
   * avatar id fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull public final CircleImageView avatar;

  @NonNull public final androidx.appcompat.widget.AppCompatImageView cameraIcon;

  @NonNull public final androidx.appcompat.widget.AppCompatImageView badgeIcon;

  @NonNull public final LinearLayout statsRow;

  @NonNull public final LinearLayout tagRow;

  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout infoCard;

  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout actionCard;

  @NonNull public final LinearLayout bottomRow;

  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout listCard;

  @NonNull public final androidx.recyclerview.widget.RecyclerView postList;

  @NonNull public final TextView nameLabel;

  @NonNull public final TextView roleLabel;

  @NonNull public final TextView bioLabel;

  /**
   * A nested binding for the title bar, built from the view found under the title id.
   */
  @NonNull public final TitleBarBinding titleBar;

  @NonNull public final TextView countLabel;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView linkLabel;

  @NonNull public final TextView dateLabel;

  @NonNull public final TextView locationLabel;

  /**
   * Filled from the divider id, so the field name and the layout id differ.
   */
  @NonNull public final android.view.View separator;

  @NonNull public final androidx.core.widget.NestedScrollView scrollArea;

  /**
   * A nested binding whose own views are resolved by ButtonPanelBinding.bind on the footerBar
   * view.
   */
  @NonNull public final app.ui.binding.ButtonPanelBinding footerBar;

  /**
   * Private, so every instance comes from bind after every lookup has succeeded.
   */
  private UserProfileBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView, @NonNull androidx.appcompat.widget.AppCompatButton editButton, @NonNull androidx.appcompat.widget.AppCompatImageView backIcon, @NonNull android.widget.ImageView coverImage, @NonNull android.widget.ImageView shareIcon, @NonNull CircleImageView avatar, @NonNull androidx.appcompat.widget.AppCompatImageView cameraIcon, @NonNull androidx.appcompat.widget.AppCompatImageView badgeIcon, @NonNull LinearLayout statsRow, @NonNull LinearLayout tagRow, @NonNull androidx.constraintlayout.widget.ConstraintLayout infoCard, @NonNull androidx.constraintlayout.widget.ConstraintLayout actionCard, @NonNull LinearLayout bottomRow, @NonNull androidx.constraintlayout.widget.ConstraintLayout listCard, @NonNull androidx.recyclerview.widget.RecyclerView postList, @NonNull TextView nameLabel, @NonNull TextView roleLabel, @NonNull TextView bioLabel, @NonNull TitleBarBinding titleBar, @NonNull TextView countLabel, @NonNull androidx.appcompat.widget.AppCompatTextView linkLabel, @NonNull TextView dateLabel, @NonNull TextView locationLabel, @NonNull android.view.View separator, @NonNull androidx.core.widget.NestedScrollView scrollArea, @NonNull app.ui.binding.ButtonPanelBinding footerBar) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.backIcon = backIcon;
    this.coverImage = coverImage;
    this.shareIcon = shareIcon;
    this.avatar = avatar;
    this.cameraIcon = cameraIcon;
    this.badgeIcon = badgeIcon;
    this.statsRow = statsRow;
    this.tagRow = tagRow;
    this.infoCard = infoCard;
    this.actionCard = actionCard;
    this.bottomRow = bottomRow;
    this.listCard = listCard;
    this.postList = postList;
    this.nameLabel = nameLabel;
    this.roleLabel = roleLabel;
    this.bioLabel = bioLabel;
    this.titleBar = titleBar;
    this.countLabel = countLabel;
    this.linkLabel = linkLabel;
    this.dateLabel = dateLabel;
    this.locationLabel = locationLabel;
    this.separator = separator;
    this.scrollArea = scrollArea;
    this.footerBar = footerBar;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; a true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(2131492936, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The labeled block gives all twenty-five lookups one exit: a break skips the constructor and
    // leaves id set to the failed id for the message below.
    missingId: {
      id = R.id.editButton;
      androidx.appcompat.widget.AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.backIcon;
      androidx.appcompat.widget.AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.coverImage;
      android.widget.ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      android.widget.ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      androidx.appcompat.widget.AppCompatImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      androidx.appcompat.widget.AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.statsRow;
      LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      id = R.id.tagRow;
      LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      id = R.id.infoCard;
      androidx.constraintlayout.widget.ConstraintLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.actionCard;
      androidx.constraintlayout.widget.ConstraintLayout actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = R.id.bottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.listCard;
      androidx.constraintlayout.widget.ConstraintLayout listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.postList;
      androidx.recyclerview.widget.RecyclerView postList = ViewBindings.findChildViewById(rootView, id);
      if (postList == null) {
        break missingId;
      }

      // The three labels below, like most text fields here, are plain TextView; linkLabel alone is
      // typed as AppCompatTextView.
      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.roleLabel;
      TextView roleLabel = ViewBindings.findChildViewById(rootView, id);
      if (roleLabel == null) {
        break missingId;
      }

      id = R.id.bioLabel;
      TextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = com.zaldevel.agmnexus.R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the title bar's root view is checked here; a failure inside TitleBarBinding.bind
      // comes from that method, not from this block.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.linkLabel;
      androidx.appcompat.widget.AppCompatTextView linkLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.locationLabel;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      // The separator field comes from the divider id.
      id = R.id.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.scrollArea;
      androidx.core.widget.NestedScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = R.id.footerBar;
      View footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }
      // Same pattern as the title bar: the footer's root view is found here, and its children are
      // bound by ButtonPanelBinding.bind.
      app.ui.binding.ButtonPanelBinding binding_footerBar = app.ui.binding.ButtonPanelBinding.bind(footerBar);

      // The root must be a LinearLayoutCompat for this cast. Arguments must follow the
      // constructor's order; many adjacent ones share TextView or layout types, so a swap would
      // compile and silently bind the wrong views.
      return new UserProfileBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, editButton,
          backIcon, coverImage, shareIcon, avatar, cameraIcon, badgeIcon, statsRow, tagRow, infoCard,
          actionCard, bottomRow, listCard, postList, nameLabel, roleLabel, bioLabel, binding_titleBar,
          countLabel, linkLabel, dateLabel, locationLabel, separator, scrollArea, binding_footerBar);
    }
    // getResourceName gives package:type/entry. If every view exists except the scroll area, for
    // example, the message ends in ":id/scrollArea", because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
