/*
 * Exposes the views of the activity_remind layout as public fields: a save button, an included
 * title bar, five row layouts, two custom switches and six text views. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing root to bind. bind walks the
 * fifteen ids in the same order the fields are declared and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. Only when all fifteen are present does it build
 * the binding, and since the constructor is private, every instance carries non-null fields.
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

/** Binding for activity_remind.xml. */
public final class ActivityRemindBinding implements ViewBinding {
    /**
     * The view passed to bind, narrowed to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;

    public final AppCompatButton btnSave;
    /**
     * Nested binding for the include; the title bar's own views are reached through it rather than
     * through this class.
     */
    public final TitleBarBinding includeTitle;
    public final LinearLayout layoutEndTime;
    public final LinearLayout layoutFrequency;
    public final LinearLayout layoutNoDisturb;
    public final LinearLayout layoutReminderSettings;
    public final LinearLayout layoutStartTime;
    /**
     * Typed as the app's CustomMaterialSwitch; bind requires the view under this id to be that
     * class.
     */
    public final CustomMaterialSwitch switchNoDisturb;
    public final CustomMaterialSwitch switchReminder;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvFrequency;
    public final AppCompatTextView tvReminderHint;
    public final AppCompatTextView tvReminderName;
    public final AppCompatTextView tvReminderTitle;
    public final AppCompatTextView tvStartTime;

    /**
     * Parameters follow the field order, and bind passes them by position, so reordering one list
     * without the other would swap same-typed views, such as the five LinearLayouts, with no
     * compile error.
     */
    private ActivityRemindBinding(
            ConstraintLayout root,
            AppCompatButton btnSave,
            TitleBarBinding includeTitle,
            LinearLayout layoutEndTime,
            LinearLayout layoutFrequency,
            LinearLayout layoutNoDisturb,
            LinearLayout layoutReminderSettings,
            LinearLayout layoutStartTime,
            CustomMaterialSwitch switchNoDisturb,
            CustomMaterialSwitch switchReminder,
            AppCompatTextView tvEndTime,
            AppCompatTextView tvFrequency,
            AppCompatTextView tvReminderHint,
            AppCompatTextView tvReminderName,
            AppCompatTextView tvReminderTitle,
            AppCompatTextView tvStartTime
    ) {
        this.root = root;
        this.btnSave = btnSave;
        this.includeTitle = includeTitle;
        this.layoutEndTime = layoutEndTime;
        this.layoutFrequency = layoutFrequency;
        this.layoutNoDisturb = layoutNoDisturb;
        this.layoutReminderSettings = layoutReminderSettings;
        this.layoutStartTime = layoutStartTime;
        this.switchNoDisturb = switchNoDisturb;
        this.switchReminder = switchReminder;
        this.tvEndTime = tvEndTime;
        this.tvFrequency = tvFrequency;
        this.tvReminderHint = tvReminderHint;
        this.tvReminderName = tvReminderName;
        this.tvReminderTitle = tvReminderTitle;
        this.tvStartTime = tvStartTime;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityRemindBinding bind(View view) {
        // The first lookup reads the id assigned here, so no reassignment comes before it.
        int viewId = R.id.activity_remind_btn_save;

        // Leaving this block through a break means a view was missing; leaving it through the
        // return means all were found.
        missingId: {
        AppCompatButton btnSave = ViewBindings.findChildViewById(view, viewId);
        if (btnSave == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_include_title;
        // Looked up as a plain View because only the include's root is needed here;
        // TitleBarBinding.bind below maps its children.
        View includeTitleView = ViewBindings.findChildViewById(view, viewId);
        if (includeTitleView == null) {
            break missingId;
        }
        TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);

        viewId = R.id.activity_remind_layout_end_time;
        LinearLayout layoutEndTime = ViewBindings.findChildViewById(view, viewId);
        if (layoutEndTime == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_layout_frequency;
        LinearLayout layoutFrequency = ViewBindings.findChildViewById(view, viewId);
        if (layoutFrequency == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_layout_no_disturb;
        LinearLayout layoutNoDisturb = ViewBindings.findChildViewById(view, viewId);
        if (layoutNoDisturb == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_layout_reminder_settings;
        LinearLayout layoutReminderSettings = ViewBindings.findChildViewById(view, viewId);
        if (layoutReminderSettings == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_layout_start_time;
        LinearLayout layoutStartTime = ViewBindings.findChildViewById(view, viewId);
        if (layoutStartTime == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_switch_no_disturb;
        // The assignment casts the generic result to CustomMaterialSwitch; a view of another class
        // under this id throws ClassCastException before the null check runs.
        CustomMaterialSwitch switchNoDisturb = ViewBindings.findChildViewById(view, viewId);
        if (switchNoDisturb == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_switch_reminder;
        CustomMaterialSwitch switchReminder = ViewBindings.findChildViewById(view, viewId);
        if (switchReminder == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_tv_end_time;
        AppCompatTextView tvEndTime = ViewBindings.findChildViewById(view, viewId);
        if (tvEndTime == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_tv_frequency;
        AppCompatTextView tvFrequency = ViewBindings.findChildViewById(view, viewId);
        if (tvFrequency == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_tv_reminder_hint;
        AppCompatTextView tvReminderHint = ViewBindings.findChildViewById(view, viewId);
        if (tvReminderHint == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_tv_reminder_name;
        AppCompatTextView tvReminderName = ViewBindings.findChildViewById(view, viewId);
        if (tvReminderName == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_tv_reminder_title;
        AppCompatTextView tvReminderTitle = ViewBindings.findChildViewById(view, viewId);
        if (tvReminderTitle == null) {
            break missingId;
        }

        viewId = R.id.activity_remind_tv_start_time;
        AppCompatTextView tvStartTime = ViewBindings.findChildViewById(view, viewId);
        if (tvStartTime == null) {
            break missingId;
        }

        // Reached only after all fifteen checks pass; the root cast requires the layout's outer
        // view to be a ConstraintLayout.
        return new ActivityRemindBinding((ConstraintLayout) view, btnSave, includeTitle, layoutEndTime, layoutFrequency, layoutNoDisturb, layoutReminderSettings, layoutStartTime, switchNoDisturb, switchReminder, tvEndTime, tvFrequency, tvReminderHint, tvReminderName, tvReminderTitle, tvStartTime);
        }

        // Example: with every view present except the start-time label, viewId holds
        // R.id.activity_remind_tv_start_time here and the message names it.
        String resourceName = view.getResources().getResourceName(viewId);
        // Throwing here means bind never returns null and never returns a binding with an absent
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityRemindBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityRemindBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root for bind; the parent,
        // if any, only supplies layout parameters.
        View view = inflater.inflate(R.layout.activity_remind, parent, false);
        // Attaching is done by hand here, and parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        // The root is attached before bind runs, so if binding fails the view is already inside
        // parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
