/*
 * Typed access to the four text views of the item_msg row layout. bind checks each ID in turn and
 * throws naming the first absent one; both inflate overloads funnel into bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for item_msg.xml. */
public final class ItemMsgBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Public and final so callers write text straight into the row views; none can be null once
     * bind succeeds.
     */
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvQuestionType;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTime;

    private ItemMsgBinding(
            ConstraintLayout root,
            AppCompatTextView tvContent,
            AppCompatTextView tvQuestionType,
            AppCompatTextView tvStatus,
            AppCompatTextView tvTime
    ) {
        this.root = root;
        this.tvContent = tvContent;
        this.tvQuestionType = tvQuestionType;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ItemMsgBinding bind(View view) {
        // tvContent is looked up first, so a row layout missing everything reports
        // item_msg_tv_content.
        int viewId = R.id.item_msg_tv_content;

        missingId: {
        AppCompatTextView tvContent = ViewBindings.findChildViewById(view, viewId);
        if (tvContent == null) {
            break missingId;
        }

        viewId = R.id.item_msg_tv_question_type;
        AppCompatTextView tvQuestionType = ViewBindings.findChildViewById(view, viewId);
        if (tvQuestionType == null) {
            break missingId;
        }

        viewId = R.id.item_msg_tv_status;
        AppCompatTextView tvStatus = ViewBindings.findChildViewById(view, viewId);
        if (tvStatus == null) {
            break missingId;
        }

        viewId = R.id.item_msg_tv_time;
        AppCompatTextView tvTime = ViewBindings.findChildViewById(view, viewId);
        if (tvTime == null) {
            break missingId;
        }

        // The root cast requires item_msg to have a ConstraintLayout at its top.
        return new ItemMsgBinding((ConstraintLayout) view, tvContent, tvQuestionType, tvStatus, tvTime);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        // The message carries the missing resource name, so the failure points at the layout
        // instead of surfacing later as a null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * RecyclerView attaches item views itself, so a list row should pass the parent with
     * attachToParent false: the row gets its LayoutParams but stays detached.
     */
    public static ItemMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_msg, parent, false);
        // With attachToParent true the view is added by hand, and parent must then be non-null.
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
