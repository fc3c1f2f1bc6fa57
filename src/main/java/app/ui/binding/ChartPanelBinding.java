/*
 * Binds a panel layout made of a title bar, a plain view and eight switch rows, with each row
 * exposed as its own SwitchItemBinding. inflate creates the layout and hands its root to bind.
 * bind finds every child by id in a fixed order and wraps the rows and the title in their bindings
 * as it goes. The first child not found stops the process with a NullPointerException carrying
 * that child's resource name, so a partially bound panel is never returned.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zaldevel.agmnexus.R;

public final class ChartPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchItemBinding rowOne;

  @NonNull
  public final SwitchItemBinding rowTwo;

  @NonNull
  public final SwitchItemBinding rowThree;

  @NonNull
  public final SwitchItemBinding rowFour;

  @NonNull
  public final SwitchItemBinding rowFive;

  @NonNull
  public final SwitchItemBinding rowSix;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Kept as a plain View with no binding of its own, unlike the rows and the title.
   */
  @NonNull
  public final View panel;

  /**
   * Rows seven and eight are looked up after the title and panel. Field order does not follow
   * lookup order, so match fields to ids through the constructor call in bind.
   */
  @NonNull
  public final SwitchItemBinding rowSeven;

  @NonNull
  public final SwitchItemBinding rowEight;

  private ChartPanelBinding(@NonNull LinearLayoutCompat rootView, @NonNull SwitchItemBinding rowOne,
      @NonNull SwitchItemBinding rowTwo, @NonNull SwitchItemBinding rowThree,
      @NonNull SwitchItemBinding rowFour, @NonNull SwitchItemBinding rowFive,
      @NonNull SwitchItemBinding rowSix, @NonNull TitleBarBinding titleBar, @NonNull View panel,
      @NonNull SwitchItemBinding rowSeven, @NonNull SwitchItemBinding rowEight) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.titleBar = titleBar;
    this.panel = panel;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters, while the
    // addView call below stays under the caller's control.
    View root = inflater.inflate(2131492975, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartPanelBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; its value when the block is left by a break names the missing
    // view.
    int id;
    missingId: {
      id = 2131296365;
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      // Each row is wrapped only after its view was found, so SwitchItemBinding.bind never
      // receives null from this method.
      SwitchItemBinding binding_rowOne = SwitchItemBinding.bind(rowOne);

      id = 2131297283;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      SwitchItemBinding binding_rowTwo = SwitchItemBinding.bind(rowTwo);

      id = 2131297289;
      View rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      SwitchItemBinding binding_rowThree = SwitchItemBinding.bind(rowThree);

      id = 2131297738;
      View rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }
      SwitchItemBinding binding_rowFour = SwitchItemBinding.bind(rowFour);

      id = 2131297739;
      View rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }
      SwitchItemBinding binding_rowFive = SwitchItemBinding.bind(rowFive);

      id = 2131297740;
      View rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }
      SwitchItemBinding binding_rowSix = SwitchItemBinding.bind(rowSix);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = 2131297857;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = 2131297874;
      View rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }
      SwitchItemBinding binding_rowSeven = SwitchItemBinding.bind(rowSeven);

      id = 2131298163;
      View rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }
      SwitchItemBinding binding_rowEight = SwitchItemBinding.bind(rowEight);

      // Casting the root fails with ClassCastException if the inflated or supplied root is not a
      // LinearLayoutCompat.
      return new ChartPanelBinding((LinearLayoutCompat) rootView, binding_rowOne, binding_rowTwo,
          binding_rowThree, binding_rowFour, binding_rowFive, binding_rowSix, binding_title, panel,
          binding_rowSeven, binding_rowEight);
    }
    // For example, if row three is absent, id still holds its id here, and rows four onward are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
