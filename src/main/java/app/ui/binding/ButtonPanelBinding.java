/*
 * Holds typed references to the views of a button panel layout so callers avoid repeated lookups.
 * The static bind method searches the given root for each child by id and stops at the first one
 * that is absent. Only when every child is found does it build an instance through the private
 * constructor. getRoot hands back the root the instance was bound from, and all fields are final.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zaldevel.agmnexus.R;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  public final AppCompatImageView iconImage;
  public final LinearLayout emptyLayout;

  public final LinearLayout errorLayout;
  public final AppCompatButton btnRetry;
  public final AppCompatButton retryButton;

  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout container, @NonNull TextView label, AppCompatImageView iconImage, LinearLayout emptyLayout, LinearLayout errorLayout, AppCompatButton btnRetry, AppCompatButton retryButton) {
      this.errorLayout = errorLayout;
      this.btnRetry = btnRetry;
      this.retryButton = retryButton;
      this.iconImage = iconImage;
      this.emptyLayout = emptyLayout;
    this.rootView = rootView;
    this.button = button;
    // container receives the same object as rootView, because bind passes the root view for both
    // parameters.
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it still names the view that was not found, which
    // the message built after the block relies on.
    int id;
    missingId: {
      id = 2131296491;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131297816;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // From here on a missing view throws at once with its resource name instead of breaking out
      // of the block; the message text matches the one built after the block.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.inc_button_panel_icon_image);
      if (iconImage == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_button_panel_icon_image)));
      }
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.inc_button_panel_empty_layout);
      if (emptyLayout == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_button_panel_empty_layout)));
      }
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.inc_button_panel_error_layout);
      if (errorLayout == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_button_panel_error_layout)));
      }
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.inc_button_panel_btn_retry);
      if (btnRetry == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_button_panel_btn_retry)));
      }
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, R.id.inc_button_panel_retry_button);
      if (retryButton == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_button_panel_retry_button)));
      }
      // The root is cast to ConstraintLayout, so binding a root of any other type fails with
      // ClassCastException even when every child was found.
      return new ButtonPanelBinding((ConstraintLayout) rootView, button,
          (ConstraintLayout) rootView, label, iconImage, emptyLayout, errorLayout, btnRetry, retryButton);
    }
    // Reached only through a break, which turns the failed id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
