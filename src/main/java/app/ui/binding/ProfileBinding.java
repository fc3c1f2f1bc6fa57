/*
 * Binds the profile layout, whose top view is a FrameLayout. The binding holds a text view, a
 * circular user image, five LinearLayout sections, a RelativeLayout and four text views named
 * after it. Either inflate overload inflates the layout and passes the root to bind. bind resolves
 * twelve ids one after another and builds the binding only when all are present. A failed lookup
 * ends the search at once, so only the first missing id is reported even if several are absent.
 */
package app.ui.binding;

import com.zaldevel.agmnexus.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final CircleImageView user;

  @NonNull
  public final LinearLayout userApi;

  @NonNull
  public final LinearLayout userBase;

  @NonNull
  public final LinearLayout userLicense;

  @NonNull
  public final LinearLayout userTitle;

  @NonNull
  public final LinearLayout userTitle2;

  @NonNull
  public final RelativeLayout userTitle3;

  @NonNull
  public final AppCompatTextView userTitle3Text;

  @NonNull
  public final AppCompatTextView userTitle3Text2;

  @NonNull
  public final AppCompatTextView userTitle3Text3;

  @NonNull
  public final AppCompatTextView userTitle3Text4;

  /**
   * Private, so instances come only from bind after all twelve lookups succeed.
   */
  private ProfileBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView textView2,
      @NonNull CircleImageView user, @NonNull LinearLayout userApi,
      @NonNull LinearLayout userBase, @NonNull LinearLayout userLicense,
      @NonNull LinearLayout userTitle, @NonNull LinearLayout userTitle2,
      @NonNull RelativeLayout userTitle3, @NonNull AppCompatTextView userTitle3Text,
      @NonNull AppCompatTextView userTitle3Text2, @NonNull AppCompatTextView userTitle3Text3,
      @NonNull AppCompatTextView userTitle3Text4) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.user = user;
    this.userApi = userApi;
    this.userBase = userBase;
    this.userLicense = userLicense;
    this.userTitle = userTitle;
    this.userTitle2 = userTitle2;
    this.userTitle3 = userTitle3;
    this.userTitle3Text = userTitle3Text;
    this.userTitle3Text2 = userTitle3Text2;
    this.userTitle3Text3 = userTitle3Text3;
    this.userTitle3Text4 = userTitle3Text4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent-derived layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets it shape layout params without attaching. addView below runs
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if user_license and user_title3 are both absent, four lookups pass and the
    // fifth breaks out with id set to R.id.user_license. user_title3 is never checked.
    missingId: {
      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.user;
      // The declared type decides the cast of the found view. A view of a different class under
      // this id fails with ClassCastException rather than with the missing-view error.
      CircleImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_api;
      LinearLayout userApi = ViewBindings.findChildViewById(rootView, id);
      if (userApi == null) {
        break missingId;
      }

      id = R.id.user_base;
      LinearLayout userBase = ViewBindings.findChildViewById(rootView, id);
      if (userBase == null) {
        break missingId;
      }

      id = R.id.user_license;
      LinearLayout userLicense = ViewBindings.findChildViewById(rootView, id);
      if (userLicense == null) {
        break missingId;
      }

      id = R.id.user_title;
      LinearLayout userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.user_title2;
      LinearLayout userTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (userTitle2 == null) {
        break missingId;
      }

      id = R.id.user_title3;
      RelativeLayout userTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (userTitle3 == null) {
        break missingId;
      }

      id = R.id.user_title3_text;
      AppCompatTextView userTitle3Text = ViewBindings.findChildViewById(rootView, id);
      if (userTitle3Text == null) {
        break missingId;
      }

      id = R.id.user_title3_text2;
      AppCompatTextView userTitle3Text2 = ViewBindings.findChildViewById(rootView, id);
      if (userTitle3Text2 == null) {
        break missingId;
      }

      id = R.id.user_title3_text3;
      AppCompatTextView userTitle3Text3 = ViewBindings.findChildViewById(rootView, id);
      if (userTitle3Text3 == null) {
        break missingId;
      }

      id = R.id.user_title3_text4;
      AppCompatTextView userTitle3Text4 = ViewBindings.findChildViewById(rootView, id);
      if (userTitle3Text4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a FrameLayout.
      return new ProfileBinding((FrameLayout) rootView, textView2, user, userApi, userBase,
          userLicense, userTitle, userTitle2, userTitle3, userTitle3Text, userTitle3Text2,
          userTitle3Text3, userTitle3Text4);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
