/*
 * Holds direct references to the views of one layout, so callers reach them without repeated
 * lookups. inflate creates the layout and passes it to bind. bind looks up each child by id, wraps
 * the included title bar in TitleBarBinding, and builds the object through the private
 * constructor. getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_debug_long_connect.xml. */
public final class ActivityDebugLongConnectBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot. bind fills it with the view it was given,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final AppCompatTextView connectStatusLabel;
    public final AppCompatTextView disconnectCountLabel;
    public final AppCompatTextView disconnectDurationLabel;
    public final AppCompatTextView endTimeLabel;
    /**
     * Held as a nested binding for the included title bar rather than as a single view.
     */
    public final TitleBarBinding includedBinding;
    public final AppCompatTextView logPathLabel;
    public final AppCompatButton startButton;
    public final AppCompatTextView startTimeLabel;
    public final AppCompatTextView testDurationLabel;

    /**
     * Private, so instances come only from bind or inflate, after every lookup has succeeded.
     */
    private ActivityDebugLongConnectBinding(
            ConstraintLayout root,
            AppCompatTextView connectStatusLabel,
            AppCompatTextView disconnectCountLabel,
            AppCompatTextView disconnectDurationLabel,
            AppCompatTextView endTimeLabel,
            TitleBarBinding includedBinding,
            AppCompatTextView logPathLabel,
            AppCompatButton startButton,
            AppCompatTextView startTimeLabel,
            AppCompatTextView testDurationLabel
    ) {
        this.root = root;
        this.connectStatusLabel = connectStatusLabel;
        this.disconnectCountLabel = disconnectCountLabel;
        this.disconnectDurationLabel = disconnectDurationLabel;
        this.endTimeLabel = endTimeLabel;
        this.includedBinding = includedBinding;
        this.logPathLabel = logPathLabel;
        this.startButton = startButton;
        this.startTimeLabel = startTimeLabel;
        this.testDurationLabel = testDurationLabel;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityDebugLongConnectBinding bind(View view) {
        // viewId is set before each lookup, so when one fails it still holds the missing id for
        // the error message.
        int viewId = R.id.activity_debug_long_connect_connect_status_label;

        // Labelled block: any null lookup breaks out to the throw after it, while full success
        // returns from inside. The throw is therefore reached only when a view is missing.
        missingId: {
        AppCompatTextView connectStatusLabel = ViewBindings.findChildViewById(view, viewId);
        if (connectStatusLabel == null) {
            break missingId;
        }

        viewId = R.id.activity_debug_long_connect_disconnect_count_label;
        AppCompatTextView disconnectCountLabel = ViewBindings.findChildViewById(view, viewId);
        if (disconnectCountLabel == null) {
            break missingId;
        }

        viewId = R.id.activity_debug_long_connect_disconnect_duration_label;
        AppCompatTextView disconnectDurationLabel = ViewBindings.findChildViewById(view, viewId);
        if (disconnectDurationLabel == null) {
            break missingId;
        }

        viewId = R.id.activity_debug_long_connect_end_time_label;
        AppCompatTextView endTimeLabel = ViewBindings.findChildViewById(view, viewId);
        if (endTimeLabel == null) {
            break missingId;
        }

        // The included layout is first found as a plain View, then wrapped by TitleBarBinding.bind
        // once it is known to be non-null.
        viewId = R.id.activity_debug_long_connect_included_binding;
        View includedBindingView = ViewBindings.findChildViewById(view, viewId);
        if (includedBindingView == null) {
            break missingId;
        }
        TitleBarBinding includedBinding = TitleBarBinding.bind(includedBindingView);

        viewId = R.id.activity_debug_long_connect_log_path_label;
        AppCompatTextView logPathLabel = ViewBindings.findChildViewById(view, viewId);
        if (logPathLabel == null) {
            break missingId;
        }

        viewId = R.id.activity_debug_long_connect_start_button;
        AppCompatButton startButton = ViewBindings.findChildViewById(view, viewId);
        if (startButton == null) {
            break missingId;
        }

        viewId = R.id.activity_debug_long_connect_start_time_label;
        AppCompatTextView startTimeLabel = ViewBindings.findChildViewById(view, viewId);
        if (startTimeLabel == null) {
            break missingId;
        }

        viewId = R.id.activity_debug_long_connect_test_duration_label;
        AppCompatTextView testDurationLabel = ViewBindings.findChildViewById(view, viewId);
        if (testDurationLabel == null) {
            break missingId;
        }

        // The view passed to bind must itself be a ConstraintLayout, or this cast throws
        // ClassCastException even when every child was found.
        return new ActivityDebugLongConnectBinding((ConstraintLayout) view, connectStatusLabel, disconnectCountLabel, disconnectDurationLabel, endTimeLabel, includedBinding, logPathLabel, startButton, startTimeLabel, testDurationLabel);
        }

        // Example: if the end time label is absent, the three earlier lookups pass. viewId then
        // holds that label's id, and the message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        // Throws instead of returning null, so callers get either a binding whose fields are all
        // non-null or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityDebugLongConnectBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated view is not attached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityDebugLongConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and the
        // view is added explicitly below. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_debug_long_connect, parent, false);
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
