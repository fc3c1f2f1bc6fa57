/*
 * Binds one large screen layout: three buttons, several images, rows and containers, a list, eight
 * text views, a divider, a scroll container and two included sub-layouts. Each is exposed as a
 * final public field. inflate creates the layout detached from any parent and hands the root to
 * bind, unless attachment is requested. bind resolves every view by id in one fixed sequence,
 * wraps the two included roots in their own bindings, and builds the instance through the private
 * constructor. If any required view is absent, the whole bind fails with a NullPointerException
 * that names the first missing id in that sequence, and no partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final AppCompatImageView iconTop;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconBottom;

  /**
   * Typed as CircleImageView from a third-party library, so the layout must declare that exact
   * view class at this id for the assignment to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final LinearLayoutCompat actionsRow;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayoutCompat tagsRow;

  @NonNull
  public final LinearLayoutCompat footerRow;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The list is only located here; no adapter or layout manager is attached by this binding.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final AppCompatTextView labelThird;

  /**
   * Both this and extraBinding are nested bindings for included layouts, not plain views. Reach
   * their children through the nested objects.
   */
  @NonNull
  public final TitleBinding titleBinding;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final View dividerView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ButtonPanelBinding extraBinding;

  /**
   * Receives every resolved view in a fixed parameter order that the call at the end of bind must
   * match. Two parameters of the same type swapped there would compile yet bind the wrong views.
   */
  private DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatButton tertiaryButton, @NonNull AppCompatImageView iconTop,
      @NonNull ImageView avatarImage, @NonNull AppCompatImageView iconBottom,
      @NonNull CircleImageView profileImage, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull LinearLayoutCompat actionsRow,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayoutCompat tagsRow,
      @NonNull LinearLayoutCompat footerRow, @NonNull ConstraintLayout bottomLayout,
      @NonNull RecyclerView recyclerList, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull AppCompatTextView labelThird,
      @NonNull TitleBinding titleBinding, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull View dividerView,
      @NonNull NestedScrollView scrollContainer, @NonNull ButtonPanelBinding extraBinding) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.iconTop = iconTop;
    this.avatarImage = avatarImage;
    this.iconBottom = iconBottom;
    this.profileImage = profileImage;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.actionsRow = actionsRow;
    this.headerLayout = headerLayout;
    this.tagsRow = tagsRow;
    this.footerRow = footerRow;
    this.bottomLayout = bottomLayout;
    this.recyclerList = recyclerList;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.titleBinding = titleBinding;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.dividerView = dividerView;
    this.scrollContainer = scrollContainer;
    this.extraBinding = extraBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root not attached to any container and without parent layout params. The caller
    // is responsible for placing getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value as the new root, which bind
    // needs, while a supplied parent still provides layout params. addView then attaches it
    // explicitly when asked, which requires a non-null parent.
    View root = inflater.inflate(2131492937, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing value. The success path returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = 2131296448;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131296469;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131296501;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = 2131296924;
      AppCompatImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = 2131297032;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The lookups are not in numeric id order, so the reported id is the first missing one in
      // this written sequence. For example, if both the avatar and iconBottom were absent, the
      // avatar is reported.
      id = 2131296981;
      AppCompatImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = 2131296991;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = 2131296993;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131296994;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131297114;
      LinearLayoutCompat actionsRow = ViewBindings.findChildViewById(rootView, id);
      if (actionsRow == null) {
        break missingId;
      }

      id = 2131297118;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297135;
      LinearLayoutCompat tagsRow = ViewBindings.findChildViewById(rootView, id);
      if (tagsRow == null) {
        break missingId;
      }

      id = 2131297223;
      LinearLayoutCompat footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = 2131297535;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131297577;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131297781;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = 2131297782;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = 2131297815;
      AppCompatTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      // Looked up through the named R.id.title resource, then wrapped by TitleBinding.bind. Only
      // the include's root is checked at this point.
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBinding titleBinding = TitleBinding.bind(titleView);

      id = 2131298017;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298070;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298113;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131298122;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131298213;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      // Uses the same id as the divider in ButtonSwitchRowBinding. Ids are resolved within each
      // root separately, so sharing one across layouts causes no clash.
      id = 2131298313;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131298326;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // This view is the root of an included panel. It is found as a plain View and then wrapped
      // by ButtonPanelBinding.bind, as with the title.
      id = 2131298327;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }
      ButtonPanelBinding extraBinding = ButtonPanelBinding.bind(extraView);

      // Reached only after all twenty-seven lookups succeed. The cast requires the layout root to
      // be a ConstraintLayout, or a ClassCastException is thrown here.
      return new DetailScreenBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          tertiaryButton, iconTop, avatarImage, iconBottom, profileImage, iconLeft, iconRight,
          actionsRow, headerLayout, tagsRow, footerRow, bottomLayout, recyclerList, labelFirst,
          labelSecond, labelThird, titleBinding, textFour, textFive, textSix, textSeven, textEight,
          dividerView, scrollContainer, extraBinding);
    }
    // Converts the id left over from the break into a resource name so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
