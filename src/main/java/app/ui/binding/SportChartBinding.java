/*
 * Binds a chart card under a ConstraintLayout root: a content layout, an image, two side panels, a
 * DeviceSportChartView, three labels and two further texts. bind is the only factory, so callers
 * must already have an inflated view to pass in. The first eight children go through the shared
 * missingId path. The last two texts are looked up by R.id names and throw directly when absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.DeviceSportChartView;

public final class SportChartBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * A child looked up by its own ID, separate from root.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatImageView image;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final DeviceSportChartView chart;

    public final AppCompatTextView valueLabel;

    public final AppCompatTextView unitLabel;

    public final AppCompatTextView titleLabel;

    /**
     * Set from R.id.inc_sport_chart_primary_text. The field below comes from
     * R.id.inc_sport_chart_secondary_text.
     */
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    /**
     * Assigns the two trailing text fields first. The order of assignment has no effect, because
     * every final field is set before the constructor returns.
     */
    private SportChartBinding(
            ConstraintLayout root,
            ConstraintLayout contentLayout,
            AppCompatImageView image,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            DeviceSportChartView chart,
            AppCompatTextView valueLabel,
            AppCompatTextView unitLabel,
            AppCompatTextView titleLabel, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.root = root;
        this.contentLayout = contentLayout;
        this.image = image;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.chart = chart;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
        this.titleLabel = titleLabel;
    }

    /**
     * The first eight lookups use literal IDs and update viewId before each, so a missing one
     * breaks out to the shared throw below with its resource name. The last two lookups use R.id
     * constants and throw inside the block, building the same message inline. viewId is not
     * updated for them, so the break path would report the wrong ID.
     */
    public static SportChartBinding bind(View view) {
        int viewId = 2131296606;

        missingId: {
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, viewId);
        if (contentLayout == null) {
            break missingId;
        }

        viewId = 2131296912;

        AppCompatImageView image = ViewBindings.findChildViewById(view, viewId);
        if (image == null) {
            break missingId;
        }

        viewId = 2131297182;

        LinearLayout leftPanel = ViewBindings.findChildViewById(view, viewId);
        if (leftPanel == null) {
            break missingId;
        }

        viewId = 2131297183;

        LinearLayout rightPanel = ViewBindings.findChildViewById(view, viewId);
        if (rightPanel == null) {
            break missingId;
        }

        viewId = 2131297296;

        DeviceSportChartView chart = ViewBindings.findChildViewById(view, viewId);
        if (chart == null) {
            break missingId;
        }

        viewId = 2131297868;

        AppCompatTextView valueLabel = ViewBindings.findChildViewById(view, viewId);
        if (valueLabel == null) {
            break missingId;
        }

        viewId = 2131297887;

        AppCompatTextView unitLabel = ViewBindings.findChildViewById(view, viewId);
        if (unitLabel == null) {
            break missingId;
        }

        viewId = 2131298050;

        AppCompatTextView titleLabel = ViewBindings.findChildViewById(view, viewId);
        if (titleLabel == null) {
            break missingId;
        }

        // Reached only after all eight earlier children were found.
        AppCompatTextView primaryText = ViewBindings.findChildViewById(view, R.id.inc_sport_chart_primary_text);
        if (primaryText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.inc_sport_chart_primary_text)));
        }
        AppCompatTextView secondaryText = ViewBindings.findChildViewById(view, R.id.inc_sport_chart_secondary_text);
        if (secondaryText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.inc_sport_chart_secondary_text)));
        }
        // Arguments follow the constructor's order: root, the eight bound children, then the two
        // texts. The root cast throws ClassCastException for any view that is not a
        // ConstraintLayout.
        return new SportChartBinding(
                (ConstraintLayout) view,
                contentLayout,
                image,
                leftPanel,
                rightPanel,
                chart,
                valueLabel,
                unitLabel,
                titleLabel
        , primaryText, secondaryText);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
