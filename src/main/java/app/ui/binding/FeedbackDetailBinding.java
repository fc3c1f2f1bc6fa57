/*
 * Holds the detail block of the feedback form: a RecyclerView and four text views. They are found
 * once by bind and then read through fields. bind looks up the five children in order, throws at
 * the first absent one, and otherwise stores them with the root cast to ConstraintLayout. getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * Binding for the detail block of the feedback form (inc_feedback_detail).
 */
public final class FeedbackDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as is, so getRoot returns the same object the caller supplied.
     */
    private final ConstraintLayout root;

    public final RecyclerView mrvData;
    public final AppCompatTextView mtvDataContent1;
    public final AppCompatTextView mtvDataContent2;
    public final AppCompatTextView mtvDataContent3;
    public final AppCompatTextView mtvDataContent4;

    private FeedbackDetailBinding(
            ConstraintLayout root,
            RecyclerView mrvData,
            AppCompatTextView mtvDataContent1,
            AppCompatTextView mtvDataContent2,
            AppCompatTextView mtvDataContent3,
            AppCompatTextView mtvDataContent4
    ) {
        this.root = root;
        this.mrvData = mrvData;
        this.mtvDataContent1 = mtvDataContent1;
        this.mtvDataContent2 = mtvDataContent2;
        this.mtvDataContent3 = mtvDataContent3;
        this.mtvDataContent4 = mtvDataContent4;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static FeedbackDetailBinding bind(View view) {
        // Starting viewId at the RecyclerView id means a missing list is reported before any text
        // view is checked.
        int viewId = R.id.feedback_detail_mrv_data;

        // A break jumps to the throw after this block. Example: if mtvDataContent3 is absent, the
        // first three lookups succeed, viewId holds feedback_detail_mtv_data_content3, and
        // mtvDataContent4 is never searched.
        missingId: {
        RecyclerView mrvData = ViewBindings.findChildViewById(view, viewId);
        if (mrvData == null) {
            break missingId;
        }

        viewId = R.id.feedback_detail_mtv_data_content1;
        AppCompatTextView mtvDataContent1 = ViewBindings.findChildViewById(view, viewId);
        if (mtvDataContent1 == null) {
            break missingId;
        }

        viewId = R.id.feedback_detail_mtv_data_content2;
        AppCompatTextView mtvDataContent2 = ViewBindings.findChildViewById(view, viewId);
        if (mtvDataContent2 == null) {
            break missingId;
        }

        viewId = R.id.feedback_detail_mtv_data_content3;
        AppCompatTextView mtvDataContent3 = ViewBindings.findChildViewById(view, viewId);
        if (mtvDataContent3 == null) {
            break missingId;
        }

        viewId = R.id.feedback_detail_mtv_data_content4;
        AppCompatTextView mtvDataContent4 = ViewBindings.findChildViewById(view, viewId);
        if (mtvDataContent4 == null) {
            break missingId;
        }

        // All five children exist here. The cast to ConstraintLayout throws ClassCastException if
        // the bound view has another type.
        return new FeedbackDetailBinding((ConstraintLayout) view, mrvData, mtvDataContent1, mtvDataContent2, mtvDataContent3, mtvDataContent4);
        }

        // The full package:type/entry name of the failed id is resolved from the bound view's
        // Resources for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
