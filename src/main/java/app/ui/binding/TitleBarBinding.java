/*
 * Holds typed references to thirty-five child views of the title bar layout, below a
 * ConstraintLayout root. bind looks the ids up one by one in field order, from title_bar_title_bar
 * to title_bar_right_button, and stops at the first one it cannot find, throwing with that id's
 * resource name. Only when every lookup succeeds does it cast the root and call the private
 * constructor, which stores each view in a final public field. Three ids, back, title_text and
 * tv_title, lack the title_bar_ prefix. BaseActivity looks up back and title_text, as well as
 * title_bar_right_icon and title_bar_right_button, by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * Binding for the title bar that screens include at their top (inc_title_bar). Callers name its
 * parts under several names; each name is a view of its own.
 */
public final class TitleBarBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot; the title bar's other containers are separate
     * children found below it.
     */
    private final ConstraintLayout root;

    /**
     * Thirteen ConstraintLayout fields start here, each bound from its own title_bar_ id, so the
     * layout must hold all thirteen for bind to succeed.
     */
    public final ConstraintLayout titleBar;
    public final ConstraintLayout toolbar;
    public final ConstraintLayout titleLayout;
    public final ConstraintLayout layoutTitle;
    public final ConstraintLayout titleBarLayout;
    public final ConstraintLayout tbMain;
    public final ConstraintLayout topBar;
    public final ConstraintLayout container;
    public final ConstraintLayout clTitleBar;
    public final ConstraintLayout clTitle;
    public final ConstraintLayout titleRoot;
    public final ConstraintLayout topToolbar;
    public final ConstraintLayout layoutTopBar;
    /**
     * The only FrameLayout in the bar; another class under title_bar_fl_content makes bind throw
     * ClassCastException.
     */
    public final FrameLayout flContent;
    /**
     * This field and the six after it are typed plain View, so any view class under their ids is
     * accepted.
     */
    public final View statusView;
    public final View stateView;
    public final View placeholderView;
    public final View focusView;
    public final View viewStatusBar;
    public final View vStatusBar;
    public final View dividerView;
    /**
     * Bound from R.id.back, the same id BaseActivity uses to find the back view it wires to
     * onBackKeyPressed and hides when showBack is false.
     */
    public final AppCompatImageView backButton;
    /**
     * A separate image view under title_bar_back_view, distinct from the back id above.
     */
    public final AppCompatImageView backView;
    public final AppCompatImageView searchIcon;
    public final AppCompatImageView settingButton;
    public final AppCompatImageView settingsIcon;
    public final AppCompatImageView ivTarget;
    /**
     * Bound from R.id.title_text, the id whose text and ellipsis BaseActivity's setTitleText and
     * setEllipsize change.
     */
    public final AppCompatTextView titleText;
    /**
     * Bound from R.id.tv_title, a second title text separate from title_text.
     */
    public final AppCompatTextView tvTitle;
    /**
     * Typed ConstraintLayout, so the layout must hold a ConstraintLayout under
     * title_bar_title_view for the lookup's cast to pass.
     */
    public final ConstraintLayout titleView;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView tbTv;
    /**
     * A LinearLayout under title_bar_ll_cancel, the only LinearLayout this binding needs.
     */
    public final LinearLayout llCancel;
    /**
     * Same id that BaseActivity.initTitleBar gives an image resource to.
     */
    public final AppCompatImageView rightIcon;
    /**
     * Typed plain View. BaseActivity's titleView property finds this id and initTitleBar sets its
     * click listener.
     */
    public final View rightButton;

    /**
     * Private, so bind is the only way to create an instance. Parameters are taken by position, in
     * the same order as the fields.
     */
    private TitleBarBinding(
            ConstraintLayout root,
            ConstraintLayout titleBar,
            ConstraintLayout toolbar,
            ConstraintLayout titleLayout,
            ConstraintLayout layoutTitle,
            ConstraintLayout titleBarLayout,
            ConstraintLayout tbMain,
            ConstraintLayout topBar,
            ConstraintLayout container,
            ConstraintLayout clTitleBar,
            ConstraintLayout clTitle,
            ConstraintLayout titleRoot,
            ConstraintLayout topToolbar,
            ConstraintLayout layoutTopBar,
            FrameLayout flContent,
            View statusView,
            View stateView,
            View placeholderView,
            View focusView,
            View viewStatusBar,
            View vStatusBar,
            View dividerView,
            AppCompatImageView backButton,
            AppCompatImageView backView,
            AppCompatImageView searchIcon,
            AppCompatImageView settingButton,
            AppCompatImageView settingsIcon,
            AppCompatImageView ivTarget,
            AppCompatTextView titleText,
            AppCompatTextView tvTitle,
            ConstraintLayout titleView,
            AppCompatTextView titleLabel,
            AppCompatTextView tbTv,
            LinearLayout llCancel,
            AppCompatImageView rightIcon,
            View rightButton
    ) {
        // Each argument goes to the field of the same name, and none is checked here; bind has
        // already rejected any null lookup.
        this.root = root;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.titleLayout = titleLayout;
        this.layoutTitle = layoutTitle;
        this.titleBarLayout = titleBarLayout;
        this.tbMain = tbMain;
        this.topBar = topBar;
        this.container = container;
        this.clTitleBar = clTitleBar;
        this.clTitle = clTitle;
        this.titleRoot = titleRoot;
        this.topToolbar = topToolbar;
        this.layoutTopBar = layoutTopBar;
        this.flContent = flContent;
        this.statusView = statusView;
        this.stateView = stateView;
        this.placeholderView = placeholderView;
        this.focusView = focusView;
        this.viewStatusBar = viewStatusBar;
        this.vStatusBar = vStatusBar;
        this.dividerView = dividerView;
        this.backButton = backButton;
        this.backView = backView;
        this.searchIcon = searchIcon;
        this.settingButton = settingButton;
        this.settingsIcon = settingsIcon;
        this.ivTarget = ivTarget;
        this.titleText = titleText;
        this.tvTitle = tvTitle;
        this.titleView = titleView;
        this.titleLabel = titleLabel;
        this.tbTv = tbTv;
        this.llCancel = llCancel;
        this.rightIcon = rightIcon;
        this.rightButton = rightButton;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static TitleBarBinding bind(View view) {
        // Lookups begin with the outer title bar container. viewId is reassigned before each later
        // lookup so the error path knows which one failed.
        int viewId = R.id.title_bar_title_bar;

        // Each break below leaves this labelled block, skipping the return and reaching the throw
        // with viewId set to the id just tried.
        missingId: {
        // The declared type casts the generic result, so a view of a different class under this id
        // throws ClassCastException rather than breaking out.
        ConstraintLayout titleBar = ViewBindings.findChildViewById(view, viewId);
        if (titleBar == null) {
            break missingId;
        }

        viewId = R.id.title_bar_toolbar;
        ConstraintLayout toolbar = ViewBindings.findChildViewById(view, viewId);
        if (toolbar == null) {
            break missingId;
        }

        viewId = R.id.title_bar_title_layout;
        ConstraintLayout titleLayout = ViewBindings.findChildViewById(view, viewId);
        if (titleLayout == null) {
            break missingId;
        }

        viewId = R.id.title_bar_layout_title;
        ConstraintLayout layoutTitle = ViewBindings.findChildViewById(view, viewId);
        if (layoutTitle == null) {
            break missingId;
        }

        viewId = R.id.title_bar_title_bar_layout;
        ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(view, viewId);
        if (titleBarLayout == null) {
            break missingId;
        }

        viewId = R.id.title_bar_tb_main;
        ConstraintLayout tbMain = ViewBindings.findChildViewById(view, viewId);
        if (tbMain == null) {
            break missingId;
        }

        viewId = R.id.title_bar_top_bar;
        ConstraintLayout topBar = ViewBindings.findChildViewById(view, viewId);
        if (topBar == null) {
            break missingId;
        }

        viewId = R.id.title_bar_container;
        ConstraintLayout container = ViewBindings.findChildViewById(view, viewId);
        if (container == null) {
            break missingId;
        }

        viewId = R.id.title_bar_cl_title_bar;
        ConstraintLayout clTitleBar = ViewBindings.findChildViewById(view, viewId);
        if (clTitleBar == null) {
            break missingId;
        }

        viewId = R.id.title_bar_cl_title;
        ConstraintLayout clTitle = ViewBindings.findChildViewById(view, viewId);
        if (clTitle == null) {
            break missingId;
        }

        viewId = R.id.title_bar_title_root;
        ConstraintLayout titleRoot = ViewBindings.findChildViewById(view, viewId);
        if (titleRoot == null) {
            break missingId;
        }

        viewId = R.id.title_bar_top_toolbar;
        ConstraintLayout topToolbar = ViewBindings.findChildViewById(view, viewId);
        if (topToolbar == null) {
            break missingId;
        }

        viewId = R.id.title_bar_layout_top_bar;
        ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(view, viewId);
        if (layoutTopBar == null) {
            break missingId;
        }

        viewId = R.id.title_bar_fl_content;
        FrameLayout flContent = ViewBindings.findChildViewById(view, viewId);
        if (flContent == null) {
            break missingId;
        }

        // From here the locals are typed View, so these seven lookups fail only when the id is
        // absent, never on the view's class.
        viewId = R.id.title_bar_status_view;
        View statusView = ViewBindings.findChildViewById(view, viewId);
        if (statusView == null) {
            break missingId;
        }

        viewId = R.id.title_bar_state_view;
        View stateView = ViewBindings.findChildViewById(view, viewId);
        if (stateView == null) {
            break missingId;
        }

        viewId = R.id.title_bar_placeholder_view;
        View placeholderView = ViewBindings.findChildViewById(view, viewId);
        if (placeholderView == null) {
            break missingId;
        }

        viewId = R.id.title_bar_focus_view;
        View focusView = ViewBindings.findChildViewById(view, viewId);
        if (focusView == null) {
            break missingId;
        }

        viewId = R.id.title_bar_view_status_bar;
        View viewStatusBar = ViewBindings.findChildViewById(view, viewId);
        if (viewStatusBar == null) {
            break missingId;
        }

        viewId = R.id.title_bar_v_status_bar;
        View vStatusBar = ViewBindings.findChildViewById(view, viewId);
        if (vStatusBar == null) {
            break missingId;
        }

        viewId = R.id.title_bar_divider_view;
        View dividerView = ViewBindings.findChildViewById(view, viewId);
        if (dividerView == null) {
            break missingId;
        }

        // This id has no title_bar_ prefix. BaseActivity.titleBar walks up from the view it is
        // given to the first ancestor holding this id, so this view also marks the bar for it.
        viewId = R.id.back;
        AppCompatImageView backButton = ViewBindings.findChildViewById(view, viewId);
        if (backButton == null) {
            break missingId;
        }

        viewId = R.id.title_bar_back_view;
        AppCompatImageView backView = ViewBindings.findChildViewById(view, viewId);
        if (backView == null) {
            break missingId;
        }

        viewId = R.id.title_bar_search_icon;
        AppCompatImageView searchIcon = ViewBindings.findChildViewById(view, viewId);
        if (searchIcon == null) {
            break missingId;
        }

        viewId = R.id.title_bar_setting_button;
        AppCompatImageView settingButton = ViewBindings.findChildViewById(view, viewId);
        if (settingButton == null) {
            break missingId;
        }

        viewId = R.id.title_bar_settings_icon;
        AppCompatImageView settingsIcon = ViewBindings.findChildViewById(view, viewId);
        if (settingsIcon == null) {
            break missingId;
        }

        viewId = R.id.title_bar_iv_target;
        AppCompatImageView ivTarget = ViewBindings.findChildViewById(view, viewId);
        if (ivTarget == null) {
            break missingId;
        }

        // Another unprefixed id; its text is what BaseActivity.setTitleText writes.
        viewId = R.id.title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }

        viewId = R.id.tv_title;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, viewId);
        if (tvTitle == null) {
            break missingId;
        }

        // The declared ConstraintLayout type means a text view under title_bar_title_view would
        // fail the implicit cast.
        viewId = R.id.title_bar_title_view;
        ConstraintLayout titleView = ViewBindings.findChildViewById(view, viewId);
        if (titleView == null) {
            break missingId;
        }

        viewId = R.id.title_bar_title_label;
        AppCompatTextView titleLabel = ViewBindings.findChildViewById(view, viewId);
        if (titleLabel == null) {
            break missingId;
        }

        viewId = R.id.title_bar_tb_tv;
        AppCompatTextView tbTv = ViewBindings.findChildViewById(view, viewId);
        if (tbTv == null) {
            break missingId;
        }

        viewId = R.id.title_bar_ll_cancel;
        LinearLayout llCancel = ViewBindings.findChildViewById(view, viewId);
        if (llCancel == null) {
            break missingId;
        }

        viewId = R.id.title_bar_right_icon;
        AppCompatImageView rightIcon = ViewBindings.findChildViewById(view, viewId);
        if (rightIcon == null) {
            break missingId;
        }

        // The last lookup. Reaching the return below means all thirty-five ids were found with
        // compatible types.
        viewId = R.id.title_bar_right_button;
        View rightButton = ViewBindings.findChildViewById(view, viewId);
        if (rightButton == null) {
            break missingId;
        }

        // The root is cast only now, after every child is found. The arguments are positional, so
        // two neighbours of the same type swapped here would still compile but fill the wrong
        // fields.
        return new TitleBarBinding((ConstraintLayout) view, titleBar, toolbar, titleLayout, layoutTitle, titleBarLayout, tbMain, topBar, container, clTitleBar, clTitle, titleRoot, topToolbar, layoutTopBar, flContent, statusView, stateView, placeholderView, focusView, viewStatusBar, vStatusBar, dividerView, backButton, backView, searchIcon, settingButton, settingsIcon, ivTarget, titleText, tvTitle, titleView, titleLabel, tbTv, llCancel, rightIcon, rightButton);
        }

        // For example, if title_bar_toolbar is missing, the first lookup succeeds and the second
        // breaks out. The message then ends in the full resource name of title_bar_toolbar, and
        // the later ids are never checked.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root ConstraintLayout, not any of the containers inside it.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
