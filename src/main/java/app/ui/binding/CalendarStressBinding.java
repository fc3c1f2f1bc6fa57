/*
 * Holds typed references to the views of one screen layout whose root is a ConstraintLayout: a
 * CalendarView, an OfflineStressView, a scroll container, three linear layouts, an icon, six
 * labels, five value texts and three included sub-layouts, each wrapped in its own binding.
 * inflate builds the tree from a layout resource and hands its root to bind. bind resolves every
 * required child by id in a fixed order. It either returns an instance with all fields filled or
 * throws NullPointerException naming the first id it could not find, so callers never see a partly
 * filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.OfflineStressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind because the constructor is private; callers read the public fields
 * and use getRoot to attach or show the tree.
 */
public final class CalendarStressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts its argument to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final CalendarView calendarView;

  /**
   * Nested binding made by HeaderBinding.bind from the included view found in bind, so the
   * header's inner views are reached through this object rather than through fields here.
   */
  public final HeaderBinding headerBinding;

  public final SingleTextBinding2 footerBinding;

  public final AppCompatImageView iconImage;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final OfflineStressView stressView;

  public final NestedScrollView scrollView;

  /**
   * Built from the view carrying R.id.title, the one lookup in this class that uses a named
   * constant instead of a numeric literal.
   */
  public final TitleBarBinding titleBar;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  public final AppCompatTextView firstValue;

  public final AppCompatTextView secondValue;

  public final AppCompatTextView thirdValue;

  public final AppCompatTextView fourthValue;

  public final AppCompatTextView fifthValue;

  /**
   * Only stores each reference; the parameter order matches the single call at the end of bind, so
   * adding a view means changing the field, this list and that call together.
   */
  private CalendarStressBinding(ConstraintLayout rootView,
      CalendarView calendarView, HeaderBinding headerBinding,
      SingleTextBinding2 footerBinding, AppCompatImageView iconImage,
      LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, OfflineStressView stressView,
      NestedScrollView scrollView, TitleBarBinding titleBar,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, TextView fifthLabel, TextView sixthLabel,
      AppCompatTextView firstValue, AppCompatTextView secondValue,
      AppCompatTextView thirdValue, AppCompatTextView fourthValue,
      AppCompatTextView fifthValue) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.iconImage = iconImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.stressView = stressView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.fifthValue = fifthValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout parameters
   * and nothing is attached.
   */
  public static CalendarStressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarStressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below so that inflate returns the
    // layout's own root, which bind needs; passing parent still lets the root's layout parameters
    // be generated for that parent.
    View root = inflater.inflate(2131492979, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarStressBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the failing value: if the
    // search for 2131297170 returns null, the code below receives 2131297170 and reports its
    // resource name. Lookup order therefore decides which view is named when several are absent.
    missingId: {
      id = 2131296556;
      // findChildViewById searches the subtree of each direct child of rootView but not rootView
      // itself, returning null if rootView is not a ViewGroup; a found view of another class makes
      // the cast throw ClassCastException.
      CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = 2131296692;
      // Left as a plain View because only the nested binding needs its type; the null check runs
      // first so HeaderBinding.bind is never called with null.
      View constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }
      HeaderBinding binding_constraintHeader = HeaderBinding.bind(constraintHeader);

      id = 2131296898;
      View constraintSingleText = ViewBindings.findChildViewById(rootView, id);
      if (constraintSingleText == null) {
        break missingId;
      }
      SingleTextBinding2 binding_constraintSingleText = SingleTextBinding2.bind(constraintSingleText);

      id = 2131297003;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297170;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131297172;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131297248;
      LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131297299;
      OfflineStressView stressView = (OfflineStressView) ViewBindings.findChildViewById(rootView, id);
      if (stressView == null) {
        break missingId;
      }

      id = 2131297398;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id comes from the app's R.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = 2131297879;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131297979;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131298051;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131298060;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131298199;
      TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131298206;
      TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = 2131298208;
      AppCompatTextView firstValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = 2131298209;
      AppCompatTextView secondValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = 2131298210;
      AppCompatTextView thirdValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = 2131298211;
      AppCompatTextView fourthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = 2131298212;
      AppCompatTextView fifthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; several arguments share a type, so a
      // swapped pair would still compile and silently bind the wrong views.
      return new CalendarStressBinding((ConstraintLayout) rootView, calendarView,
          binding_constraintHeader, binding_constraintSingleText, iconImage, firstLayout,
          secondLayout, thirdLayout, stressView, scrollView, binding_titleBar, firstLabel,
          secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, firstValue, secondValue,
          thirdValue, fourthValue, fifthValue);
    }
    // Only a break gets here; getResourceName turns the stored integer into the resource's name so
    // the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
