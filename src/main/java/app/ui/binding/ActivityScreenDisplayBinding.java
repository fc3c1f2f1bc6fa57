/*
 * Gives typed access to a screen-display settings form: two style images, a dial-style radio group
 * with two buttons, mode, start-time and end-time rows with their texts, a commit button and an
 * included title bar. Either inflate method builds the layout and returns bind on its root. bind
 * looks up the fifteen children in field-name order, builds a nested title-bar binding as soon as
 * the included view is found, and constructs the object only after every lookup succeeds. The
 * first absent child ends the lookups and is named in the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_screen_display.xml. */
public final class ActivityScreenDisplayBinding implements ViewBinding {
    /**
     * The view given to bind, kept cast as the ConstraintLayout returned by getRoot.
     */
    private final ConstraintLayout root;

    public final AppCompatButton btnCommit;
    public final TitleBarBinding includeTitle;
    public final AppCompatImageView ivScreenStyle1;
    public final AppCompatImageView ivScreenStyle2;
    public final LinearLayout layoutEndTime;
    public final LinearLayout layoutMode;
    public final LinearLayout layoutStartTime;
    /**
     * Each radio button is looked up as its own child, in addition to the group that holds them,
     * so callers can reach a button without going through the group.
     */
    public final RadioButton rbDialStyle0;
    public final RadioButton rbDialStyle1;
    public final RadioGroup rgDialStyle;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvEndTimeLabel;
    public final AppCompatTextView tvMode;
    public final AppCompatTextView tvStartTime;
    public final AppCompatTextView tvStartTimeLabel;

    private ActivityScreenDisplayBinding(
            ConstraintLayout root,
            AppCompatButton btnCommit,
            TitleBarBinding includeTitle,
            AppCompatImageView ivScreenStyle1,
            AppCompatImageView ivScreenStyle2,
            LinearLayout layoutEndTime,
            LinearLayout layoutMode,
            LinearLayout layoutStartTime,
            RadioButton rbDialStyle0,
            RadioButton rbDialStyle1,
            RadioGroup rgDialStyle,
            AppCompatTextView tvEndTime,
            AppCompatTextView tvEndTimeLabel,
            AppCompatTextView tvMode,
            AppCompatTextView tvStartTime,
            AppCompatTextView tvStartTimeLabel
    ) {
        this.root = root;
        this.btnCommit = btnCommit;
        this.includeTitle = includeTitle;
        this.ivScreenStyle1 = ivScreenStyle1;
        this.ivScreenStyle2 = ivScreenStyle2;
        this.layoutEndTime = layoutEndTime;
        this.layoutMode = layoutMode;
        this.layoutStartTime = layoutStartTime;
        this.rbDialStyle0 = rbDialStyle0;
        this.rbDialStyle1 = rbDialStyle1;
        this.rgDialStyle = rgDialStyle;
        this.tvEndTime = tvEndTime;
        this.tvEndTimeLabel = tvEndTimeLabel;
        this.tvMode = tvMode;
        this.tvStartTime = tvStartTime;
        this.tvStartTimeLabel = tvStartTimeLabel;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityScreenDisplayBinding bind(View view) {
        // The commit button ID is checked first only because lookups follow field-name order, not
        // because of where the button sits in the layout.
        int viewId = R.id.activity_screen_display_btn_commit;

        // A single labeled block gives all fifteen lookups one exit path: any break skips the
        // constructor call and reaches the throw with viewId set to the child that failed.
        missingId: {
        AppCompatButton btnCommit = ViewBindings.findChildViewById(view, viewId);
        if (btnCommit == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_include_title;
        View includeTitleView = ViewBindings.findChildViewById(view, viewId);
        if (includeTitleView == null) {
            break missingId;
        }
        // The nested binding is built in the middle of the sequence. Its own checks run before the
        // image lookups, so an error inside the title bar shows up before a missing image would be
        // reported.
        TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);

        viewId = R.id.activity_screen_display_iv_screen_style1;
        AppCompatImageView ivScreenStyle1 = ViewBindings.findChildViewById(view, viewId);
        if (ivScreenStyle1 == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_iv_screen_style2;
        AppCompatImageView ivScreenStyle2 = ViewBindings.findChildViewById(view, viewId);
        if (ivScreenStyle2 == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_layout_end_time;
        LinearLayout layoutEndTime = ViewBindings.findChildViewById(view, viewId);
        if (layoutEndTime == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_layout_mode;
        LinearLayout layoutMode = ViewBindings.findChildViewById(view, viewId);
        if (layoutMode == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_layout_start_time;
        LinearLayout layoutStartTime = ViewBindings.findChildViewById(view, viewId);
        if (layoutStartTime == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_rb_dial_style0;
        RadioButton rbDialStyle0 = ViewBindings.findChildViewById(view, viewId);
        if (rbDialStyle0 == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_rb_dial_style1;
        RadioButton rbDialStyle1 = ViewBindings.findChildViewById(view, viewId);
        if (rbDialStyle1 == null) {
            break missingId;
        }

        // The radio group is looked up after its two buttons because of field-name order. If the
        // whole group were absent, the error would name rbDialStyle0, the first of the three to
        // fail.
        viewId = R.id.activity_screen_display_rg_dial_style;
        RadioGroup rgDialStyle = ViewBindings.findChildViewById(view, viewId);
        if (rgDialStyle == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_tv_end_time;
        AppCompatTextView tvEndTime = ViewBindings.findChildViewById(view, viewId);
        if (tvEndTime == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_tv_end_time_label;
        AppCompatTextView tvEndTimeLabel = ViewBindings.findChildViewById(view, viewId);
        if (tvEndTimeLabel == null) {
            break missingId;
        }

        // The mode text is looked up separately from its row, layoutMode. Both must exist for bind
        // to succeed, even though one may sit inside the other.
        viewId = R.id.activity_screen_display_tv_mode;
        AppCompatTextView tvMode = ViewBindings.findChildViewById(view, viewId);
        if (tvMode == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_tv_start_time;
        AppCompatTextView tvStartTime = ViewBindings.findChildViewById(view, viewId);
        if (tvStartTime == null) {
            break missingId;
        }

        viewId = R.id.activity_screen_display_tv_start_time_label;
        AppCompatTextView tvStartTimeLabel = ViewBindings.findChildViewById(view, viewId);
        if (tvStartTimeLabel == null) {
            break missingId;
        }

        // This line is reached only when all fifteen lookups have returned non-null views; the
        // root cast still requires a ConstraintLayout.
        return new ActivityScreenDisplayBinding((ConstraintLayout) view, btnCommit, includeTitle, ivScreenStyle1, ivScreenStyle2, layoutEndTime, layoutMode, layoutStartTime, rbDialStyle0, rbDialStyle1, rgDialStyle, tvEndTime, tvEndTimeLabel, tvMode, tvStartTime, tvStartTimeLabel);
        }

        // For example, if every lookup succeeds up to tvEndTime and that view is absent, viewId
        // holds the tv_end_time ID, and the message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with a null parent and no attachment, so the root has no parent-derived layout
     * params.
     */
    public static ActivityScreenDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attachment, so bind runs on the new root itself and not on
     * the parent.
     */
    public static ActivityScreenDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_screen_display, parent, false);
        // addView needs a non-null parent, so attachToParent set to true must come with one.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the object stored by the constructor; it never looks the root up again.
        return root;
    }
}
