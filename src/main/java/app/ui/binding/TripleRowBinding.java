/*
 * Binds a LinearLayout-rooted layout made of an icon, three rows and a title bar, where each row
 * and the title are wrapped in their own nested bindings. Both inflate overloads end in bind, and
 * the short one passes a null parent with no attachment. bind finds each child by id, turns the
 * three row views into SwitchItemBinding2 instances and the title view into a TitleBarBinding. It
 * throws a NullPointerException naming the first id without a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class TripleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * All three rows use the same binding type; each wraps a different child view found under its
   * own id.
   */
  @NonNull
  public final SwitchItemBinding2 rowFirst;

  @NonNull
  public final SwitchItemBinding2 rowSecond;

  @NonNull
  public final SwitchItemBinding2 rowThird;

  @NonNull
  public final TitleBarBinding titleBar;

  private TripleRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageIcon,
      @NonNull SwitchItemBinding2 rowFirst, @NonNull SwitchItemBinding2 rowSecond,
      @NonNull SwitchItemBinding2 rowThird, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which keeps the null parent away from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root; parent is used only for layout params.
    View root = inflater.inflate(2131492894, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleRowBinding bind(@NonNull View rootView) {
    // Holds the id in progress so the code after the block can name the missing view.
    int id;
    missingId: {
      id = 2131296945;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131297654;
      // Looked up as a plain View because it is only handed to SwitchItemBinding2.bind, not stored
      // directly.
      View rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }
      // Each row's nested binding is created right after its view is found, so a later missing
      // view throws after earlier nested bindings were already built.
      SwitchItemBinding2 binding_rowFirst = SwitchItemBinding2.bind(rowFirst);

      id = 2131297655;
      View rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }
      SwitchItemBinding2 binding_rowSecond = SwitchItemBinding2.bind(rowSecond);

      id = 2131297658;
      View rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }
      SwitchItemBinding2 binding_rowThird = SwitchItemBinding2.bind(rowThird);

      // The title is resolved last; if a row and the title are both missing, the row's id is
      // reported.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // All lookups succeeded; the root cast requires a LinearLayout root.
      return new TripleRowBinding((LinearLayout) rootView, imageIcon, binding_rowFirst,
          binding_rowSecond, binding_rowThird, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
