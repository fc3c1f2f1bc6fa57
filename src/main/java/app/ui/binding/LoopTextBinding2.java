/*
 * Wraps a layout whose root is a ConstraintLayout and whose single bound child is a looping text
 * view. inflate creates the layout, attaches it only on request, and passes the root to bind. bind
 * looks up that one id and either builds the binding or throws an error carrying the id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.ui.view.LoopTextView;

public final class LoopTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopTextView loopTextView;

  private LoopTextBinding2(@NonNull ConstraintLayout rootView, @NonNull LoopTextView loopTextView) {
    this.rootView = rootView;
    this.loopTextView = loopTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; a null parent works only when attachToParent is false.
    View root = inflater.inflate(2131493136, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopTextBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With a single lookup, the break can fire only for the looping text view's id, so that is the
    // only name the error can report.
    missingId: {
      id = 2131298118;
      LoopTextView loopTextView = ViewBindings.findChildViewById(rootView, id);
      if (loopTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the child must be a LoopTextView or a subclass,
      // for the casts to succeed.
      return new LoopTextBinding2((ConstraintLayout) rootView, loopTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
