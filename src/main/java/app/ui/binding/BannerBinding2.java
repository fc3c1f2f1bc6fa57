/*
 * Holds typed references to a banner widget and a nested title bar inside one inflated layout
 * whose root must be a ConstraintLayout. Callers get an instance from inflate, which builds the
 * view tree and passes it to bind, or they call bind directly on a tree they already have. bind
 * looks up both views by id and either builds the object or throws a NullPointerException naming
 * the first id that has no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zaldevel.agmnexus.R;

public final class BannerBinding2 implements ViewBinding {

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull public final Banner banner;

  @NonNull public final TitleBarBinding titleBar;

  /**
   * Private, so every instance comes from bind, which has already checked that both views exist.
   */
  private BannerBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull Banner banner, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself rather than the parent, while
    // parent still supplies layout params. Attaching is then done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(2131492963, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = com.zaldevel.agmnexus.R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BannerBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, banner,
          binding_titleBar);
    }
    // id still holds the last id assigned, so the message names the first missing view. For
    // example, if the banner exists but the title does not, the text ends in the app package
    // followed by ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
