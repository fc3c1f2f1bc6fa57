/*
 * Gives typed access to a wrist-raise screen: mode texts, start-time and end-time texts with their
 * labels, a save text and an included header. Both inflate methods build the layout and return
 * bind on its root. bind resolves the children in field-name order and builds the header's nested
 * binding before anything else. It stops at the first absent child. The result holds references
 * only, and it reads or changes no state in the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_wrist_bright.xml. */
public final class ActivityWristBrightBinding implements ViewBinding {
    /**
     * The view passed to bind, stored after the ConstraintLayout cast so getRoot needs no lookup.
     */
    private final ConstraintLayout root;

    /**
     * The header is an included layout and is exposed as its own binding, so callers reach its
     * children through this field.
     */
    public final TitleBarBinding header;
    public final AppCompatTextView labelEndTime;
    public final AppCompatTextView labelStartTime;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvSave;
    public final AppCompatTextView tvSensitivityMode;
    public final AppCompatTextView tvStartTime;
    public final AppCompatTextView tvTimingMode;

    private ActivityWristBrightBinding(
            ConstraintLayout root,
            TitleBarBinding header,
            AppCompatTextView labelEndTime,
            AppCompatTextView labelStartTime,
            AppCompatTextView tvEndTime,
            AppCompatTextView tvSave,
            AppCompatTextView tvSensitivityMode,
            AppCompatTextView tvStartTime,
            AppCompatTextView tvTimingMode
    ) {
        this.root = root;
        this.header = header;
        this.labelEndTime = labelEndTime;
        this.labelStartTime = labelStartTime;
        this.tvEndTime = tvEndTime;
        this.tvSave = tvSave;
        this.tvSensitivityMode = tvSensitivityMode;
        this.tvStartTime = tvStartTime;
        this.tvTimingMode = tvTimingMode;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityWristBrightBinding bind(View view) {
        // The first lookup is the include, so the header's nested bind runs before any text view
        // of this screen is checked.
        int viewId = R.id.activity_wrist_bright_header;

        // A failed lookup breaks out of this labeled block; viewId, updated before each lookup,
        // then tells the throw which child failed.
        missingId: {
        View headerView = ViewBindings.findChildViewById(view, viewId);
        if (headerView == null) {
            break missingId;
        }
        TitleBarBinding header = TitleBarBinding.bind(headerView);

        viewId = R.id.activity_wrist_bright_label_end_time;
        AppCompatTextView labelEndTime = ViewBindings.findChildViewById(view, viewId);
        if (labelEndTime == null) {
            break missingId;
        }

        viewId = R.id.activity_wrist_bright_label_start_time;
        AppCompatTextView labelStartTime = ViewBindings.findChildViewById(view, viewId);
        if (labelStartTime == null) {
            break missingId;
        }

        viewId = R.id.activity_wrist_bright_tv_end_time;
        AppCompatTextView tvEndTime = ViewBindings.findChildViewById(view, viewId);
        if (tvEndTime == null) {
            break missingId;
        }

        viewId = R.id.activity_wrist_bright_tv_save;
        // The save control is an AppCompatTextView, so callers attach click handling to a text
        // view here and not to a button.
        AppCompatTextView tvSave = ViewBindings.findChildViewById(view, viewId);
        if (tvSave == null) {
            break missingId;
        }

        viewId = R.id.activity_wrist_bright_tv_sensitivity_mode;
        AppCompatTextView tvSensitivityMode = ViewBindings.findChildViewById(view, viewId);
        if (tvSensitivityMode == null) {
            break missingId;
        }

        viewId = R.id.activity_wrist_bright_tv_start_time;
        AppCompatTextView tvStartTime = ViewBindings.findChildViewById(view, viewId);
        if (tvStartTime == null) {
            break missingId;
        }

        viewId = R.id.activity_wrist_bright_tv_timing_mode;
        AppCompatTextView tvTimingMode = ViewBindings.findChildViewById(view, viewId);
        if (tvTimingMode == null) {
            break missingId;
        }

        // Constructed only after all eight lookups succeed; a root that is not a ConstraintLayout
        // makes this cast throw.
        return new ActivityWristBrightBinding((ConstraintLayout) view, header, labelEndTime, labelStartTime, tvEndTime, tvSave, tvSensitivityMode, tvStartTime, tvTimingMode);
        }

        // For example, if the header and both labels are found but tvEndTime is absent, the
        // message ends with the full resource name of tv_end_time.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityWristBrightBinding inflate(LayoutInflater inflater) {
        // Inflates with neither a parent nor attachment and leaves placing the root to the caller.
        return inflate(inflater, null, false);
    }

    public static ActivityWristBrightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent gives the root its layout params, and addView is the only thing that
        // attaches it, which requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_wrist_bright, parent, false);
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
