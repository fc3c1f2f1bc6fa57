/*
 * Holds references to a row layout's title, an inner container, two labels and an OK button. bind
 * fills them after inflate creates the tree. The first four lookups share the labelled block and
 * its common error path. The button is checked on its own and throws directly with its own
 * resource name. Either way, a missing view ends in a NullPointerException and no binding is
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaldevel.agmnexus.R;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  public final AppCompatButton btnOk;

  private InfoRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title,
      @NonNull LinearLayout container, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, AppCompatButton btnOk) {
      this.btnOk = btnOk;
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is attached with
    // parent.addView after inflation.
    View root = inflater.inflate(2131493077, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so the shared error path after the block can
      // name it.
      id = 2131296479;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297053;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297868;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131298006;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // This lookup uses R.id.info_row_btn_ok directly and leaves id unchanged. Breaking out here
      // would make the shared path report label2's id, so it builds its own message instead.
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, R.id.info_row_btn_ok);
      if (btnOk == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_row_btn_ok)));
      }
      // The root is cast to LinearLayout, so the layout's top view must be one.
      return new InfoRowBinding((LinearLayout) rootView, title, container, label1, label2, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
