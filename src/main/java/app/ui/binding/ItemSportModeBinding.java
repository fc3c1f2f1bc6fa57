/*
 * Provides typed fields for the checkbox, check icon and name of a sport mode item. inflate builds
 * R.layout.item_sport_mode, optionally adds it to a parent and binds it. bind resolves the three
 * ids in order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for item_sport_mode.xml. */
public final class ItemSportModeBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * An AppCompatCheckBox, so the checked state of the item is read and set through this field.
     */
    public final AppCompatCheckBox cbGoal;
    public final AppCompatImageView ivCheck;
    public final AppCompatTextView tvName;

    private ItemSportModeBinding(
            ConstraintLayout root,
            AppCompatCheckBox cbGoal,
            AppCompatImageView ivCheck,
            AppCompatTextView tvName
    ) {
        this.root = root;
        this.cbGoal = cbGoal;
        this.ivCheck = ivCheck;
        this.tvName = tvName;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ItemSportModeBinding bind(View view) {
        // The id being looked up is kept in viewId so the message after the block can name it.
        int viewId = R.id.item_sport_mode_cb_goal;

        missingId: {
        AppCompatCheckBox cbGoal = ViewBindings.findChildViewById(view, viewId);
        if (cbGoal == null) {
            break missingId;
        }

        viewId = R.id.item_sport_mode_iv_check;
        AppCompatImageView ivCheck = ViewBindings.findChildViewById(view, viewId);
        if (ivCheck == null) {
            break missingId;
        }

        viewId = R.id.item_sport_mode_tv_name;
        AppCompatTextView tvName = ViewBindings.findChildViewById(view, viewId);
        if (tvName == null) {
            break missingId;
        }

        // Runs only after all three lookups succeed; the root must be a ConstraintLayout or the
        // cast throws.
        return new ItemSportModeBinding((ConstraintLayout) view, cbGoal, ivCheck, tvName);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemSportModeBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no parent layout
        // params are used.
        return inflate(inflater, null, false);
    }

    public static ItemSportModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the item's root and not the parent.
        View view = inflater.inflate(R.layout.item_sport_mode, parent, false);
        // The parent must be non-null when this is true; adding happens before bind, so a bind
        // failure leaves the view attached.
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
