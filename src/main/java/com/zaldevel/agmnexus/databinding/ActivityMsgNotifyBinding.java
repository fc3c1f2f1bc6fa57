/*
 * Maps the notification settings screen to fields: eight included switch rows, each wrapped in a
 * SwitchItemBinding, plus one LinearLayout panel. bind locates each row's root under the given
 * ConstraintLayout, binds it as a switch item and continues until all nine are found; the first
 * absent one aborts with an exception naming its id. Both inflate methods end in bind, so the
 * rows' own bindings are always created along with this one.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SwitchItemBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_msg_notify.xml. */
public final class ActivityMsgNotifyBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Each SwitchItemBinding field wraps a separate include, so the same child field names inside
     * them refer to different views.
     */
    public final SwitchItemBinding mDevNotify;
    public final SwitchItemBinding mMainSwitch;
    /**
     * The only plain view field; every other field here is a nested binding.
     */
    public final LinearLayout panel;
    public final SwitchItemBinding rowEight;
    public final SwitchItemBinding rowOne;
    public final SwitchItemBinding rowSeven;
    public final SwitchItemBinding sysCall;
    public final SwitchItemBinding sysMiss;
    public final SwitchItemBinding sysSms;

    private ActivityMsgNotifyBinding(
            ConstraintLayout root,
            SwitchItemBinding mDevNotify,
            SwitchItemBinding mMainSwitch,
            LinearLayout panel,
            SwitchItemBinding rowEight,
            SwitchItemBinding rowOne,
            SwitchItemBinding rowSeven,
            SwitchItemBinding sysCall,
            SwitchItemBinding sysMiss,
            SwitchItemBinding sysSms
    ) {
        this.root = root;
        this.mDevNotify = mDevNotify;
        this.mMainSwitch = mMainSwitch;
        this.panel = panel;
        this.rowEight = rowEight;
        this.rowOne = rowOne;
        this.rowSeven = rowSeven;
        this.sysCall = sysCall;
        this.sysMiss = sysMiss;
        this.sysSms = sysSms;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityMsgNotifyBinding bind(View view) {
        // viewId tracks the include being looked up so that the throw after the block names the
        // right one.
        int viewId = R.id.activity_msg_notify_m_dev_notify;

        // Each failed lookup breaks out to the throw; the constructor call at the block's end runs
        // only if all nine were found.
        missingId: {
        View mDevNotifyView = ViewBindings.findChildViewById(view, viewId);
        if (mDevNotifyView == null) {
            break missingId;
        }
        // Wrapping happens right after each lookup, so the rows are bound one at a time in field
        // order rather than all at the end.
        SwitchItemBinding mDevNotify = SwitchItemBinding.bind(mDevNotifyView);

        viewId = R.id.activity_msg_notify_m_main_switch;
        View mMainSwitchView = ViewBindings.findChildViewById(view, viewId);
        if (mMainSwitchView == null) {
            break missingId;
        }
        SwitchItemBinding mMainSwitch = SwitchItemBinding.bind(mMainSwitchView);

        // Looked up directly as a LinearLayout and not wrapped, unlike the rows around it.
        viewId = R.id.activity_msg_notify_panel;
        LinearLayout panel = ViewBindings.findChildViewById(view, viewId);
        if (panel == null) {
            break missingId;
        }

        viewId = R.id.activity_msg_notify_row_eight;
        View rowEightView = ViewBindings.findChildViewById(view, viewId);
        if (rowEightView == null) {
            break missingId;
        }
        SwitchItemBinding rowEight = SwitchItemBinding.bind(rowEightView);

        viewId = R.id.activity_msg_notify_row_one;
        View rowOneView = ViewBindings.findChildViewById(view, viewId);
        if (rowOneView == null) {
            break missingId;
        }
        SwitchItemBinding rowOne = SwitchItemBinding.bind(rowOneView);

        viewId = R.id.activity_msg_notify_row_seven;
        View rowSevenView = ViewBindings.findChildViewById(view, viewId);
        if (rowSevenView == null) {
            break missingId;
        }
        SwitchItemBinding rowSeven = SwitchItemBinding.bind(rowSevenView);

        viewId = R.id.activity_msg_notify_sys_call;
        View sysCallView = ViewBindings.findChildViewById(view, viewId);
        if (sysCallView == null) {
            break missingId;
        }
        SwitchItemBinding sysCall = SwitchItemBinding.bind(sysCallView);

        viewId = R.id.activity_msg_notify_sys_miss;
        View sysMissView = ViewBindings.findChildViewById(view, viewId);
        if (sysMissView == null) {
            break missingId;
        }
        SwitchItemBinding sysMiss = SwitchItemBinding.bind(sysMissView);

        // Example: with every other child present but sys_sms missing, the eight earlier lookups
        // succeed and the message names activity_msg_notify_sys_sms.
        viewId = R.id.activity_msg_notify_sys_sms;
        View sysSmsView = ViewBindings.findChildViewById(view, viewId);
        if (sysSmsView == null) {
            break missingId;
        }
        SwitchItemBinding sysSms = SwitchItemBinding.bind(sysSmsView);

        // The cast makes bind throw ClassCastException when the root is not a ConstraintLayout.
        return new ActivityMsgNotifyBinding((ConstraintLayout) view, mDevNotify, mMainSwitch, panel, rowEight, rowOne, rowSeven, sysCall, sysMiss, sysSms);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityMsgNotifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMsgNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root; attachment follows only
        // on request and then needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_msg_notify, parent, false);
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
