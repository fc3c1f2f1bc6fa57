/*
 * Binds an information screen rooted at a ConstraintLayout: an included title bar wrapped in a
 * TitleBarBinding, plus eleven TextViews. Callers get an instance from either inflate overload or
 * from bind on an existing view. Every path ends in bind, which resolves the title first and then
 * the text views, and aborts on the first one it cannot find. The text views are only exposed,
 * never filled here; setting their content is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class InfoGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built in bind from the include's root.
   */
  @NonNull
  public final TitleBarBinding titleInclude;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView zipText;

  private InfoGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding titleInclude, @NonNull TextView addressText,
      @NonNull TextView cityText, @NonNull TextView countryText, @NonNull TextView dateText,
      @NonNull TextView emailText, @NonNull TextView nameText, @NonNull TextView noteText,
      @NonNull TextView phoneText, @NonNull TextView statusText, @NonNull TextView totalText,
      @NonNull TextView zipText) {
    this.rootView = rootView;
    this.titleInclude = titleInclude;
    this.addressText = addressText;
    this.cityText = cityText;
    this.countryText = countryText;
    this.dateText = dateText;
    this.emailText = emailText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.totalText = totalText;
    this.zipText = zipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is what gets bound; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(2131492911, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGridBinding bind(@NonNull View rootView) {
    int id;
    // The title include is resolved first, so a missing title is reported before any text view,
    // and its nested binding exists before the remaining lookups run.
    missingId: {
      // This id comes from the app's R.
      id = R.id.title;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Only reached after the null check above, so TitleBarBinding.bind always receives a view.
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      // From here each lookup sets id, searches and breaks on null. The order of these lookups
      // decides which view is reported when several are absent.
      id = 2131297869;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131297876;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = 2131298242;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = 2131297917;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131297954;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131297961;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297990;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131297993;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131298074;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131298101;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131298167;
      TextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the title is passed as its nested binding.
      return new InfoGridBinding((ConstraintLayout) rootView, binding_titleInclude, addressText,
          cityText, countryText, dateText, emailText, nameText, noteText, phoneText, statusText,
          totalText, zipText);
    }
    // getResourceName can itself throw Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
