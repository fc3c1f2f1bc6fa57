/*
 * Wraps an already inflated layout whose root is a ConstraintLayout, exposing a chart container,
 * an icon, two LinearLayouts, a DeviceSportChartView, three text views and two further text views.
 * It has no inflate method, so callers must inflate the layout elsewhere and pass the root to
 * bind. bind resolves the first eight children through the shared labeled block and the last two
 * with their own inline checks. Any missing view ends in a NullPointerException carrying that
 * view's resource name, and the root appears twice in the result, as rootView and as
 * layoutSummary.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.DeviceSportChartView;

public final class SportChartBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutChart;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final DeviceSportChartView chartView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  public final AppCompatTextView primaryText;
  public final AppCompatTextView secondaryText;

  private SportChartBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutChart, @NonNull AppCompatImageView imageIcon,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull DeviceSportChartView chartView, @NonNull ConstraintLayout layoutSummary,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
    this.rootView = rootView;
    this.layoutChart = layoutChart;
    this.imageIcon = imageIcon;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.chartView = chartView;
    this.layoutSummary = layoutSummary;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportChartBinding3 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress for the shared error path; the two inline lookups at
    // the end do not update it.
    int id;
    missingId: {
      id = 2131296606;
      ConstraintLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = 2131296912;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131297182;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131297183;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131297300;
      // The chart view must be a DeviceSportChartView; another class under this id throws
      // ClassCastException rather than breaking.
      DeviceSportChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The summary layout is the root view itself.
      ConstraintLayout layoutSummary = (ConstraintLayout) rootView;

      // The root cast just above already requires a ConstraintLayout root, so a wrong root type
      // fails before any text view is looked up.
      id = 2131297868;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131297882;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131297893;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Uses an R id directly rather than the shared id variable, so a break would report a stale
      // id; this lookup throws with its own resource name instead.
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, R.id.inc_sport_chart3_primary_text);
      if (primaryText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_sport_chart3_primary_text)));
      }
      // Checked only after primaryText is found; if both are missing, only primaryText's id is
      // named.
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.inc_sport_chart3_secondary_text);
      if (secondaryText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_sport_chart3_secondary_text)));
      }
      // layoutSummary is the root, so it fills both the rootView and the layoutSummary slots.
      return new SportChartBinding3(layoutSummary, layoutChart, imageIcon, layoutFirst,
          layoutSecond, chartView, layoutSummary, textFirst, textSecond, textThird, primaryText, secondaryText);
    }
    // Reached only by a break from one of the first eight lookups; id then names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
