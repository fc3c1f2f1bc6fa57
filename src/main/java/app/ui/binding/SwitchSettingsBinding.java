/*
 * Binds the switch_settings layout. inflate inflates R.layout.switch_settings and hands its root
 * to bind, which finds thirteen children by id in a fixed order, wraps the one with id title in a
 * TitleBarBinding, and passes them all to the private constructor. The result exposes two
 * CustomMaterialSwitch widgets, a button, five layouts, three text views and a plain view as final
 * public fields. When a child is absent, bind stops at it and throws a NullPointerException
 * carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

/**
 * Instances come only from bind, since the constructor is private; every field is set once there.
 */
public final class SwitchSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    /**
     * customMaStart and customSizeStart are both CustomMaterialSwitch, found in that order; the
     * binding only locates them and sets no state on either.
     */
    @NonNull
    public final CustomMaterialSwitch customMaStart;

    @NonNull
    public final CustomMaterialSwitch customSizeStart;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final LinearLayout linearUnlighted;

    @NonNull
    public final LinearLayout linearVibration;

    @NonNull
    public final TextView tvStart;

    /**
     * Nested binding made from the view with id title, so the bar's children are reached through
     * it rather than through this class.
     */
    @NonNull
    public final TitleBarBinding titleLayout;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Declared as plain View, so whatever widget carries id view passes the lookup.
     */
    @NonNull
    public final View view;

    /**
     * Arguments pair with fields by position. Three LinearLayout, two ConstraintLayout, three
     * TextView and two CustomMaterialSwitch parameters share types, so reordering within a group
     * in the call from bind compiles but binds views under the wrong names.
     */
    private SwitchSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
            @NonNull CustomMaterialSwitch customMaStart, @NonNull CustomMaterialSwitch customSizeStart,
            @NonNull LinearLayout layout, @NonNull ConstraintLayout layout1,
            @NonNull ConstraintLayout layout2, @NonNull LinearLayout linearUnlighted,
            @NonNull LinearLayout linearVibration, @NonNull TextView tvStart,
            @NonNull TitleBarBinding titleLayout, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull View view) {
        this.rootView = rootView;
        this.button = button;
        this.customMaStart = customMaStart;
        this.customSizeStart = customSizeStart;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.linearUnlighted = linearUnlighted;
        this.linearVibration = linearVibration;
        this.tvStart = tvStart;
        this.titleLayout = titleLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so the root's XML layout parameters are dropped until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; a true attachToParent adds the root afterwards
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.switch_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchSettingsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        // R.id.button and R.id.title are also looked up by RefreshListBinding, and R.id.layout by
        // LinearTitleBinding. Each search is confined to its own root's children, so sharing ids
        // across layouts causes no clash. Within this layout, the order below decides which id is
        // reported when several are missing.
        missingId: {
            id = R.id.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.customMaStart;
            CustomMaterialSwitch customMaStart = ViewBindings.findChildViewById(rootView, id);
            if (customMaStart == null) {
                break missingId;
            }

            id = R.id.customSizeStart;
            CustomMaterialSwitch customSizeStart = ViewBindings.findChildViewById(rootView, id);
            if (customSizeStart == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout_1;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout_2;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.linearUnlighted;
            LinearLayout linearUnlighted = ViewBindings.findChildViewById(rootView, id);
            if (linearUnlighted == null) {
                break missingId;
            }

            id = R.id.linearVibration;
            LinearLayout linearVibration = ViewBindings.findChildViewById(rootView, id);
            if (linearVibration == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.title;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so TitleBarBinding.bind always receives a real view.
            TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after all thirteen lookups succeed, so a wrong
            // root type shows up as ClassCastException.
            return new SwitchSettingsBinding((ConstraintLayout) rootView, button, customMaStart, customSizeStart,
                    layout, layout1, layout2, linearUnlighted, linearVibration, tvStart, binding_titleLayout, tv1, tv2,
                    view);
        }
        // id still holds the constant of the lookup that failed, e.g. R.id.tv_2 if only that view
        // is absent, and getResourceName turns it into a package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
