/*
 * Wraps the activity_agps_update layout. bind finds its update button, subtitle text and included
 * title bar, and the inflate overloads create the layout first. A binding is returned only when
 * all three are present.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_agps_update.xml. */
public final class ActivityAgpsUpdateBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object that was passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final AppCompatButton btUpdate;
    public final AppCompatTextView subtitleText;
    public final TitleBarBinding titleInclude;

    private ActivityAgpsUpdateBinding(
            ConstraintLayout root,
            AppCompatButton btUpdate,
            AppCompatTextView subtitleText,
            TitleBarBinding titleInclude
    ) {
        this.root = root;
        this.btUpdate = btUpdate;
        this.subtitleText = subtitleText;
        this.titleInclude = titleInclude;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityAgpsUpdateBinding bind(View view) {
        // Lookups run in the order button, subtitle, title include; if two are missing, only the
        // earlier one is reported, because the break happens at the first.
        int viewId = R.id.activity_agps_update_bt_update;

        missingId: {
        AppCompatButton btUpdate = ViewBindings.findChildViewById(view, viewId);
        if (btUpdate == null) {
            break missingId;
        }

        viewId = R.id.activity_agps_update_subtitle_text;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, viewId);
        if (subtitleText == null) {
            break missingId;
        }

        // An include: the returned view is the included layout's root, which is handed to
        // TitleBarBinding.bind.
        viewId = R.id.activity_agps_update_title_include;
        View titleIncludeView = ViewBindings.findChildViewById(view, viewId);
        if (titleIncludeView == null) {
            break missingId;
        }
        TitleBarBinding titleInclude = TitleBarBinding.bind(titleIncludeView);

        // Reached only when every lookup succeeded.
        return new ActivityAgpsUpdateBinding((ConstraintLayout) view, btUpdate, subtitleText, titleInclude);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A shortcut with no parent and no attaching, so the root gets no parent layout parameters.
     */
    public static ActivityAgpsUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAgpsUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_agps_update, parent, false);
        // Attaching happens after inflation and before bind; bind runs the same way in either
        // case.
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
