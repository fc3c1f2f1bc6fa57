/*
 * Wraps a calendar page layout in an object that exposes each of its child views, plus two
 * included sections wrapped in their own bindings. Callers either inflate the layout, which then
 * calls bind, or pass an existing root to bind directly. bind looks up children one at a time in a
 * fixed order. The first one not found aborts the lookup with a NullPointerException naming that
 * id; only when all are present does it build an instance whose fields are final.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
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

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.PressureView;

public final class CalendarPageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  /**
   * Wraps the included header layout; it is built by HeaderBinding.bind from the child found under
   * the header id rather than held as a raw view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final PressureView pressureView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Built from the child with id R.id.title through TitleBarBinding.bind.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final AppCompatTextView badgeOne;

  @NonNull
  public final AppCompatTextView badgeTwo;

  @NonNull
  public final AppCompatTextView badgeThree;

  private CalendarPageBinding2(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendar,
      @NonNull HeaderBinding header, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull PressureView pressureView,
      @NonNull NestedScrollView scrollView, @NonNull TitleBarBinding titleBar,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
      @NonNull TextView valueFour, @NonNull TextView valueFive, @NonNull TextView valueSix,
      @NonNull AppCompatTextView badgeOne, @NonNull AppCompatTextView badgeTwo,
      @NonNull AppCompatTextView badgeThree) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.header = header;
    this.icon = icon;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.pressureView = pressureView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.badgeThree = badgeThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToParent false so the inflater can take layout parameters from the
    // parent without adding the view; attaching is done separately below, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(2131493002, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPageBinding2 bind(@NonNull View rootView) {
    // Records the id currently being looked up, so after a break it identifies the first missing
    // view.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw at the end. For example, if the calendar is found but the
    // header is not, id still holds the header's id when the block is left, and no later lookup
    // runs.
    missingId: {
      id = 2131296556;
      CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = 2131296692;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is created only after its root was found, so a null never reaches
      // HeaderBinding.bind from here.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = 2131297003;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297170;
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = 2131297172;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = 2131297248;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = 2131297292;
      PressureView pressureView = (PressureView) ViewBindings.findChildViewById(rootView, id);
      if (pressureView == null) {
        break missingId;
      }

      id = 2131297398;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = 2131297881;
      TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131297979;
      TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131298053;
      TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131298064;
      TextView valueFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = 2131298199;
      TextView valueFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = 2131298206;
      TextView valueSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = 2131298208;
      AppCompatTextView zoneOneBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (zoneOneBadge == null) {
        break missingId;
      }

      id = 2131298210;
      AppCompatTextView zoneTwoBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (zoneTwoBadge == null) {
        break missingId;
      }

      id = 2131298211;
      AppCompatTextView zoneThreeBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (zoneThreeBadge == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so the zone badge lookups become
      // badgeOne through badgeThree. The root is cast to ConstraintLayout and fails with
      // ClassCastException if it is another type.
      return new CalendarPageBinding2((ConstraintLayout) rootView, calendar, binding_header, icon,
          sectionOne, sectionTwo, sectionThree, pressureView, scrollView, binding_title, valueOne,
          valueTwo, valueThree, valueFour, valueFive, valueSix, zoneOneBadge, zoneTwoBadge,
          zoneThreeBadge);
    }
    // Only reached via a break; converts the last id tried into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
