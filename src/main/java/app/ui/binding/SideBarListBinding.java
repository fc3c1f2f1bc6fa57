/*
 * Binds a layout that combines a search input, an image, a container, a nested empty-state
 * binding, a RecyclerView, a custom SideBar and a nested title bar. inflate creates the tree and
 * hands its root to bind. bind looks up each view by id in order and wraps the two included
 * layouts with their own binding classes. It throws a NullPointerException naming the first absent
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.SideBar;

public final class SideBarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds an EmptyStateBinding built in bind from the view found under its id, not the raw view.
   */
  @NonNull
  public final EmptyStateBinding searchBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TitleBarBinding titleBar;

  private SideBarListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView image, @NonNull LinearLayout container,
      @NonNull EmptyStateBinding searchBar, @NonNull RecyclerView recyclerView,
      @NonNull SideBar sideBar, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.image = image;
    this.container = container;
    this.searchBar = searchBar;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives this layout's root, not the parent. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(2131492899, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarListBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = 2131296775;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131296982;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297117;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297402;
      // The included view is null-checked before it is handed to EmptyStateBinding.bind.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      EmptyStateBinding binding_searchBar = EmptyStateBinding.bind(searchBar);

      id = 2131297519;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297675;
      // The generic lookup is assigned to a SideBar local. If the view with this id is another
      // type, the assignment throws ClassCastException rather than the missing-view error.
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast requires a ConstraintLayout root. The two nested bindings are passed in place of
      // their views.
      return new SideBarListBinding((ConstraintLayout) rootView, searchInput, image, container,
          binding_searchBar, recyclerView, sideBar, binding_titleBar);
    }
    // Example: with searchInput and image found but container absent, id holds container's id, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
