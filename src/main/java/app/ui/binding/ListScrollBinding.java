/*
 * Binds a layout whose root is a NestedScrollView containing a title text, an action button, a
 * divider view, an icon, a RecyclerView and a text view. inflate builds the tree from a layout
 * resource, and bind resolves all six children by id. bind returns a filled binding or throws
 * NullPointerException with the resource name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScrollBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so binding a tree with another root type fails
   * with ClassCastException.
   */
  private final NestedScrollView rootView;

  public final AppCompatTextView titleText;

  public final AppCompatButton actionButton;

  public final View dividerView;

  public final AppCompatImageView iconImage;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  private ListScrollBinding(NestedScrollView rootView,
      AppCompatTextView titleText, AppCompatButton actionButton,
      View dividerView, AppCompatImageView iconImage,
      RecyclerView recyclerView, TextView emptyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ListScrollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's root; it is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScrollBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves the failing id in it: if the RecyclerView
    // search at 2131297577 returns null, that value reaches getResourceName below.
    missingId: {
      id = 2131296382;
      // findChildViewById searches only the subtrees of rootView's direct children; a
      // NestedScrollView accepts a single child, so all six views must sit inside that one child.
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296476;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297131;
      // No cast is applied, so any view class at this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131297533;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297577;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298237;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ListScrollBinding((NestedScrollView) rootView, titleText, actionButton,
          dividerView, iconImage, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
