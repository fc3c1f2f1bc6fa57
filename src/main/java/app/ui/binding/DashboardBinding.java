/*
 * Builds a composite binding for a ConstraintLayout-rooted screen made of nine included sections
 * plus one LinearLayout. Each section field holds a nested binding produced by that section type's
 * own static bind, applied to the child view found under the section's ID. inflate creates the
 * tree and calls bind. bind searches the children in a fixed order and converts each section as
 * soon as it is found. The first ID that resolves to nothing ends the search with a
 * NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding implements ViewBinding {
    /**
     * The same object bind received. getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Section fields store nested bindings, not raw views. Reaching a section's own children goes
     * through that binding's fields.
     */
    @NonNull
    public final BottomSectionBinding bottomSection;

    @NonNull
    public final ChartSectionBinding chartSection;

    @NonNull
    public final SummarySectionBinding summarySection;

    @NonNull
    public final EmptyStateBinding filterSection;

    @NonNull
    public final SportChartBinding footerSection;

    @NonNull
    public final StatsSectionBinding statsSection;

    @NonNull
    public final SportChartBinding2 actionSection;

    @NonNull
    public final SportChartBinding3 detailSection;

    @NonNull
    public final ProfileHeaderBinding headerSection;

    /**
     * The only field holding a plain view; it is resolved directly instead of through a nested
     * binding.
     */
    @NonNull
    public final LinearLayout listLayout;

    private DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull BottomSectionBinding bottomSection,
            @NonNull ChartSectionBinding chartSection, @NonNull SummarySectionBinding summarySection,
            @NonNull EmptyStateBinding filterSection, @NonNull SportChartBinding footerSection,
            @NonNull StatsSectionBinding statsSection, @NonNull SportChartBinding2 actionSection,
            @NonNull SportChartBinding3 detailSection, @NonNull ProfileHeaderBinding headerSection,
            @NonNull LinearLayout listLayout) {
        this.rootView = rootView;
        this.bottomSection = bottomSection;
        this.chartSection = chartSection;
        this.summarySection = summarySection;
        this.filterSection = filterSection;
        this.footerSection = footerSection;
        this.statsSection = statsSection;
        this.actionSection = actionSection;
        this.detailSection = detailSection;
        this.headerSection = headerSection;
        this.listLayout = listLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached so that attaching, when requested, happens before bind through
        // addView. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(2131493098, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = 2131296358;
            // Sections are searched in this order, which differs from the constructor's parameter
            // order. This order decides which ID is reported when several are absent: a root
            // lacking both the header and the bottom section reports the header's ID.
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // Each nested bind runs right after its view is found. If it throws, later sections
            // are never searched and the error comes from the nested binding, not from this
            // method's message.
            ProfileHeaderBinding binding_headerSection = ProfileHeaderBinding.bind(headerSection);

            id = 2131296552;
            View summarySection = ViewBindings.findChildViewById(rootView, id);
            if (summarySection == null) {
                break missingId;
            }
            SummarySectionBinding binding_summarySection = SummarySectionBinding.bind(summarySection);

            id = 2131296694;
            // The generic lookup casts the result to LinearLayout, so a view of another type under
            // this ID throws ClassCastException rather than breaking out.
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = 2131296859;
            View chartSection = ViewBindings.findChildViewById(rootView, id);
            if (chartSection == null) {
                break missingId;
            }
            ChartSectionBinding binding_chartSection = ChartSectionBinding.bind(chartSection);

            id = 2131297350;
            View statsSection = ViewBindings.findChildViewById(rootView, id);
            if (statsSection == null) {
                break missingId;
            }
            StatsSectionBinding binding_statsSection = StatsSectionBinding.bind(statsSection);

            id = 2131297402;
            View filterSection = ViewBindings.findChildViewById(rootView, id);
            if (filterSection == null) {
                break missingId;
            }
            EmptyStateBinding binding_filterSection = EmptyStateBinding.bind(filterSection);

            id = 2131297690;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            SportChartBinding binding_footerSection = SportChartBinding.bind(footerSection);

            id = 2131297720;
            View actionSection = ViewBindings.findChildViewById(rootView, id);
            if (actionSection == null) {
                break missingId;
            }
            SportChartBinding2 binding_actionSection = SportChartBinding2.bind(actionSection);

            id = 2131297729;
            View detailSection = ViewBindings.findChildViewById(rootView, id);
            if (detailSection == null) {
                break missingId;
            }
            SportChartBinding3 binding_detailSection = SportChartBinding3.bind(detailSection);

            id = 2131297736;
            View bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }
            // The last lookup. Reaching the constructor call means all ten children were found and
            // all nine nested binds returned.
            BottomSectionBinding binding_bottomSection = BottomSectionBinding.bind(bottomSection);

            // Arguments are rearranged into constructor order: bottom section first, header and
            // listLayout last. Swapping two same-typed positions would compile only where the
            // types match, so keep the order aligned with the constructor's parameters.
            return new DashboardBinding((ConstraintLayout) rootView, binding_bottomSection, binding_chartSection,
                    binding_summarySection, binding_filterSection, binding_footerSection, binding_statsSection,
                    binding_actionSection, binding_detailSection, binding_headerSection, listLayout);
        }
        // id is the last one assigned before the break. For example, if every section up to the
        // stats section is found and the next lookup fails, the message names the ID assigned just
        // after the stats section.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
