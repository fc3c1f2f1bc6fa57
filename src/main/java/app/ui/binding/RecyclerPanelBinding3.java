/*
 * Binds a ConstraintLayout-rooted panel to a nested ConstraintLayout, a RecyclerView, an included
 * title bar wrapped as TitleBarBinding, and two text views named regularAmount and total. The
 * inflate overloads create the view tree and pass it to bind. bind checks each child in a fixed
 * order and either constructs the instance with all five or throws for the first one missing.
 * Apart from the root, the bound views are exposed only as public final fields, and the class
 * holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class RecyclerPanelBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView regularAmount;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final TitleBarBinding titleInclude;

  /**
   * regularAmount and total share a type and sit next to each other in the parameter list, so
   * swapping them in a call would compile and still bind the wrong views.
   */
  private RecyclerPanelBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarBinding titleInclude, @NonNull AppCompatTextView regularAmount,
      @NonNull AppCompatTextView total) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.recyclerView = recyclerView;
    this.titleInclude = titleInclude;
    this.regularAmount = regularAmount;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done next and needs a non-null parent.
    View root = inflater.inflate(2131492932, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding3 bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296617;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131297518;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = R.id.title;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // TitleBarBinding.bind resolves the title bar's own children before regularAmount and total
      // are checked.
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      id = 2131297957;
      AppCompatTextView regularAmount = ViewBindings.findChildViewById(rootView, id);
      if (regularAmount == null) {
        break missingId;
      }

      id = 2131298269;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root, and it runs after all lookups
      // have passed.
      return new RecyclerPanelBinding3((ConstraintLayout) rootView, constraintLayout2, recyclerView,
          binding_titleInclude, regularAmount, total);
    }
    // id holds the ID of the lookup that broke out; for example, it is 2131298269 when only total
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
