/*
 * Binds a ConstraintLayout-rooted card layout to typed references for thirteen views: five text
 * views, three buttons, a check box, an edit text, an image view, a ViewFlipper and an included
 * title bar wrapped as TitleBarBinding. The two inflate overloads create the view tree and feed
 * its root into bind. bind checks each child in a fixed order and either builds the instance with
 * all of them or throws, naming the first one absent. The public final fields let callers read the
 * views directly once construction has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class FlipperCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatButton bookButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TitleBarBinding titleInclude;

  /**
   * The parameter order differs from the field declaration order, and bind must pass arguments in
   * this parameter order. Because several parameters share a type, swapping two text views or two
   * buttons would still compile but bind the wrong widgets.
   */
  private FlipperCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatButton bookButton,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatButton loginButton,
      @NonNull AppCompatCheckBox rememberCheckBox, @NonNull AppCompatEditText input,
      @NonNull ViewFlipper viewFlipper, @NonNull TitleBarBinding titleInclude,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.badgeText = badgeText;
    this.titleText = titleText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.bookButton = bookButton;
    this.submitButton = submitButton;
    this.loginButton = loginButton;
    this.rememberCheckBox = rememberCheckBox;
    this.input = input;
    this.viewFlipper = viewFlipper;
    this.titleInclude = titleInclude;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is deferred to the check below so it
    // happens only on request.
    View root = inflater.inflate(2131493319, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. Only the first missing view
      // is reported, so later views are not checked until that one is present.
      id = 2131296368;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296379;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131296385;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296386;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131296387;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131296466;
      AppCompatButton bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = 2131296486;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131296487;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = 2131296590;
      AppCompatCheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = 2131296773;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131296828;
      // ViewFlipper is the framework widget rather than an AppCompat one, so the generic lookup
      // result is cast to that type on assignment.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = R.id.title;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The include's root view is passed to TitleBarBinding.bind, which resolves the title bar's
      // own children; the returned binding, not the raw view, is what gets stored.
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      id = 2131298221;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root has another type;
      // the cast runs only after all thirteen lookups have succeeded.
      return new FlipperCardBinding((ConstraintLayout) rootView, iconImage, badgeText, titleText,
          captionText, footerText, bookButton, submitButton, loginButton, rememberCheckBox, input,
          viewFlipper, binding_titleInclude, subtitleText);
    }
    // If, for example, only subtitleText is missing, id is left at 2131298221 and getResourceName
    // turns it into the resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets bind keep its @NonNull return
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
