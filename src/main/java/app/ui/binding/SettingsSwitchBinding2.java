/*
 * Binds a settings layout with a ConstraintLayout root: a confirm button, an inner
 * ConstraintLayout, a LinearLayout, two CustomMaterialSwitch views, an included title bar wrapped
 * in its own binding, two text views and two dividers. The inflate overloads build the tree and
 * hand it to bind, which resolves all ten children in a fixed order. The first absent child stops
 * the search, and its resource name goes into a NullPointerException, so no partly filled binding
 * is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class SettingsSwitchBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton confirmButton;

    public final ConstraintLayout rowLayout;

    /**
     * The two switches are only located; their checked state is neither read nor set here.
     */
    public final CustomMaterialSwitch firstSwitch;

    public final CustomMaterialSwitch secondSwitch;

    public final LinearLayout bodyLayout;

    public final TextView labelView;

    public final TextView valueView;

    /**
     * Both dividers are typed as plain View, so any view class at their ids is accepted.
     */
    public final View bottomDivider;

    public final View topDivider;

    public final TitleBarBinding titleInclude;

    /**
     * Parameter order follows the lookup order in bind, not the field order.
     */
    private SettingsSwitchBinding2(ConstraintLayout rootView, AppCompatButton confirmButton,
            ConstraintLayout rowLayout, LinearLayout bodyLayout, CustomMaterialSwitch firstSwitch,
            CustomMaterialSwitch secondSwitch, TitleBarBinding titleInclude, TextView labelView,
            TextView valueView, View topDivider, View bottomDivider) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.rowLayout = rowLayout;
        this.bodyLayout = bodyLayout;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleInclude = titleInclude;
        this.labelView = labelView;
        this.valueView = valueView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SettingsSwitchBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsSwitchBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A given parent only lends layout params during inflation; addView attaches the view
        // later and requires a non-null parent.
        View root = inflater.inflate(2131493003, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsSwitchBinding2 bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = 2131296499;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131297156;
            ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = 2131297175;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = 2131297733;
            // If the view at this id is of a different class, the generic cast on assignment
            // throws ClassCastException rather than the missing-view message.
            CustomMaterialSwitch firstSwitch = ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }

            id = 2131297734;
            CustomMaterialSwitch secondSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }

            // This id comes from the app's R.
            id = R.id.title;
            View titleInclude = ViewBindings.findChildViewById(rootView, id);
            if (titleInclude == null) {
                break missingId;
            }
            // The title view is passed on only after its null check, so the nested bind never
            // receives null.
            TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

            id = 2131298273;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = 2131298274;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = 2131298313;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = 2131298325;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout root.
            return new SettingsSwitchBinding2((ConstraintLayout) rootView, confirmButton, rowLayout, bodyLayout, firstSwitch, secondSwitch, binding_titleInclude, labelView, valueView, topDivider, bottomDivider);
        }
        // Whichever id was stored last before the break is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
