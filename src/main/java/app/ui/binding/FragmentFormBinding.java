/*
 * Binds the fragment_form layout: a ConstraintLayout root holding date and time text views, a
 * submit button, a LinearLayoutCompat container, two RecyclerViews and an included title bar
 * wrapped in TitleBarBinding. inflate creates the tree and hands it to bind. bind checks each
 * child in turn and either returns the filled binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.agmnexus.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  /**
   * Found by a raw numeric id rather than an R constant; the same number is the reported id if the
   * lookup fails.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final AppCompatTextView valueDate;

  @NonNull
  public final AppCompatTextView valueTime;

  private FragmentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull LinearLayoutCompat container,
      @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
      @NonNull TitleBarBinding title, @NonNull AppCompatTextView valueDate,
      @NonNull AppCompatTextView valueTime) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.container = container;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.title = title;
    this.valueDate = valueDate;
    this.valueTime = valueTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // The date and time views are checked first and the title last, so with value_time and title
    // both missing the exception names value_time.
    missingId: {
      AppCompatTextView valueDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.value_date);
      if (valueDate == null) {
        id = R.id.value_date;
        break missingId;
      }
      AppCompatTextView valueTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.value_time);
      if (valueTime == null) {
        id = R.id.value_time;
        break missingId;
      }
      AppCompatButton buttonSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.button_submit);
      if (buttonSubmit == null) {
        id = R.id.button_submit;
        break missingId;
      }
      // This cast and the others assume the found view has the declared type; a view of another
      // class with the same id throws ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131297196);
      if (container == null) {
        id = 2131297196;
        break missingId;
      }
      RecyclerView listFirst = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_first);
      if (listFirst == null) {
        id = R.id.list_first;
        break missingId;
      }
      RecyclerView listSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_second);
      if (listSecond == null) {
        id = R.id.list_second;
        break missingId;
      }
      // This id comes from the app's R.
      View title = ViewBindings.findChildViewById(rootView, com.zaldevel.agmnexus.R.id.title);
      if (title == null) {
        id = com.zaldevel.agmnexus.R.id.title;
        break missingId;
      }
      // The nested binding is made only after the title view is known to exist, and it is the last
      // step before construction.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);
      // The constructor order differs from the lookup order; arguments are matched by position, so
      // swapping two views of the same type here would compile but mix them up.
      return new FragmentFormBinding((ConstraintLayout) rootView, buttonSubmit, container, listFirst,
          listSecond, binding_title, valueDate, valueTime);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
