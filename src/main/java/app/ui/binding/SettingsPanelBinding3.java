/*
 * Binds a layout with a ConstraintLayout root that holds a button, a text view, four LinearLayout
 * sections, a NestedScrollView and a closing text view. inflate calls inflateAttached without a
 * parent. inflateAttached inflates the layout resource and passes its root to bind. bind searches
 * for the eight children one after another, stopping at the first absent one and reporting its
 * resource name in a NullPointerException. The private constructor is called only from bind, after
 * all eight lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class SettingsPanelBinding3 implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the inflated layout must have one at its top.
   */
  private final ConstraintLayout rootView;
  public final AppCompatButton button;
  public final AppCompatTextView textView;
  public final LinearLayout section1;
  public final LinearLayout section2;
  public final LinearLayout section3;
  public final LinearLayout section4;
  public final NestedScrollView scrollView;
  public final AppCompatTextView footerText;

  private SettingsPanelBinding3(ConstraintLayout rootView, AppCompatButton button,
      AppCompatTextView textView, LinearLayout section1, LinearLayout section2,
      LinearLayout section3, LinearLayout section4, NestedScrollView scrollView,
      AppCompatTextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.scrollView = scrollView;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull

  
  public static SettingsPanelBinding3 inflate(
      @NonNull LayoutInflater inflater
  ) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  
  public static SettingsPanelBinding3 inflateAttached(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // parent, when given, only supplies layout params here; attachToRoot stays false so attaching
    // is under this method's control.
    View root = inflater.inflate(2131493082, parent, false);

    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static SettingsPanelBinding3 bind(
      @NonNull View rootView
  ) {
    AppCompatButton button;
    AppCompatTextView textView;
    LinearLayout section1;
    LinearLayout section2;
    LinearLayout section3;
    LinearLayout section4;
    NestedScrollView scrollView;
    AppCompatTextView footerText;

    int id;
    // id is assigned before every lookup. A break therefore leaves it naming the first view that
    // could not be found.
    missingId: {
      id = 2131296444;

      button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;

      id = 2131296454;

      textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) break missingId;

      id = 2131297238;

      // The four sections each have their own id and each is required; any one missing stops
      // binding.
      section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) break missingId;

      id = 2131297239;

      section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) break missingId;

      id = 2131297240;

      section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) break missingId;

      id = 2131297241;

      section4 = ViewBindings.findChildViewById(rootView, id);
      if (section4 == null) break missingId;

      id = R.id.scrollView;

      // The generic lookup result is cast to NestedScrollView on assignment, so a different view
      // class under this id throws ClassCastException.
      scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;

      id = 2131298287;

      footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) break missingId;

      // Reached only after all eight lookups succeed.
      return new SettingsPanelBinding3(
          (androidx.constraintlayout.widget.ConstraintLayout) rootView, button, textView,
          section1, section2, section3, section4, scrollView, footerText);
    }
    // getResourceName converts the failing id so the message shows a resource name rather than a
    // number.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
