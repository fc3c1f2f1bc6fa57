/*
 * Binds the item_recycler layout: a ConstraintLayout root with a title text view, a divider view
 * and a RecyclerView. bind checks each child in order and builds the binding, or throws naming the
 * first missing id. The inflate overloads create the tree first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.agmnexus.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  /**
   * A plain text view here, unlike the title fields of the other binding classes, which hold
   * nested bindings.
   */
  @NonNull
  public final AppCompatTextView title;

  private ItemRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    missingId: {
      // title and list are found by raw numeric ids; the title is checked first, so with the title
      // and divider both missing the message names the title's id.
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131296382);
      if (title == null) {
        id = 2131296382;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297577);
      if (list == null) {
        id = 2131297577;
        break missingId;
      }
      // Arguments follow the constructor order, divider before list and title, not the lookup
      // order.
      return new ItemRecyclerBinding((ConstraintLayout) rootView, divider, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
