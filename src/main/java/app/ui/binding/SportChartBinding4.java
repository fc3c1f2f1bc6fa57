/*
 * Binds a sport chart card layout: an inner container, an icon, three sections, a
 * DeviceSportChartView and four text values. bind receives an already inflated root and finds each
 * child by id in a fixed order. If all are present, it passes them to the private constructor. The
 * first child not found stops the lookup with a NullPointerException carrying that child's
 * resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevel.agmnexus.view.DeviceSportChartView;

public final class SportChartBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate child found by its own id, not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  /**
   * Found as sportChartView in bind; a view of another type under that id would fail the cast with
   * ClassCastException.
   */
  @NonNull
  public final DeviceSportChartView chart;

  /**
   * valueOne through valueFour receive the txtOne through txtFour lookups in that order.
   */
  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueFour;

  private SportChartBinding4(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull DeviceSportChartView chart,
      @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo,
      @NonNull AppCompatTextView valueThree, @NonNull AppCompatTextView valueFour) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.chart = chart;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportChartBinding4 bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the block can name the child that was missing.
    int id;
    missingId: {
      // Lookups run in this order. For example, when both the icon and the chart are absent, only
      // the icon is reported, because the block is left at its check.
      id = 2131296606;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296912;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297182;
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = 2131297183;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = 2131297184;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = 2131297291;
      DeviceSportChartView sportChartView = (DeviceSportChartView) ViewBindings.findChildViewById(rootView, id);
      if (sportChartView == null) {
        break missingId;
      }

      id = 2131297868;
      AppCompatTextView txtOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOne == null) {
        break missingId;
      }

      id = 2131297886;
      AppCompatTextView txtTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTwo == null) {
        break missingId;
      }

      id = 2131298049;
      AppCompatTextView txtThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtThree == null) {
        break missingId;
      }

      id = 2131298063;
      AppCompatTextView txtFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFour == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout and must be one.
      return new SportChartBinding4((ConstraintLayout) rootView, container, icon, sectionOne,
          sectionTwo, sectionThree, sportChartView, txtOne, txtTwo, txtThree, txtFour);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
