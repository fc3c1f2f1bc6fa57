/*
 * Binds the fragment_list layout, which carries a settings button, a LinearLayout container, a
 * NestedScrollView named empty, a RecyclerView and two included layouts wrapped as
 * ActionButtonBinding and TitleBarBinding. bind finds each view in order and builds the binding,
 * or throws a NullPointerException naming the first missing id. The inflate overloads just create
 * the tree first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.agmnexus.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSetting;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView empty;

  /**
   * A nested binding built from the view with the header id, not that view itself.
   */
  @NonNull
  public final ActionButtonBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBarBinding title;

  private FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSetting, @NonNull LinearLayout container,
      @NonNull NestedScrollView empty, @NonNull ActionButtonBinding header,
      @NonNull RecyclerView list, @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.buttonSetting = buttonSetting;
    this.container = container;
    this.empty = empty;
    this.header = header;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // The block is left by break on the first failed lookup; for example, if empty and list are
    // both absent, empty is reported because it is checked earlier.
    missingId: {
      AppCompatButton buttonSetting = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.button_setting);
      if (buttonSetting == null) {
        id = R.id.button_setting;
        break missingId;
      }
      NestedScrollView empty = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        id = R.id.empty;
        break missingId;
      }
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      // The header is wrapped only after its null check passes; if a later lookup such as list
      // fails, this nested binding is discarded with the rest.
      ActionButtonBinding binding_header = ActionButtonBinding.bind(header);
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      // This id comes from the app's R.
      View title = ViewBindings.findChildViewById(rootView, com.zaldevel.agmnexus.R.id.title);
      if (title == null) {
        id = com.zaldevel.agmnexus.R.id.title;
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentListBinding((ConstraintLayout) rootView, buttonSetting, container, empty,
          binding_header, list, binding_title);
    }
    // id always holds the value assigned just before the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
