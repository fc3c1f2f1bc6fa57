/*
 * Exposes a detail screen layout as a title bar binding plus seven text views. The layout is
 * inflated and handed to bind, or an existing root is bound directly. bind looks up the title
 * first and wraps it through TitleBarBinding.bind, then finds the seven text views in order. Any
 * absent child aborts with a NullPointerException naming its id, so a constructed instance always
 * has every field set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevel.agmnexus.R;

public final class DetailInfoBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView infoOne;

  @NonNull
  public final TextView infoTwo;

  @NonNull
  public final TextView infoThree;

  @NonNull
  public final TextView infoFour;

  @NonNull
  public final TextView infoFive;

  @NonNull
  public final TextView infoSix;

  @NonNull
  public final TextView infoSeven;

  private DetailInfoBinding2(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull TextView infoOne, @NonNull TextView infoTwo, @NonNull TextView infoThree,
      @NonNull TextView infoFour, @NonNull TextView infoFive, @NonNull TextView infoSix,
      @NonNull TextView infoSeven) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.infoOne = infoOne;
    this.infoTwo = infoTwo;
    this.infoThree = infoThree;
    this.infoFour = infoFour;
    this.infoFive = infoFive;
    this.infoSix = infoSix;
    this.infoSeven = infoSeven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed to inflate, so the value handed to bind
    // is the layout root even when it is attached.
    View root = inflater.inflate(2131492918, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoBinding2 bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it pointing at the view that was not found.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Bound only after the title view is confirmed present.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = 2131297963;
      TextView txtOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOne == null) {
        break missingId;
      }

      id = 2131297968;
      TextView txtTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTwo == null) {
        break missingId;
      }

      id = 2131297987;
      TextView txtThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtThree == null) {
        break missingId;
      }

      id = 2131298030;
      TextView txtFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFour == null) {
        break missingId;
      }

      id = 2131298069;
      TextView txtFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFive == null) {
        break missingId;
      }

      id = 2131298079;
      TextView txtSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSix == null) {
        break missingId;
      }

      id = 2131298223;
      TextView txtSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSeven == null) {
        break missingId;
      }

      // txtOne through txtSeven become infoOne through infoSeven in that order; the root must be a
      // ConstraintLayout or the cast throws.
      return new DetailInfoBinding2((ConstraintLayout) rootView, binding_title, txtOne, txtTwo,
          txtThree, txtFour, txtFive, txtSix, txtSeven);
    }
    // Reached only through a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
