/*
 * Wraps the inflated donotdisturb screen, rooted at a ConstraintLayout. Its typed fields cover two
 * LinearLayout panels, two custom switches, four label texts, a save button and an included title
 * bar binding. bind resolves the ten children in a fixed order, and both inflate overloads go
 * through it. Construction therefore either fills every field or throws naming the first id that
 * was not found.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

/** Binding for activity_donotdisturb.xml. */
public final class ActivityDonotdisturbBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot(); bind casts the view it receives to this type.
     */
    private final ConstraintLayout root;

    public final LinearLayout firstPanel;
    public final CustomMaterialSwitch firstSwitch;
    public final AppCompatTextView itemLabel1;
    public final AppCompatTextView itemLabel2;
    public final AppCompatTextView itemLabel6;
    public final AppCompatTextView itemLabel7;
    public final AppCompatButton saveButton;
    public final LinearLayout secondPanel;
    public final CustomMaterialSwitch secondSwitch;
    /**
     * Binding of an included title bar; unlike the other fields it wraps a sub-layout rather than
     * one widget.
     */
    public final TitleBarBinding titleBinding;

    /**
     * Private so that instances come only from bind, after each view argument has been checked for
     * null.
     */
    private ActivityDonotdisturbBinding(
            ConstraintLayout root,
            LinearLayout firstPanel,
            CustomMaterialSwitch firstSwitch,
            AppCompatTextView itemLabel1,
            AppCompatTextView itemLabel2,
            AppCompatTextView itemLabel6,
            AppCompatTextView itemLabel7,
            AppCompatButton saveButton,
            LinearLayout secondPanel,
            CustomMaterialSwitch secondSwitch,
            TitleBarBinding titleBinding
    ) {
        this.root = root;
        this.firstPanel = firstPanel;
        this.firstSwitch = firstSwitch;
        this.itemLabel1 = itemLabel1;
        this.itemLabel2 = itemLabel2;
        this.itemLabel6 = itemLabel6;
        this.itemLabel7 = itemLabel7;
        this.saveButton = saveButton;
        this.secondPanel = secondPanel;
        this.secondSwitch = secondSwitch;
        this.titleBinding = titleBinding;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityDonotdisturbBinding bind(View view) {
        // Set before the block and reassigned before each later lookup, so at the throw it names
        // the lookup that failed.
        int viewId = R.id.activity_donotdisturb_first_panel;

        // Any break leaves this block and runs the throw below; the block itself ends in return,
        // so a successful run never reaches the throw.
        missingId: {
        LinearLayout firstPanel = ViewBindings.findChildViewById(view, viewId);
        if (firstPanel == null) {
            break missingId;
        }

        viewId = R.id.activity_donotdisturb_first_switch;
        CustomMaterialSwitch firstSwitch = ViewBindings.findChildViewById(view, viewId);
        if (firstSwitch == null) {
            break missingId;
        }

        viewId = R.id.activity_donotdisturb_item_label1;
        AppCompatTextView itemLabel1 = ViewBindings.findChildViewById(view, viewId);
        if (itemLabel1 == null) {
            break missingId;
        }

        viewId = R.id.activity_donotdisturb_item_label2;
        AppCompatTextView itemLabel2 = ViewBindings.findChildViewById(view, viewId);
        if (itemLabel2 == null) {
            break missingId;
        }

        viewId = R.id.activity_donotdisturb_item_label6;
        AppCompatTextView itemLabel6 = ViewBindings.findChildViewById(view, viewId);
        if (itemLabel6 == null) {
            break missingId;
        }

        viewId = R.id.activity_donotdisturb_item_label7;
        AppCompatTextView itemLabel7 = ViewBindings.findChildViewById(view, viewId);
        if (itemLabel7 == null) {
            break missingId;
        }

        viewId = R.id.activity_donotdisturb_save_button;
        AppCompatButton saveButton = ViewBindings.findChildViewById(view, viewId);
        if (saveButton == null) {
            break missingId;
        }

        viewId = R.id.activity_donotdisturb_second_panel;
        LinearLayout secondPanel = ViewBindings.findChildViewById(view, viewId);
        if (secondPanel == null) {
            break missingId;
        }

        viewId = R.id.activity_donotdisturb_second_switch;
        CustomMaterialSwitch secondSwitch = ViewBindings.findChildViewById(view, viewId);
        if (secondSwitch == null) {
            break missingId;
        }

        viewId = R.id.activity_donotdisturb_title_binding;
        // The include is looked up last, as a plain View, and bound to TitleBarBinding only after
        // the null check.
        View titleBindingView = ViewBindings.findChildViewById(view, viewId);
        if (titleBindingView == null) {
            break missingId;
        }
        TitleBarBinding titleBinding = TitleBarBinding.bind(titleBindingView);

        // With all ten children present this builds the binding; the cast throws
        // ClassCastException instead if the root is not a ConstraintLayout.
        return new ActivityDonotdisturbBinding((ConstraintLayout) view, firstPanel, firstSwitch, itemLabel1, itemLabel2, itemLabel6, itemLabel7, saveButton, secondPanel, secondSwitch, titleBinding);
        }

        // Reached only via break. Example: if second_panel and title_binding are both absent, the
        // lookups stop at second_panel, so that name is reported and the switch and title lookups
        // after it never run.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityDonotdisturbBinding inflate(LayoutInflater inflater) {
        // Detached inflation: there is no parent, so no parent layout params are applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityDonotdisturbBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false here even when attaching, so inflate returns the layout root rather than
        // parent. addView below then attaches it, and throws NullPointerException if
        // attachToParent is true with a null parent.
        View view = inflater.inflate(R.layout.activity_donotdisturb, parent, false);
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
