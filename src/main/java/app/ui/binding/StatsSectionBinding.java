/*
 * Binds the stats section of the sport dashboard: a ConstraintLayout root holding a
 * DeviceSportChartView and three text views. bind checks the four ids in declaration order and
 * throws on the first one missing, naming it. On success it stores the views in final public
 * fields, and getRoot gives back the view that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.DeviceSportChartView;

/**
 * Binding for the stats section section of the sport dashboard (inc_stats_section).
 */
public final class StatsSectionBinding implements ViewBinding {
    /**
     * Set once from the view passed to bind and exposed only through getRoot.
     */
    private final ConstraintLayout root;

    public final DeviceSportChartView chart;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView tertiaryText;

    private StatsSectionBinding(
            ConstraintLayout root,
            DeviceSportChartView chart,
            AppCompatTextView primaryText,
            AppCompatTextView secondaryText,
            AppCompatTextView tertiaryText
    ) {
        this.root = root;
        this.chart = chart;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static StatsSectionBinding bind(View view) {
        int viewId = R.id.stats_section_chart;

        // Breaking out of this labelled block jumps straight to the throw after it. Because viewId
        // is reassigned just before each lookup, it still names the view that was not found.
        missingId: {
        // Assigning the generic result to this typed local casts it, so a view of the wrong class
        // under this id throws ClassCastException.
        DeviceSportChartView chart = ViewBindings.findChildViewById(view, viewId);
        if (chart == null) {
            break missingId;
        }

        // Once the chart fails, this and the later lookups never run, so at most one missing id is
        // reported per call.
        viewId = R.id.stats_section_primary_text;
        AppCompatTextView primaryText = ViewBindings.findChildViewById(view, viewId);
        if (primaryText == null) {
            break missingId;
        }

        viewId = R.id.stats_section_secondary_text;
        AppCompatTextView secondaryText = ViewBindings.findChildViewById(view, viewId);
        if (secondaryText == null) {
            break missingId;
        }

        viewId = R.id.stats_section_tertiary_text;
        AppCompatTextView tertiaryText = ViewBindings.findChildViewById(view, viewId);
        if (tertiaryText == null) {
            break missingId;
        }

        // The root is cast to ConstraintLayout only here, after all children are found; any other
        // root class throws ClassCastException.
        return new StatsSectionBinding((ConstraintLayout) view, chart, primaryText, secondaryText, tertiaryText);
        }

        // The message carries the full resource name, with package, type and entry, of the id held
        // in viewId.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
