/*
 * Binds a search screen to fields of one object rooted at a LinearLayoutCompat: an input field, a
 * clear icon, a filter row, a divider, a result list and three text labels. inflate creates the
 * tree from a fixed layout resource and calls bind. bind checks the eight ids in order and either
 * returns the binding or throws a NullPointerException naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class SearchBinding implements ViewBinding {

  /**
   * Unlike the other bindings in this package, the root here is a LinearLayoutCompat, and getRoot
   * returns that concrete type.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull public final androidx.appcompat.widget.AppCompatEditText searchInput;

  @NonNull public final androidx.appcompat.widget.AppCompatImageView clearIcon;

  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat filterRow;

  @NonNull public final android.view.View divider;

  @NonNull public final androidx.recyclerview.widget.RecyclerView resultList;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView headerLabel;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView countLabel;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView emptyLabel;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private SearchBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView, @NonNull androidx.appcompat.widget.AppCompatEditText searchInput, @NonNull androidx.appcompat.widget.AppCompatImageView clearIcon, @NonNull androidx.appcompat.widget.LinearLayoutCompat filterRow, @NonNull android.view.View divider, @NonNull androidx.recyclerview.widget.RecyclerView resultList, @NonNull androidx.appcompat.widget.AppCompatTextView headerLabel, @NonNull androidx.appcompat.widget.AppCompatTextView countLabel, @NonNull androidx.appcompat.widget.AppCompatTextView emptyLabel) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.filterRow = filterRow;
    this.divider = divider;
    this.resultList = resultList;
    this.headerLabel = headerLabel;
    this.countLabel = countLabel;
    this.emptyLabel = emptyLabel;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than the parent;
    // a true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(2131492991, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Each break leaves id holding the id that failed, and skips the constructor call.
    missingId: {
      id = R.id.searchInput;
      androidx.appcompat.widget.AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      androidx.appcompat.widget.AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.filterRow;
      androidx.appcompat.widget.LinearLayoutCompat filterRow = ViewBindings.findChildViewById(rootView, id);
      if (filterRow == null) {
        break missingId;
      }

      // The divider field is filled from the searchDivider id.
      id = R.id.searchDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.resultList;
      androidx.recyclerview.widget.RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      androidx.appcompat.widget.AppCompatTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // The countLabel field is filled from the resultCountLabel id, so the field name and the
      // layout id differ.
      id = R.id.resultCountLabel;
      androidx.appcompat.widget.AppCompatTextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      androidx.appcompat.widget.AppCompatTextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat; a different root type throws
      // ClassCastException here.
      return new SearchBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, searchInput,
          clearIcon, filterRow, divider, resultList, headerLabel, countLabel, emptyLabel);
    }
    // Names the first missing view in package:type/entry form; if only the empty label is absent,
    // for example, the message ends in ":id/emptyLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
