/*
 * Binds an already inflated tree rooted in a ConstraintLayout, holding a content container, an
 * icon, three linear layouts, a DeviceSportChartView and seven text views. Instances come only
 * from bind, since the constructor is private. The first ten lookups share the labeled-block exit
 * that reports the last assigned id. The last three are addressed by named R constants and throw
 * at once with their own resource name. Both paths produce the same message form, and no binding
 * is built unless all thirteen views are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.DeviceSportChartView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SportChartBinding2 implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts its argument to ConstraintLayout, so the root must be one.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconImage;

  public final LinearLayout topLayout;

  public final LinearLayout middleLayout;

  public final LinearLayout bottomLayout;

  public final DeviceSportChartView chartView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView unitText;

  public final AppCompatTextView labelText;

  /**
   * These three are filled from lookups by named R.id constants rather than numeric literals.
   */
  public final AppCompatTextView primaryText;
  public final AppCompatTextView secondaryText;
  public final AppCompatTextView tertiaryText;

  private SportChartBinding2(ConstraintLayout rootView,
      ConstraintLayout contentLayout, AppCompatImageView iconImage,
      LinearLayout topLayout, LinearLayout middleLayout,
      LinearLayout bottomLayout, DeviceSportChartView chartView,
      AppCompatTextView titleText, AppCompatTextView valueText,
      AppCompatTextView unitText, AppCompatTextView labelText, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView tertiaryText) {
      // Setting these before the other fields has no effect, because all are independent final
      // fields, each assigned once before the constructor returns.
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.chartView = chartView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.labelText = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SportChartBinding2 bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is set just before each of the first ten lookups, so a break leaves the failing value in
    // it: if the chart view search returns null, id is still 2131297297 when the block is left.
    missingId: {
      id = 2131296606;
      // findChildViewById searches the subtree of each direct child of rootView, not rootView
      // itself, and yields null for a non-ViewGroup root; a wrong view class here throws
      // ClassCastException at the cast.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296912;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297182;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131297183;
      LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = 2131297184;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131297297;
      DeviceSportChartView chartView = (DeviceSportChartView) ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = 2131297868;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297888;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131298265;
      AppCompatTextView unitText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131298279;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // No cast is written because findChildViewById is generic and infers AppCompatTextView from
      // the target, yet a view of another class at this id still throws ClassCastException at the
      // assignment.
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, R.id.inc_sport_chart2_primary_text);
      if (primaryText == null) {
          // Throws directly instead of breaking, so id is not updated and still holds 2131298279;
          // the message is therefore built from this lookup's own constant so that it names the
          // right view.
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_sport_chart2_primary_text)));
      }
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.inc_sport_chart2_secondary_text);
      if (secondaryText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_sport_chart2_secondary_text)));
      }
      AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, R.id.inc_sport_chart2_tertiary_text);
      if (tertiaryText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_sport_chart2_tertiary_text)));
      }
      // Thirteen views follow the root in constructor order; seven of them are AppCompatTextView,
      // so a swapped pair would compile and bind text to the wrong field.
      return new SportChartBinding2((ConstraintLayout) rootView, contentLayout, iconImage,
          topLayout, middleLayout, bottomLayout, chartView, titleText, valueText, unitText,
          labelText, primaryText, secondaryText, tertiaryText);
    }
    // Reached only from the ten breaks above; the last three lookups never come here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
