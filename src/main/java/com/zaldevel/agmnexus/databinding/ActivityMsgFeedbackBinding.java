/*
 * Collects the feedback form's views: the text input with its character counter, a screenshot list
 * with its count, an upload-log checkbox, a finish button and two included layouts. bind finds the
 * eight children of the ConstraintLayout root in order and wraps the two includes, the detail
 * block and the title bar, in their own bindings before building the instance. Any absent child
 * stops bind with an exception naming its id, so an instance either has every reference or does
 * not exist.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FeedbackDetailBinding;
import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_msg_feedback.xml. */
public final class ActivityMsgFeedbackBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatButton btnFinish;
    public final AppCompatCheckBox cbUploadLog;
    public final AppCompatEditText etContent;
    /**
     * Nested binding for the included detail layout; its children are reached through this object,
     * not through this class.
     */
    public final FeedbackDetailBinding layoutDetail;
    /**
     * Title bar include, wrapped the same way as layoutDetail.
     */
    public final TitleBarBinding layoutTitle;
    /**
     * Only found here; the binding sets no adapter on it.
     */
    public final RecyclerView rvScreenshots;
    public final AppCompatTextView tvContentCount;
    public final AppCompatTextView tvPicCount;

    private ActivityMsgFeedbackBinding(
            ConstraintLayout root,
            AppCompatButton btnFinish,
            AppCompatCheckBox cbUploadLog,
            AppCompatEditText etContent,
            FeedbackDetailBinding layoutDetail,
            TitleBarBinding layoutTitle,
            RecyclerView rvScreenshots,
            AppCompatTextView tvContentCount,
            AppCompatTextView tvPicCount
    ) {
        this.root = root;
        this.btnFinish = btnFinish;
        this.cbUploadLog = cbUploadLog;
        this.etContent = etContent;
        this.layoutDetail = layoutDetail;
        this.layoutTitle = layoutTitle;
        this.rvScreenshots = rvScreenshots;
        this.tvContentCount = tvContentCount;
        this.tvPicCount = tvPicCount;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityMsgFeedbackBinding bind(View view) {
        // viewId always names the lookup in progress, which the throw after the block relies on.
        int viewId = R.id.activity_msg_feedback_btn_finish;

        // Breaking out of this block skips the return and reaches the throw; success leaves
        // through the return inside it.
        missingId: {
        AppCompatButton btnFinish = ViewBindings.findChildViewById(view, viewId);
        if (btnFinish == null) {
            break missingId;
        }

        viewId = R.id.activity_msg_feedback_cb_upload_log;
        AppCompatCheckBox cbUploadLog = ViewBindings.findChildViewById(view, viewId);
        if (cbUploadLog == null) {
            break missingId;
        }

        viewId = R.id.activity_msg_feedback_et_content;
        AppCompatEditText etContent = ViewBindings.findChildViewById(view, viewId);
        if (etContent == null) {
            break missingId;
        }

        viewId = R.id.activity_msg_feedback_layout_detail;
        View layoutDetailView = ViewBindings.findChildViewById(view, viewId);
        if (layoutDetailView == null) {
            break missingId;
        }
        // Bound right after its root is found and before the title bar lookup, following field
        // order.
        FeedbackDetailBinding layoutDetail = FeedbackDetailBinding.bind(layoutDetailView);

        viewId = R.id.activity_msg_feedback_layout_title;
        View layoutTitleView = ViewBindings.findChildViewById(view, viewId);
        if (layoutTitleView == null) {
            break missingId;
        }
        TitleBarBinding layoutTitle = TitleBarBinding.bind(layoutTitleView);

        viewId = R.id.activity_msg_feedback_rv_screenshots;
        RecyclerView rvScreenshots = ViewBindings.findChildViewById(view, viewId);
        if (rvScreenshots == null) {
            break missingId;
        }

        viewId = R.id.activity_msg_feedback_tv_content_count;
        AppCompatTextView tvContentCount = ViewBindings.findChildViewById(view, viewId);
        if (tvContentCount == null) {
            break missingId;
        }

        // Last lookup; if only this one fails, the message names
        // activity_msg_feedback_tv_pic_count after all seven earlier views were found.
        viewId = R.id.activity_msg_feedback_tv_pic_count;
        AppCompatTextView tvPicCount = ViewBindings.findChildViewById(view, viewId);
        if (tvPicCount == null) {
            break missingId;
        }

        // The root cast throws ClassCastException if bind received anything other than a
        // ConstraintLayout.
        return new ActivityMsgFeedbackBinding((ConstraintLayout) view, btnFinish, cbUploadLog, etContent, layoutDetail, layoutTitle, rvScreenshots, tvContentCount, tvPicCount);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityMsgFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMsgFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the form's own root, which bind expects; a true
        // attachToParent then adds it and needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_msg_feedback, parent, false);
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
