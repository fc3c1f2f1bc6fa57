/*
 * Holds the nine child views of one contact row so the rest of the program can reach them as
 * fields. inflate builds the layout detached, adds it to the parent if asked, and then hands it to
 * bind. bind looks up each child in declared order and either builds the binding or throws.
 * getRoot returns the ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for contact_item.xml. */
public final class ContactItemBinding implements ViewBinding {
    /**
     * The root row view given to bind; it is not looked up, because every lookup below searches
     * beneath it.
     */
    private final ConstraintLayout root;

    public final AppCompatCheckBox cbBox;
    public final AppCompatImageView deleteButton;
    public final FrameLayout frContent;
    public final LinearLayout layoutItem;
    public final AppCompatTextView nameText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvTitle;
    public final LinearLayout itemLayout;

    private ContactItemBinding(
            ConstraintLayout root,
            AppCompatCheckBox cbBox,
            AppCompatImageView deleteButton,
            FrameLayout frContent,
            LinearLayout layoutItem,
            AppCompatTextView nameText,
            AppCompatTextView phoneText,
            AppCompatTextView tvName,
            AppCompatTextView tvTitle,
            LinearLayout itemLayout
    ) {
        this.root = root;
        this.cbBox = cbBox;
        this.deleteButton = deleteButton;
        this.frContent = frContent;
        this.layoutItem = layoutItem;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.itemLayout = itemLayout;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ContactItemBinding bind(View view) {
        // viewId always names the lookup in progress, so the throw after the block reports
        // whichever id was being searched when the chain stopped.
        int viewId = R.id.contact_item_cb_box;

        // Each failed check leaves the labelled block early, skipping every later lookup and the
        // return. Example: if the delete button is absent, the content frame and later views are
        // never searched, and the message names contact_item_delete_button.
        missingId: {
        AppCompatCheckBox cbBox = ViewBindings.findChildViewById(view, viewId);
        if (cbBox == null) {
            break missingId;
        }

        viewId = R.id.contact_item_delete_button;
        AppCompatImageView deleteButton = ViewBindings.findChildViewById(view, viewId);
        if (deleteButton == null) {
            break missingId;
        }

        viewId = R.id.contact_item_fr_content;
        FrameLayout frContent = ViewBindings.findChildViewById(view, viewId);
        if (frContent == null) {
            break missingId;
        }

        viewId = R.id.contact_item_layout_item;
        LinearLayout layoutItem = ViewBindings.findChildViewById(view, viewId);
        if (layoutItem == null) {
            break missingId;
        }

        viewId = R.id.contact_item_name_text;
        AppCompatTextView nameText = ViewBindings.findChildViewById(view, viewId);
        if (nameText == null) {
            break missingId;
        }

        viewId = R.id.contact_item_phone_text;
        AppCompatTextView phoneText = ViewBindings.findChildViewById(view, viewId);
        if (phoneText == null) {
            break missingId;
        }

        viewId = R.id.contact_item_tv_name;
        AppCompatTextView tvName = ViewBindings.findChildViewById(view, viewId);
        if (tvName == null) {
            break missingId;
        }

        viewId = R.id.contact_item_tv_title;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, viewId);
        if (tvTitle == null) {
            break missingId;
        }

        viewId = R.id.contact_item_item_layout;
        LinearLayout itemLayout = ViewBindings.findChildViewById(view, viewId);
        if (itemLayout == null) {
            break missingId;
        }

        // All nine checks passed here. The cast still fails with ClassCastException if the layout
        // root is not a ConstraintLayout.
        return new ContactItemBinding((ConstraintLayout) view, cbBox, deleteButton, frContent, layoutItem, nameText, phoneText, tvName, tvTitle, itemLayout);
        }

        // Reached only through a break; the resource name is resolved from the same view's
        // Resources.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes a null parent, so layout_* attributes on the root of contact_item are not turned into
     * LayoutParams. Use the three-argument form when a parent is at hand.
     */
    public static ContactItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply LayoutParams while the
        // returned view stays the layout root itself, which is what bind expects.
        View view = inflater.inflate(R.layout.contact_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // If a child is missing, bind throws after the view has already been added to parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
