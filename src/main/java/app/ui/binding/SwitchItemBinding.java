/*
 * Inflates or wraps an item layout that pairs a switch with an icon, a badge, a divider line and
 * four text views, exposing each as a typed final field. inflate inflates without attaching,
 * optionally adds the view to the parent, then calls bind. bind casts the root first, looks up
 * each child by ID in a fixed order and throws naming the first one missing. The root also fills
 * the containerLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class SwitchItemBinding implements ViewBinding {
    /**
     * Same object as containerLayout; both are the root passed to bind.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout containerLayout;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final View lineDivider;
    public final CustomMaterialSwitch toggleSwitch;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView actionText;

    private SwitchItemBinding(ConstraintLayout rootLayout, ConstraintLayout containerLayout,
                              ImageView iconView, ImageView badgeView,
                              View lineDivider, CustomMaterialSwitch toggleSwitch,
                              TextView titleText, TextView subtitleText,
                              TextView valueText, TextView actionText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.lineDivider = lineDivider;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    /**
     * Only this three-argument form exists here. parent must be non-null when attachToParent is
     * true because addView is called on it.
     */
    public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the item root itself comes back, while a given
        // parent still supplies layout parameters.
        final View root = inflater.inflate(2131493143, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchItemBinding bind(View root) {
        // Unlike the lookups, this cast runs before any child is checked. A root of the wrong type
        // therefore fails with ClassCastException before a missing child can be reported.
        ConstraintLayout container = (ConstraintLayout) root;
        // Starts as the icon ID so a missing icon is the one named; each later step overwrites it
        // before its lookup.
        int id = R.id.icon;

        ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
        if (icon != null) {
            id = 2131296964;
            ImageView badge = ViewBindings.findChildViewById(root, 2131296964);
            if (badge != null) {
                id = com.zaldevel.agmnexus.R.id.line;
                // Any View with this ID is accepted, so this lookup can fail only by absence, not
                // by type.
                View line = ViewBindings.findChildViewById(root, com.zaldevel.agmnexus.R.id.line);
                if (line != null) {
                    id = 2131297301;
                    // Assigning to CustomMaterialSwitch casts the found view, so a view of another
                    // type with this ID throws ClassCastException here.
                    CustomMaterialSwitch toggleSwitch = ViewBindings.findChildViewById(root, 2131297301);
                    if (toggleSwitch != null) {
                        id = 2131298002;
                        TextView titleText = ViewBindings.findChildViewById(root, 2131298002);
                        if (titleText != null) {
                            id = 2131298070;
                            // Looked up only after the title text is found; a missing subtitle
                            // leaves id at 2131298070 for the message.
                            TextView subtitleText = ViewBindings.findChildViewById(root, 2131298070);
                            if (subtitleText != null) {
                                id = 2131298179;
                                TextView valueText = ViewBindings.findChildViewById(root, 2131298179);
                                if (valueText != null) {
                                    id = 2131298180;
                                    TextView actionText = ViewBindings.findChildViewById(root, 2131298180);
                                    if (actionText != null) {
                                        // container is passed twice, so rootLayout and
                                        // containerLayout refer to one view.
                                        return new SwitchItemBinding(container, container, icon, badge, line,
                                                toggleSwitch, titleText, subtitleText, valueText, actionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the exception message carries the full
        // resource name of the stored id.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
