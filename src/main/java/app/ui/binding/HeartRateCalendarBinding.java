/*
 * Binds a layout whose root is a ConstraintLayout and which holds a calendar view, a heart-rate
 * view and a scroll view. It exposes twenty direct views and three nested bindings built from
 * HeaderBinding, SingleTextBinding2 and TitleBarBinding. inflate creates the layout, adds it to a
 * parent only on request, and passes the root to bind. bind resolves every id in a fixed order.
 * Each nested binding is built only after its container view has been found. bind then either
 * returns the binding or throws an error naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.HeartRateView;

public final class HeartRateCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout dataLayout;

  /**
   * Holds a binding built from the view found under its id, not that view itself; the header's
   * inner views are reached through this object.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  /**
   * Like headerBinding, wraps the view found under its id, so the section's contents are reached
   * through SingleTextBinding2's fields.
   */
  @NonNull
  public final SingleTextBinding2 sectionBinding;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final LinearLayout fourthPanel;

  @NonNull
  public final HeartRateView heartRateView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Wraps the view found under R.id.title in its own binding, unlike the direct view fields around
   * it.
   */
  @NonNull
  public final TitleBarBinding titleBinding;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final AppCompatTextView eighthText;

  @NonNull
  public final AppCompatTextView ninthText;

  @NonNull
  public final AppCompatTextView tenthText;

  @NonNull
  public final AppCompatTextView eleventhText;

  private HeartRateCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout dataLayout,
      @NonNull HeaderBinding headerBinding, @NonNull SingleTextBinding2 sectionBinding,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayout firstPanel,
      @NonNull LinearLayout secondPanel, @NonNull LinearLayout thirdPanel,
      @NonNull LinearLayout fourthPanel, @NonNull HeartRateView heartRateView,
      @NonNull NestedScrollView scrollView, @NonNull TitleBarBinding titleBinding,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull AppCompatTextView eighthText,
      @NonNull AppCompatTextView ninthText, @NonNull AppCompatTextView tenthText,
      @NonNull AppCompatTextView eleventhText) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dataLayout = dataLayout;
    this.headerBinding = headerBinding;
    this.sectionBinding = sectionBinding;
    this.iconView = iconView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.heartRateView = heartRateView;
    this.scrollView = scrollView;
    this.titleBinding = titleBinding;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params derived from a
   * parent.
   */
  @NonNull
  public static HeartRateCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is left to addView below, so inflate
    // returns the new root and bind always works on the layout's own root.
    View root = inflater.inflate(2131493101, parent, false);
    // parent is dereferenced only here, so it may be null exactly when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out with id still set to that lookup's value. For example, if
    // calendarView and dataLayout are found but the header view is missing, the break fires with
    // id holding the header's id. In that case HeaderBinding.bind is never called and no later
    // view is checked.
    missingId: {
      id = 2131296556;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = 2131296615;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = 2131296692;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called only after the null check, so HeaderBinding.bind never receives null. An exception
      // it throws leaves this method directly and is not turned into the missing-id message below.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = 2131296898;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // Follows the same order as the header: the section view is found first, then wrapped. A
      // throw from SingleTextBinding2.bind likewise bypasses the missing-id path.
      SingleTextBinding2 sectionBinding = SingleTextBinding2.bind(section);

      id = 2131297003;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297170;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = 2131297172;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = 2131297248;
      LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = 2131297258;
      LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourthPanel == null) {
        break missingId;
      }

      id = 2131297287;
      HeartRateView heartRateView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateView == null) {
        break missingId;
      }

      id = 2131297398;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The last nested binding. After it, every remaining field is a direct view lookup.
      TitleBarBinding titleBinding = TitleBarBinding.bind(title);

      id = 2131297880;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297979;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298034;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131298052;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131298062;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131298199;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131298206;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // From here on, the fields are typed AppCompatTextView. A view under these ids must be that
      // class or a subclass, or the assignment fails with ClassCastException instead of the
      // missing-view error.
      id = 2131298208;
      AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131298210;
      AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = 2131298211;
      AppCompatTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = 2131298212;
      AppCompatTextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all twenty lookups and
      // three nested binds have succeeded.
      return new HeartRateCalendarBinding((ConstraintLayout) rootView, calendarView, dataLayout,
          headerBinding, sectionBinding, iconView, firstPanel, secondPanel, thirdPanel, fourthPanel,
          heartRateView, scrollView, titleBinding, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText);
    }
    // Only a break reaches this point, and id then names exactly the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
