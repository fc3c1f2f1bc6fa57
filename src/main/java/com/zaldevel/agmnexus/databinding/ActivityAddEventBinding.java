/*
 * Holds typed references to the views of the add-event layout. inflate builds the layout and
 * passes it to bind, which looks up seven required views below the root, binds the included title
 * bar through TitleBarBinding, and stores them all with the root in final fields. Any missing view
 * stops binding with a NullPointerException, so a returned binding always has every field
 * non-null.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_add_event.xml. */
public final class ActivityAddEventBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts it to ConstraintLayout, so a root of another type throws
     * ClassCastException.
     */
    private final ConstraintLayout root;

    public final AppCompatButton btnSave;
    public final AppCompatEditText etContent;
    public final LinearLayout layoutDate;
    public final LinearLayout layoutTime;
    public final TitleBarBinding titleBar;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvTime;

    private ActivityAddEventBinding(
            ConstraintLayout root,
            AppCompatButton btnSave,
            AppCompatEditText etContent,
            LinearLayout layoutDate,
            LinearLayout layoutTime,
            TitleBarBinding titleBar,
            AppCompatTextView tvDate,
            AppCompatTextView tvTime
    ) {
        this.root = root;
        this.btnSave = btnSave;
        this.etContent = etContent;
        this.layoutDate = layoutDate;
        this.layoutTime = layoutTime;
        this.titleBar = titleBar;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityAddEventBinding bind(View view) {
        // viewId is updated before each lookup, so when a break happens it still holds the ID that
        // was not found.
        int viewId = R.id.activity_add_event_btn_save;

        // The labelled block acts as an early exit: a break jumps past the constructor call to the
        // error path below.
        missingId: {
        AppCompatButton btnSave = ViewBindings.findChildViewById(view, viewId);
        if (btnSave == null) {
            break missingId;
        }

        viewId = R.id.activity_add_event_et_content;
        AppCompatEditText etContent = ViewBindings.findChildViewById(view, viewId);
        if (etContent == null) {
            break missingId;
        }

        viewId = R.id.activity_add_event_layout_date;
        LinearLayout layoutDate = ViewBindings.findChildViewById(view, viewId);
        if (layoutDate == null) {
            break missingId;
        }

        viewId = R.id.activity_add_event_layout_time;
        LinearLayout layoutTime = ViewBindings.findChildViewById(view, viewId);
        if (layoutTime == null) {
            break missingId;
        }

        viewId = R.id.activity_add_event_title_bar;
        // The title bar is an included layout, so it is found as a plain View and then wrapped by
        // its own binding.
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        viewId = R.id.activity_add_event_tv_date;
        AppCompatTextView tvDate = ViewBindings.findChildViewById(view, viewId);
        if (tvDate == null) {
            break missingId;
        }

        viewId = R.id.activity_add_event_tv_time;
        AppCompatTextView tvTime = ViewBindings.findChildViewById(view, viewId);
        if (tvTime == null) {
            break missingId;
        }

        return new ActivityAddEventBinding((ConstraintLayout) view, btnSave, etContent, layoutDate, layoutTime, titleBar, tvDate, tvTime);
        }

        // Reached only through a break. For example, if etContent is absent, viewId is
        // activity_add_event_et_content, and the message ends with that resource's full name, such
        // as com.zaldevel.agmnexus:id/activity_add_event_et_content.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityAddEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters;
        // attaching is done by hand afterwards, and attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_add_event, parent, false);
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
