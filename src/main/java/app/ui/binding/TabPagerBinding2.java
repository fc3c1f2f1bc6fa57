/*
 * Binds a tabbed screen layout: a frame, a radio group with four radio buttons, a text label and a
 * ViewPagerNoScroll. inflate creates the layout and delegates to bind. bind finds every child in a
 * fixed order and throws a NullPointerException naming the first one absent. Otherwise it returns
 * a holder of all of them with final fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevel.agmnexus.view.ViewPagerNoScroll;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * The four tabs are each looked up separately from tabGroup, so every one needs its own id in
   * the layout.
   */
  @NonNull
  public final RadioButton tabOne;

  @NonNull
  public final RadioButton tabTwo;

  @NonNull
  public final RadioButton tabThree;

  @NonNull
  public final RadioButton tabFour;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView label;

  /**
   * Found as viewPager in bind.
   */
  @NonNull
  public final ViewPagerNoScroll pager;

  private TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull RadioButton tabOne, @NonNull RadioButton tabTwo, @NonNull RadioButton tabThree,
      @NonNull RadioButton tabFour, @NonNull RadioGroup tabGroup, @NonNull TextView label,
      @NonNull ViewPagerNoScroll pager) {
    this.rootView = rootView;
    this.frame = frame;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabGroup = tabGroup;
    this.label = label;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout parameters only; attaching is done in the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(2131493102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding2 bind(@NonNull View rootView) {
    // Tracks the id being looked up; its value after a break identifies the missing child.
    int id;
    missingId: {
      id = 2131296835;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131297497;
      RadioButton tabOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = 2131297498;
      RadioButton tabTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = 2131297499;
      RadioButton tabThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = 2131297500;
      RadioButton tabFour = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      id = 2131297501;
      RadioGroup tabGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = 2131297857;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131298328;
      ViewPagerNoScroll viewPager = (ViewPagerNoScroll) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TabPagerBinding2((ConstraintLayout) rootView, frame, tabOne, tabTwo, tabThree,
          tabFour, tabGroup, label, viewPager);
    }
    // Reached only via a break. For example, if the radio group is absent, id still holds its id,
    // and the label and pager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
