/*
 * Holds the icon, text and close button of a message item. inflate builds R.layout.message_item,
 * adds it to a parent on request and passes it to bind. bind looks up the three ids in order and
 * throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for message_item.xml. */
public final class MessageItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView icon;
    public final AppCompatTextView text;
    public final AppCompatImageView closeButton;

    private MessageItemBinding(
            ConstraintLayout root,
            AppCompatImageView icon,
            AppCompatTextView text,
            AppCompatImageView closeButton
    ) {
        this.root = root;
        this.icon = icon;
        this.text = text;
        this.closeButton = closeButton;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static MessageItemBinding bind(View view) {
        // viewId records the current lookup so a break can be reported by id after the block.
        int viewId = R.id.message_item_icon;

        missingId: {
        AppCompatImageView icon = ViewBindings.findChildViewById(view, viewId);
        if (icon == null) {
            break missingId;
        }

        viewId = R.id.message_item_text;
        AppCompatTextView text = ViewBindings.findChildViewById(view, viewId);
        if (text == null) {
            break missingId;
        }

        viewId = R.id.message_item_close_button;
        AppCompatImageView closeButton = ViewBindings.findChildViewById(view, viewId);
        if (closeButton == null) {
            break missingId;
        }

        // All three children are non-null here; the cast needs the item's top view to be a
        // ConstraintLayout.
        return new MessageItemBinding((ConstraintLayout) view, icon, text, closeButton);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MessageItemBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the item root is returned and attaching is left to the next
        // step.
        View view = inflater.inflate(R.layout.message_item, parent, false);
        // A true flag needs a non-null parent; the item is added before bind checks its children.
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
