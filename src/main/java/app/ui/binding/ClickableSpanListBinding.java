/*
 * Binds a ConstraintLayout-rooted layout holding a header, a RecyclerView, two text views, a
 * ClickableSpanTextView and a footer, exposing each as a typed final field. Its only inflate
 * overload takes a non-null parent, inflates without attaching, optionally adds the root to parent
 * and then delegates to bind. bind resolves the six ids in declaration order and throws a
 * NullPointerException naming the first id that has no matching child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.ui.view.ClickableSpanTextView;

public final class ClickableSpanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textHeader;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final ClickableSpanTextView clickableText;

  @NonNull
  public final AppCompatTextView textFooter;

  private ClickableSpanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textHeader, @NonNull RecyclerView recyclerList,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull ClickableSpanTextView clickableText, @NonNull AppCompatTextView textFooter) {
    this.rootView = rootView;
    this.textHeader = textHeader;
    this.recyclerList = recyclerList;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.clickableText = clickableText;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickableSpanListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root, but with attach false the returned view
    // is the layout root itself, which bind expects.
    View root = inflater.inflate(2131493170, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickableSpanListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the shared error path after the block can report which
    // one failed.
    int id;
    missingId: {
      id = 2131296382;
      AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = 2131297576;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131297951;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131297958;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131297960;
      // The view under this id must be a ClickableSpanTextView; another class throws
      // ClassCastException at this assignment rather than taking the null path.
      ClickableSpanTextView clickableText = ViewBindings.findChildViewById(rootView, id);
      if (clickableText == null) {
        break missingId;
      }

      id = 2131298213;
      AppCompatTextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ClickableSpanListBinding((ConstraintLayout) rootView, textHeader, recyclerList,
          textFirst, textSecond, clickableText, textFooter);
    }
    // Reached only through a break, with id set to the first missing view in lookup order; for
    // example, if textSecond and textFooter are both absent, textSecond's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
