/*
 * Binds a panel layout with a ConstraintLayout root: three text views, a header ConstraintLayout,
 * a content LinearLayout and a RecyclerView. The inflate overloads create the tree, and bind
 * resolves the six children in order. It then stores them through the private constructor, or
 * throws NullPointerException with the first missing child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding5 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout headerLayout;

    public final LinearLayout contentLayout;

    /**
     * Only located here; setting up an adapter and a layout manager is left to callers.
     */
    public final RecyclerView listView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView footerView;

    /**
     * The three text views come before the layouts and the list, matching the lookup order in
     * bind.
     */
    private RecyclerPanelBinding5(ConstraintLayout rootView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView footerView, ConstraintLayout headerLayout, LinearLayout contentLayout, RecyclerView listView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RecyclerPanelBinding5 inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent-made layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static RecyclerPanelBinding5 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps the inflater from adding the view, while a given parent still
        // supplies layout params. addView attaches it afterwards, which needs a non-null parent.
        View root = inflater.inflate(2131492948, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerPanelBinding5 bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The three text views are checked first, so a missing one is reported ahead of a
            // missing layout or list.
            id = 2131296998;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131296999;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131297000;
            AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = 2131297131;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131297165;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131297571;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a ConstraintLayout.
            return new RecyclerPanelBinding5((ConstraintLayout) rootView, titleView, subtitleView, footerView, headerLayout, contentLayout, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
