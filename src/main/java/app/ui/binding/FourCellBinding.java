/*
 * Binds a layout holding four switch-style cells and a title bar, each exposed as its own nested
 * binding rather than a raw view. inflate creates the tree and passes its root to bind. bind finds
 * each cell's view by id, wraps it with SwitchItemBinding2.bind, and stops at the first absent
 * view with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class FourCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cell1 to cell4 each wrap a different view with the same SwitchItemBinding2 type, so each
   * cell's children are reached through its own field.
   */
  @NonNull
  public final SwitchItemBinding2 cell1;

  @NonNull
  public final SwitchItemBinding2 cell2;

  @NonNull
  public final SwitchItemBinding2 cell3;

  @NonNull
  public final SwitchItemBinding2 cell4;

  @NonNull
  public final TitleBarBinding titleBar;

  private FourCellBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchItemBinding2 cell1,
      @NonNull SwitchItemBinding2 cell2, @NonNull SwitchItemBinding2 cell3,
      @NonNull SwitchItemBinding2 cell4, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns this layout's own root, which bind expects,
    // instead of the parent. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(2131492958, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourCellBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = 2131297652;
      View cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }
      // Each cell is wrapped right after its null check and before the next id is tried, so the
      // cells are handled strictly from cell1 to cell4.
      SwitchItemBinding2 binding_cell1 = SwitchItemBinding2.bind(cell1);

      id = 2131297653;
      View cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }
      SwitchItemBinding2 binding_cell2 = SwitchItemBinding2.bind(cell2);

      id = 2131297656;
      View cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }
      SwitchItemBinding2 binding_cell3 = SwitchItemBinding2.bind(cell3);

      id = 2131297657;
      View cell4 = ViewBindings.findChildViewById(rootView, id);
      if (cell4 == null) {
        break missingId;
      }
      SwitchItemBinding2 binding_cell4 = SwitchItemBinding2.bind(cell4);

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast requires the layout's top view to be a ConstraintLayout. The four cell bindings
      // and the title binding are passed in place of their views.
      return new FourCellBinding((ConstraintLayout) rootView, binding_cell1, binding_cell2,
          binding_cell3, binding_cell4, binding_titleBar);
    }
    // Example: if cell1 and cell2 are found but cell3 is not, id still holds cell3's id here, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
