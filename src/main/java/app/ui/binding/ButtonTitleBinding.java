/*
 * Binds a layout whose root is a LinearLayoutCompat to typed references for a button, a text view
 * and an included title bar. Callers either inflate the layout, which then hands the new root to
 * bind, or pass an already inflated root to bind directly. bind resolves every child before the
 * constructor runs, so a finished instance always holds all three child references. If any child
 * is absent, bind throws instead of returning a partially filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class ButtonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TitleBarBinding titleInclude;

  @NonNull
  public final AppCompatTextView tvTitleIcon;

  private ButtonTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton button, @NonNull TitleBarBinding titleInclude,
      @NonNull AppCompatTextView tvTitleIcon) {
    this.rootView = rootView;
    this.button = button;
    this.titleInclude = titleInclude;
    this.tvTitleIcon = tvTitleIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so parent only supplies layout
    // params here; attaching is done in the next step and only when requested.
    View root = inflater.inflate(2131492900, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296457;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The include is found by the title id and then wrapped as a TitleBarBinding.
      id = R.id.title;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      id = 2131297873;
      AppCompatTextView tvTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIcon == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root really is a LinearLayoutCompat, and it runs only
      // after every lookup above has passed.
      return new ButtonTitleBinding((LinearLayoutCompat) rootView, button, binding_titleInclude,
          tvTitleIcon);
    }
    // Reached only through a break, so id holds the first lookup that failed; for example, a
    // missing title include leaves id at R.id.title and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
