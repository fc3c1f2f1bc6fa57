/*
 * Binds a ConstraintLayout-rooted screen made of a RecyclerView and two included layouts, one
 * wrapped as EmptyStateBinding and the other as TitleBarBinding. inflate passes the new root to
 * bind. bind resolves the includes and the list in order and builds the instance only when all
 * three are present.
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

public final class RecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateBinding headerInclude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarBinding titleInclude;

  private RecyclerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateBinding headerInclude, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarBinding titleInclude) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.recyclerView = recyclerView;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(2131492959, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297096;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so EmptyStateBinding.bind runs before the
      // RecyclerView is looked up; any failure inside it surfaces ahead of a missing list.
      EmptyStateBinding binding_headerInclude = EmptyStateBinding.bind(headerInclude);

      id = 2131297573;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other two lookups, the title include's ID comes from R rather than a numeric
      // literal.
      id = R.id.title;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      // getRoot later returns this same cast object, the layout's ConstraintLayout root.
      return new RecyclerHeaderBinding((ConstraintLayout) rootView, binding_headerInclude,
          recyclerView, binding_titleInclude);
    }
    // id still names the failed lookup; for example, it is R.id.title when only the title include
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
