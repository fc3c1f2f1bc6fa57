/*
 * Gives typed access to the views of the item_dial_more layout. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up seven child views by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. On success the private
 * constructor stores the root and the seven views in final fields, so a binding keeps pointing at
 * the same views for its whole life.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for item_dial_more.xml. */
public final class ItemDialMoreBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the very view passed to bind, cast to ConstraintLayout, so a
     * layout whose root is another type fails there with ClassCastException.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout container;
    public final AppCompatImageView ivCurrent;
    public final AppCompatImageView ivDial;
    public final AppCompatImageView ivLeft;
    public final LinearLayout layoutDial;
    public final AppCompatTextView tvDialName;
    public final AppCompatTextView txtLabel;

    private ItemDialMoreBinding(
            ConstraintLayout root,
            ConstraintLayout container,
            AppCompatImageView ivCurrent,
            AppCompatImageView ivDial,
            AppCompatImageView ivLeft,
            LinearLayout layoutDial,
            AppCompatTextView tvDialName,
            AppCompatTextView txtLabel
    ) {
        this.root = root;
        this.container = container;
        this.ivCurrent = ivCurrent;
        this.ivDial = ivDial;
        this.ivLeft = ivLeft;
        this.layoutDial = layoutDial;
        this.tvDialName = tvDialName;
        this.txtLabel = txtLabel;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ItemDialMoreBinding bind(View view) {
        // viewId is reassigned before every lookup, so after a failed lookup it still holds the id
        // that was not found, and the message after the block uses it.
        int viewId = R.id.item_dial_more_container;

        // A break from anywhere in this labeled block skips the return and falls through to the
        // throw; only a run that finds all seven views reaches the constructor.
        missingId: {
        ConstraintLayout container = ViewBindings.findChildViewById(view, viewId);
        if (container == null) {
            break missingId;
        }

        viewId = R.id.item_dial_more_iv_current;
        AppCompatImageView ivCurrent = ViewBindings.findChildViewById(view, viewId);
        if (ivCurrent == null) {
            break missingId;
        }

        viewId = R.id.item_dial_more_iv_dial;
        AppCompatImageView ivDial = ViewBindings.findChildViewById(view, viewId);
        if (ivDial == null) {
            break missingId;
        }

        viewId = R.id.item_dial_more_iv_left;
        AppCompatImageView ivLeft = ViewBindings.findChildViewById(view, viewId);
        if (ivLeft == null) {
            break missingId;
        }

        viewId = R.id.item_dial_more_layout_dial;
        LinearLayout layoutDial = ViewBindings.findChildViewById(view, viewId);
        if (layoutDial == null) {
            break missingId;
        }

        viewId = R.id.item_dial_more_tv_dial_name;
        AppCompatTextView tvDialName = ViewBindings.findChildViewById(view, viewId);
        if (tvDialName == null) {
            break missingId;
        }

        viewId = R.id.item_dial_more_txt_label;
        AppCompatTextView txtLabel = ViewBindings.findChildViewById(view, viewId);
        if (txtLabel == null) {
            break missingId;
        }

        return new ItemDialMoreBinding((ConstraintLayout) view, container, ivCurrent, ivDial, ivLeft, layoutDial, tvDialName, txtLabel);
        }

        // getResourceName turns the numeric id into its resource name, so the message names the
        // absent view rather than a bare number.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemDialMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDialMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
        // instead of parent; parent is still used to build the root's layout params.
        View view = inflater.inflate(R.layout.item_dial_more, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The view is added before bind
            // runs, so a failing bind leaves it attached.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
