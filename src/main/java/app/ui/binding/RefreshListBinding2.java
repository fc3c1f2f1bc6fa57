/*
 * Binds a layout whose root is a ConstraintLayout and which holds a custom refresh container, two
 * RecyclerViews and two included sub-layouts. Each sub-layout is wrapped in its own binding
 * instead of being stored as a view. inflate calls inflateAttached, which inflates the layout and
 * passes the root to bind. bind resolves the five children in a fixed order and throws on the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshLayout;

public final class RefreshListBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ButtonPanelBinding includedHeader;
  public final CustomizeRefreshLayout refreshLayout;
  public final RecyclerView listView;
  public final RecyclerView gridView;
  public final TitleBarBinding includedTitle;

  private RefreshListBinding2(ConstraintLayout rootView, ButtonPanelBinding includedHeader,
      CustomizeRefreshLayout refreshLayout, RecyclerView listView, RecyclerView gridView,
      TitleBarBinding includedTitle) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.gridView = gridView;
    this.includedTitle = includedTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull

  
  public static RefreshListBinding2 inflate(
      @NonNull LayoutInflater inflater
  ) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  
  public static RefreshListBinding2 inflateAttached(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // attaching it.
    View root = inflater.inflate(2131492935, parent, false);

    // A true flag with a null parent would fail at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(
      @NonNull View rootView
  ) {
    ButtonPanelBinding includedHeader;
    CustomizeRefreshLayout refreshLayout;
    RecyclerView listView;
    RecyclerView gridView;
    TitleBarBinding includedTitle;

    int id;
    // Each step sets id before its lookup. A break therefore reaches the throw with the id of the
    // first missing view.
    missingId: {
      id = 2131297206;

      // The header include is found as a plain View and then wrapped by ButtonPanelBinding.bind.
      // The field holds that binding.
      View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includedHeaderView == null) break missingId;
      includedHeader = ButtonPanelBinding.bind(includedHeaderView);

      id = 2131297269;

      refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) break missingId;

      id = 2131297565;

      listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) break missingId;

      id = 2131297570;

      // Both RecyclerViews have their own ids and both are required; a layout with only one of
      // them fails here.
      gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) break missingId;

      // This id comes from the app's R.
      id = R.id.title;

      // The title include is looked up last. If it and an earlier view are both missing, the
      // earlier view's id is reported.
      View includedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includedTitleView == null) break missingId;
      includedTitle = TitleBarBinding.bind(includedTitleView);

      // The constructor is reached only when every lookup succeeded. The cast requires a
      // ConstraintLayout root.
      return new RefreshListBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          includedHeader, refreshLayout, listView, gridView, includedTitle);
    }
    // id holds the failing lookup's id, which getResourceName turns into a readable name for the
    // exception.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
