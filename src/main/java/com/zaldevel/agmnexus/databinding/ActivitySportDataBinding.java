/*
 * Gives typed access to the views of the activity_sport_data layout. Either inflate overload
 * creates the layout and passes its root to bind, and bind can also be called on a root that is
 * already inflated. bind looks up the divider, message view, two subtitles, tab layout, title bar
 * and pager under that root in a fixed order and stores them in final fields. It stops at the
 * first lookup that fails, so the exception names that view. The included title bar is wrapped in
 * its own TitleBarBinding.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TitleBarBinding;
import com.google.android.material.tabs.TabLayout;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.MessageView;

/** Binding for activity_sport_data.xml. */
public final class ActivitySportDataBinding implements ViewBinding {
    /**
     * Root of the layout, typed as ConstraintLayout so that getRoot hands it back without a cast
     * at the call site.
     */
    private final ConstraintLayout root;

    public final View divider;
    public final MessageView messageView;
    public final AppCompatTextView subtitleLeft;
    public final AppCompatTextView subtitleRight;
    public final TabLayout tabLayout;
    /**
     * Nested binding for the included title bar, so callers reach its inner views through this
     * object rather than through a plain View field.
     */
    public final TitleBarBinding titleBar;
    public final ViewPager2 viewPager;

    private ActivitySportDataBinding(
            ConstraintLayout root,
            View divider,
            MessageView messageView,
            AppCompatTextView subtitleLeft,
            AppCompatTextView subtitleRight,
            TabLayout tabLayout,
            TitleBarBinding titleBar,
            ViewPager2 viewPager
    ) {
        this.root = root;
        this.divider = divider;
        this.messageView = messageView;
        this.subtitleLeft = subtitleLeft;
        this.subtitleRight = subtitleRight;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivitySportDataBinding bind(View view) {
        // viewId is set to the id about to be searched before each lookup, so after any break it
        // still names the view that was missing.
        int viewId = R.id.activity_sport_data_divider;

        // Each break jumps out of this labeled block, past the return, to the throw below; only a
        // run in which every lookup succeeds reaches the constructor.
        missingId: {
        View divider = ViewBindings.findChildViewById(view, viewId);
        if (divider == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_data_message_view;
        MessageView messageView = ViewBindings.findChildViewById(view, viewId);
        if (messageView == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_data_subtitle_left;
        AppCompatTextView subtitleLeft = ViewBindings.findChildViewById(view, viewId);
        if (subtitleLeft == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_data_subtitle_right;
        AppCompatTextView subtitleRight = ViewBindings.findChildViewById(view, viewId);
        if (subtitleRight == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_data_tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, viewId);
        if (tabLayout == null) {
            break missingId;
        }

        viewId = R.id.activity_sport_data_title_bar;
        // Found as a plain View first, so the null check runs before TitleBarBinding.bind is
        // handed the view.
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        viewId = R.id.activity_sport_data_view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, viewId);
        if (viewPager == null) {
            break missingId;
        }

        // The cast runs only after all seven lookups have passed; a root that is not a
        // ConstraintLayout throws ClassCastException here instead of a missing-view message.
        return new ActivitySportDataBinding((ConstraintLayout) view, divider, messageView, subtitleLeft, subtitleRight, tabLayout, titleBar, viewPager);
        }

        // Example: the divider and message view are found but the left subtitle is not, so viewId
        // holds activity_sport_data_subtitle_left and its full resource name ends the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivitySportDataBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the
        // root's layout_ attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    public static ActivitySportDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested. In that form
        // inflate returns the layout's own root, which bind needs, and the parent is used only to
        // create layout params.
        View view = inflater.inflate(R.layout.activity_sport_data, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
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
