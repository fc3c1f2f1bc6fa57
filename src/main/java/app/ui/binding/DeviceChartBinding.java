/*
 * Gives typed access to eight required children of a chart layout, among them a
 * DeviceSportChartView and three text views. The only way to get an instance is bind: it looks the
 * children up in a fixed order under the given root and throws a NullPointerException naming the
 * first missing ID. No inflate method exists here, so the layout must already be inflated, for
 * example as part of a larger layout, before bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.view.DeviceSportChartView;

public final class DeviceChartBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same view that was passed to
     * bind.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout headerPanel;
    public final AppCompatImageView iconImage;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final DeviceSportChartView sportChart;
    public final AppCompatTextView valueText;
    public final AppCompatTextView unitText;
    public final AppCompatTextView labelText;

    /**
     * The three TextView parameters sit next to each other, so only their position in the call in
     * bind decides which field gets which view; the compiler cannot catch a swap.
     */
    private DeviceChartBinding(ConstraintLayout root, ConstraintLayout headerPanel, AppCompatImageView iconImage, LinearLayout leftPanel, LinearLayout rightPanel, DeviceSportChartView sportChart, AppCompatTextView valueText, AppCompatTextView unitText, AppCompatTextView labelText) {
        this.rootView = root;
        this.headerPanel = headerPanel;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.sportChart = sportChart;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DeviceChartBinding bind(View view) {
        // id is updated before each lookup so the error names the view whose lookup failed. For
        // example, if leftPanel is missing, id holds its ID when control falls through to the
        // throw.
        int id = 2131296606;
        ConstraintLayout headerPanel = ViewBindings.findChildViewById(view, 2131296606);
        if (headerPanel != null) {
            id = 2131296912;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(view, 2131296912);
            if (iconImage != null) {
                id = 2131297182;
                LinearLayout leftPanel = ViewBindings.findChildViewById(view, 2131297182);
                if (leftPanel != null) {
                    id = 2131297183;
                    LinearLayout rightPanel = ViewBindings.findChildViewById(view, 2131297183);
                    if (rightPanel != null) {
                        id = 2131297281;
                        // The view under this ID must be a DeviceSportChartView or a subclass; a
                        // view of another class fails with ClassCastException on assignment.
                        DeviceSportChartView sportChart = ViewBindings.findChildViewById(view, 2131297281);
                        if (sportChart != null) {
                            id = 2131297868;
                            AppCompatTextView valueText = ViewBindings.findChildViewById(view, 2131297868);
                            if (valueText != null) {
                                id = 2131297884;
                                AppCompatTextView unitText = ViewBindings.findChildViewById(view, 2131297884);
                                if (unitText != null) {
                                    id = 2131297909;
                                    AppCompatTextView labelText = ViewBindings.findChildViewById(view, 2131297909);
                                    if (labelText != null) {
                                        // The root itself must be a ConstraintLayout; otherwise
                                        // this cast throws after all lookups have succeeded.
                                        return new DeviceChartBinding((ConstraintLayout) view, headerPanel, iconImage, leftPanel, rightPanel, sportChart, valueText, unitText, labelText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
