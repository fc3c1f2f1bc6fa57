/*
 * Wraps the views of one healthy item layout so its six children are reachable as fields. The
 * two-argument inflate builds the layout from R.layout.healthy_item and adds it to the parent if
 * asked. It then hands the result to bind, which looks up each child id in turn and throws naming
 * the first one not found. The one-argument inflate does the same with no parent, and a successful
 * bind yields an object with final references to the root and all six children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for healthy_item.xml. */
public final class HealthyItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Non-null for the life of the binding, since bind throws before construction whenever a
     * lookup returns null.
     */
    public final FrameLayout chartLayout;
    public final ConstraintLayout clickArea;
    public final AppCompatTextView healthyItemBottom;
    public final AppCompatTextView healthyItemValue;
    public final AppCompatImageView topIcon;
    public final AppCompatTextView topTitle;

    private HealthyItemBinding(
            ConstraintLayout root,
            FrameLayout chartLayout,
            ConstraintLayout clickArea,
            AppCompatTextView healthyItemBottom,
            AppCompatTextView healthyItemValue,
            AppCompatImageView topIcon,
            AppCompatTextView topTitle
    ) {
        this.root = root;
        this.chartLayout = chartLayout;
        this.clickArea = clickArea;
        this.healthyItemBottom = healthyItemBottom;
        this.healthyItemValue = healthyItemValue;
        this.topIcon = topIcon;
        this.topTitle = topTitle;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static HealthyItemBinding bind(View view) {
        // Tracks the id being looked up at each step, so the code after the labeled block can
        // report the one that failed.
        int viewId = R.id.healthy_item_chart_layout;

        missingId: {
        FrameLayout chartLayout = ViewBindings.findChildViewById(view, viewId);
        if (chartLayout == null) {
            break missingId;
        }

        viewId = R.id.healthy_item_click_area;
        ConstraintLayout clickArea = ViewBindings.findChildViewById(view, viewId);
        if (clickArea == null) {
            break missingId;
        }

        // Example: if healthy_item_click_area is found but this id is not, viewId is set here, the
        // lookup returns null, the break skips the return, and the message names
        // healthy_item_healthy_item_bottom.
        viewId = R.id.healthy_item_healthy_item_bottom;
        AppCompatTextView healthyItemBottom = ViewBindings.findChildViewById(view, viewId);
        if (healthyItemBottom == null) {
            break missingId;
        }

        viewId = R.id.healthy_item_healthy_item_value;
        AppCompatTextView healthyItemValue = ViewBindings.findChildViewById(view, viewId);
        if (healthyItemValue == null) {
            break missingId;
        }

        viewId = R.id.healthy_item_top_icon;
        AppCompatImageView topIcon = ViewBindings.findChildViewById(view, viewId);
        if (topIcon == null) {
            break missingId;
        }

        viewId = R.id.healthy_item_top_title;
        AppCompatTextView topTitle = ViewBindings.findChildViewById(view, viewId);
        if (topTitle == null) {
            break missingId;
        }

        // The cast requires the inflated top view to be a ConstraintLayout; any other class fails
        // here with ClassCastException.
        return new HealthyItemBinding((ConstraintLayout) view, chartLayout, clickArea, healthyItemBottom, healthyItemValue, topIcon, topTitle);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static HealthyItemBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent LayoutParams are made for the root, and passing false
        // keeps that null parent from being used in addView.
        return inflate(inflater, null, false);
    }

    public static HealthyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root and not the parent;
        // a non-null parent only supplies layout params here, and attaching is done separately
        // below.
        View view = inflater.inflate(R.layout.healthy_item, parent, false);
        // A true flag needs a non-null parent. addView runs before bind, so if bind then throws,
        // the inflated view stays in the parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
