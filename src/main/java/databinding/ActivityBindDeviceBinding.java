/*
 * Typed access to the views of the activity_bind_device layout. Both inflate overloads build the
 * layout and hand it to bind, which looks up each required child by ID and returns a binding only
 * when every one is present, otherwise throwing with the first missing ID. The root must be a
 * ConstraintLayout, since bind casts it. Fields are public finals fixed at construction, so a
 * binding always refers to the views of one inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_bind_device.xml. */
public final class ActivityBindDeviceBinding implements ViewBinding {
    /**
     * Kept private behind getRoot, which is how the ViewBinding contract exposes the layout root.
     */
    private final ConstraintLayout root;

    /**
     * Each public field is non-null once bind returns, because bind refuses to construct the
     * binding while any lookup fails.
     */
    public final AppCompatButton actionButton;
    public final View dividerView;
    public final AppCompatTextView footerText;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelTwo;
    public final LinearLayout panelLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * Private, so bind is the only way in and no binding exists with a missing view.
     */
    private ActivityBindDeviceBinding(
            ConstraintLayout root,
            AppCompatButton actionButton,
            View dividerView,
            AppCompatTextView footerText,
            AppCompatImageView iconFour,
            AppCompatImageView iconOne,
            AppCompatImageView iconThree,
            AppCompatImageView iconTwo,
            AppCompatTextView labelFour,
            AppCompatTextView labelOne,
            AppCompatTextView labelThree,
            AppCompatTextView labelTwo,
            LinearLayout panelLayout,
            AppCompatTextView titleText,
            AppCompatTextView valueText
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.footerText = footerText;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.panelLayout = panelLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityBindDeviceBinding bind(View view) {
        // viewId is reassigned before every lookup, so when a lookup breaks out it still holds the
        // ID that failed.
        int viewId = R.id.activity_bind_device_action_button;

        // The labeled block acts as a jump: each failed lookup breaks to the throw below, while
        // the success path returns from inside.
        missingId: {
        // The generic return is cast to the declared type at this assignment, so a view of another
        // class under this ID throws ClassCastException rather than yielding null.
        AppCompatButton actionButton = ViewBindings.findChildViewById(view, viewId);
        if (actionButton == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_divider_view;
        View dividerView = ViewBindings.findChildViewById(view, viewId);
        if (dividerView == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_footer_text;
        AppCompatTextView footerText = ViewBindings.findChildViewById(view, viewId);
        if (footerText == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_icon_four;
        AppCompatImageView iconFour = ViewBindings.findChildViewById(view, viewId);
        if (iconFour == null) {
            break missingId;
        }

        // Lookups run in alphabetical field order, not layout order; if iconOne and labelTwo were
        // both absent, the message would name activity_bind_device_icon_one.
        viewId = R.id.activity_bind_device_icon_one;
        AppCompatImageView iconOne = ViewBindings.findChildViewById(view, viewId);
        if (iconOne == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_icon_three;
        AppCompatImageView iconThree = ViewBindings.findChildViewById(view, viewId);
        if (iconThree == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_icon_two;
        AppCompatImageView iconTwo = ViewBindings.findChildViewById(view, viewId);
        if (iconTwo == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_label_four;
        AppCompatTextView labelFour = ViewBindings.findChildViewById(view, viewId);
        if (labelFour == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_label_one;
        AppCompatTextView labelOne = ViewBindings.findChildViewById(view, viewId);
        if (labelOne == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_label_three;
        AppCompatTextView labelThree = ViewBindings.findChildViewById(view, viewId);
        if (labelThree == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_label_two;
        AppCompatTextView labelTwo = ViewBindings.findChildViewById(view, viewId);
        if (labelTwo == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_panel_layout;
        LinearLayout panelLayout = ViewBindings.findChildViewById(view, viewId);
        if (panelLayout == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }

        viewId = R.id.activity_bind_device_value_text;
        AppCompatTextView valueText = ViewBindings.findChildViewById(view, viewId);
        if (valueText == null) {
            break missingId;
        }

        // The root cast happens last, so a view that is not a ConstraintLayout fails only after
        // all children are found.
        return new ActivityBindDeviceBinding((ConstraintLayout) view, actionButton, dividerView, footerText, iconFour, iconOne, iconThree, iconTwo, labelFour, labelOne, labelThree, labelTwo, panelLayout, titleText, valueText);
        }

        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityBindDeviceBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to create LayoutParams from
        // and are dropped.
        return inflate(inflater, null, false);
    }

    public static ActivityBindDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply LayoutParams; the view is
        // added by hand so bind always receives the layout root rather than the parent.
        View view = inflater.inflate(R.layout.activity_bind_device, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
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
