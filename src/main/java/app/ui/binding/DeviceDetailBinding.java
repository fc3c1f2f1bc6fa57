/*
 * Exposes fifteen child views of one inflated layout as typed fields. One of them is an included
 * sub-layout that is held as its own TitleBarBinding rather than as a view. inflate calls
 * inflateAttached with no parent. inflateAttached inflates the layout resource and hands the root
 * to bind. bind resolves every child by id in a fixed order and, if one is missing, throws an
 * exception naming the first one. bind is the only caller of the private constructor, so every
 * instance is built with all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceDetailBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout resource must have a LinearLayout at its
   * top.
   */
  private final LinearLayout rootView;
  public final AppCompatButton button;
  public final AppCompatImageView firstIcon;
  public final AppCompatImageView secondIcon;
  public final AppCompatImageView thirdIcon;
  public final AppCompatImageView fourthIcon;
  /**
   * Holds a nested binding instead of a view; the included root is reached through it.
   */
  public final TitleBarBinding includedBar;
  public final ConstraintLayout contentLayout;
  public final View dividerView;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView labelText;
  public final AppCompatTextView detailText;
  public final AppCompatTextView statusText;
  public final AppCompatTextView footerText;
  public final AppCompatTextView hintText;

  private DeviceDetailBinding(LinearLayout rootView, AppCompatButton button,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      AppCompatImageView fourthIcon, TitleBarBinding includedBar, ConstraintLayout contentLayout,
      View dividerView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView labelText, AppCompatTextView detailText, AppCompatTextView statusText,
      AppCompatTextView footerText, AppCompatTextView hintText) {
    this.rootView = rootView;
    this.button = button;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.includedBar = includedBar;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull

  
  public static DeviceDetailBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    // With a null parent the inflater has no container to build layout params for. The root's
    // layout_ attributes are therefore not applied when the layout is inflated.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  
  public static DeviceDetailBinding inflateAttached(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // parent is only used here to create matching layout params; false keeps the inflater from
    // adding the view itself.
    View root = inflater.inflate(2131492903, parent, false);

    // parent must not be null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static DeviceDetailBinding bind(
      @NonNull View rootView
  ) {
    AppCompatButton button;
    AppCompatImageView firstIcon;
    AppCompatImageView secondIcon;
    AppCompatImageView thirdIcon;
    AppCompatImageView fourthIcon;
    TitleBarBinding includedBar;
    ConstraintLayout contentLayout;
    View dividerView;
    AppCompatTextView titleText;
    AppCompatTextView subtitleText;
    AppCompatTextView labelText;
    AppCompatTextView detailText;
    AppCompatTextView statusText;
    AppCompatTextView footerText;
    AppCompatTextView hintText;

    int id;
    // Every id is assigned before its lookup. Any break from this block therefore reaches the
    // throw below with id naming the first required view that was absent. Views listed later are
    // never searched in that case.
    missingId: {
      id = 2131296452;

      button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;

      id = 2131296926;

      firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) break missingId;

      id = 2131296927;

      secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) break missingId;

      id = 2131296928;

      thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) break missingId;

      id = 2131296933;

      fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) break missingId;

      id = 2131297131;

      // The include is fetched as a plain View because the field stores a binding built from it,
      // not the view itself. A null result still breaks out with this include's id.
      View includedBarView = ViewBindings.findChildViewById(rootView, id);
      if (includedBarView == null) break missingId;
      // The view found by id becomes the root passed to TitleBarBinding.bind, and its result fills
      // includedBar.
      includedBar = TitleBarBinding.bind(includedBarView);

      id = 2131297244;

      contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) break missingId;

      id = 2131297857;

      dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) break missingId;

      id = 2131297894;

      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;

      id = 2131297920;

      subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;

      id = 2131297921;

      labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) break missingId;

      id = 2131297922;

      detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) break missingId;

      id = 2131297964;

      statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) break missingId;

      id = 2131298002;

      footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) break missingId;

      id = 2131298207;

      hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) break missingId;

      // All fifteen lookups have succeeded at this point. The cast requires the root to be a
      // LinearLayout.
      return new DeviceDetailBinding((android.widget.LinearLayout) rootView, button, firstIcon,
          secondIcon, thirdIcon, fourthIcon, includedBar, contentLayout, dividerView, titleText,
          subtitleText, labelText, detailText, statusText, footerText, hintText);
    }
    // Reached only through a break, so id is the id of the lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
