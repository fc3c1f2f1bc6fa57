/*
 * Gives typed access to the views of the item_online_dial layout: three sets of image, layout and
 * name views numbered 1 to 3, plus tvMore and tvTypeName. inflate builds the layout and passes its
 * root to bind. bind looks up the eleven views in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. When all are found, the private constructor stores the root
 * and the eleven views in final fields.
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

/** Binding for item_online_dial.xml. */
public final class ItemOnlineDialBinding implements ViewBinding {
    /**
     * The view passed to bind; because bind casts it, the layout's root must be a
     * ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Fields are grouped by kind (images, then layouts, then names), and the constructor and bind
     * take them in the same order. Adding a view means keeping all three in step.
     */
    public final AppCompatImageView ivDial1;
    public final AppCompatImageView ivDial2;
    public final AppCompatImageView ivDial3;
    public final LinearLayout layoutDial1;
    public final LinearLayout layoutDial2;
    public final LinearLayout layoutDial3;
    public final AppCompatTextView tvDialName1;
    public final AppCompatTextView tvDialName2;
    public final AppCompatTextView tvDialName3;
    public final AppCompatTextView tvMore;
    public final AppCompatTextView tvTypeName;

    private ItemOnlineDialBinding(
            ConstraintLayout root,
            AppCompatImageView ivDial1,
            AppCompatImageView ivDial2,
            AppCompatImageView ivDial3,
            LinearLayout layoutDial1,
            LinearLayout layoutDial2,
            LinearLayout layoutDial3,
            AppCompatTextView tvDialName1,
            AppCompatTextView tvDialName2,
            AppCompatTextView tvDialName3,
            AppCompatTextView tvMore,
            AppCompatTextView tvTypeName
    ) {
        this.root = root;
        this.ivDial1 = ivDial1;
        this.ivDial2 = ivDial2;
        this.ivDial3 = ivDial3;
        this.layoutDial1 = layoutDial1;
        this.layoutDial2 = layoutDial2;
        this.layoutDial3 = layoutDial3;
        this.tvDialName1 = tvDialName1;
        this.tvDialName2 = tvDialName2;
        this.tvDialName3 = tvDialName3;
        this.tvMore = tvMore;
        this.tvTypeName = tvTypeName;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ItemOnlineDialBinding bind(View view) {
        // viewId always holds the id of the lookup in progress, so after a break out of the block
        // below it names the view that was absent.
        int viewId = R.id.item_online_dial_iv_dial1;

        // Lookups run images 1 to 3, layouts 1 to 3, names 1 to 3, then tvMore and tvTypeName. If
        // two views are absent, only the first in this order is reported.
        missingId: {
        AppCompatImageView ivDial1 = ViewBindings.findChildViewById(view, viewId);
        if (ivDial1 == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_iv_dial2;
        AppCompatImageView ivDial2 = ViewBindings.findChildViewById(view, viewId);
        if (ivDial2 == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_iv_dial3;
        AppCompatImageView ivDial3 = ViewBindings.findChildViewById(view, viewId);
        if (ivDial3 == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_layout_dial1;
        LinearLayout layoutDial1 = ViewBindings.findChildViewById(view, viewId);
        if (layoutDial1 == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_layout_dial2;
        LinearLayout layoutDial2 = ViewBindings.findChildViewById(view, viewId);
        if (layoutDial2 == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_layout_dial3;
        LinearLayout layoutDial3 = ViewBindings.findChildViewById(view, viewId);
        if (layoutDial3 == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_tv_dial_name1;
        AppCompatTextView tvDialName1 = ViewBindings.findChildViewById(view, viewId);
        if (tvDialName1 == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_tv_dial_name2;
        AppCompatTextView tvDialName2 = ViewBindings.findChildViewById(view, viewId);
        if (tvDialName2 == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_tv_dial_name3;
        AppCompatTextView tvDialName3 = ViewBindings.findChildViewById(view, viewId);
        if (tvDialName3 == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_tv_more;
        AppCompatTextView tvMore = ViewBindings.findChildViewById(view, viewId);
        if (tvMore == null) {
            break missingId;
        }

        viewId = R.id.item_online_dial_tv_type_name;
        AppCompatTextView tvTypeName = ViewBindings.findChildViewById(view, viewId);
        if (tvTypeName == null) {
            break missingId;
        }

        // Reached only when all eleven lookups succeeded. Several arguments share a type, so
        // swapping two of them, such as ivDial1 and ivDial2, would still compile; the order must
        // match the constructor's parameters.
        return new ItemOnlineDialBinding((ConstraintLayout) view, ivDial1, ivDial2, ivDial3, layoutDial1, layoutDial2, layoutDial3, tvDialName1, tvDialName2, tvDialName3, tvMore, tvTypeName);
        }

        // Runs only after a break; getResourceName turns the absent view's id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemOnlineDialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOnlineDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, and that root is what bind casts; parent still supplies the root's layout
        // params.
        View view = inflater.inflate(R.layout.item_online_dial, parent, false);
        if (attachToParent) {
            // Attaching by hand needs a non-null parent. It happens before bind, so a failed bind
            // leaves the view inside parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
