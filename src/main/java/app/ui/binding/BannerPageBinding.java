/*
 * Holds typed references to the views of the banner_page layout, so callers reach each view
 * through a field instead of searching by id. Both inflate overloads inflate the layout and pass
 * its root to bind. bind can also be called on a root inflated elsewhere. bind looks up eight
 * required descendants in a fixed order and binds the two included sub-layouts through
 * TitleBarBinding.bind and ButtonPanelBinding.bind. It then builds the instance through the
 * private constructor. Every field is final and set once, so an instance stays tied to the one
 * view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshLayout;

public final class BannerPageBinding implements ViewBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RelativeLayout panelLayout;

    @NonNull
    public final CustomizeRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than the raw view with id title, so the title bar's own children are
     * reached as fields of titleBar.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final ButtonPanelBinding emptyState;

    /**
     * Private, so bind is the only way to build an instance. Parameters follow bind's lookup
     * order, not field order, so arguments are matched by position when a view is added.
     */
    private BannerPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Banner banner,
            @NonNull AppCompatButton actionButton,
            @NonNull ScrollView scrollView,
            @NonNull ButtonPanelBinding emptyState,
            @NonNull CustomizeRefreshLayout refreshLayout,
            @NonNull RelativeLayout panelLayout,
            @NonNull RecyclerView listView,
            @NonNull TitleBarBinding titleBar
    ) {
        this.rootView = rootView;
        this.banner = banner;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
        this.panelLayout = panelLayout;
        this.listView = listView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static BannerPageBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left alone after a successful one. When a lookup
        // returns null, the chain falls through with id still naming that view. For example, if
        // banner is found but btn_check is not, id holds R.id.btn_check when the throw is reached.
        int id = R.id.banner;
        // findChildViewById searches the descendants of rootView, not rootView itself, and yields
        // null when no descendant has the id.
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = R.id.btn_check;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.discover_rv;
                // The result is assigned to a ScrollView, so a different widget class under
                // discover_rv throws ClassCastException here instead of reaching the missing-view
                // message.
                ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                if (scroll != null) {
                    id = R.id.empty_layout;
                    View emptyRoot = ViewBindings.findChildViewById(rootView, id);
                    if (emptyRoot != null) {
                        // The included layout is bound at once, before the later lookups. An
                        // exception thrown inside ButtonPanelBinding.bind therefore surfaces ahead
                        // of any check for refresh_view and the ids after it.
                        ButtonPanelBinding emptyState = ButtonPanelBinding.bind(emptyRoot);
                        id = R.id.refresh_view;
                        CustomizeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                        if (refresh != null) {
                            id = R.id.rl_switch;
                            RelativeLayout switchPanel = ViewBindings.findChildViewById(rootView, id);
                            if (switchPanel != null) {
                                id = R.id.rv_alarm;
                                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                                if (list != null) {
                                    id = R.id.title;
                                    View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
                                    if (titleBarRoot != null) {
                                        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarRoot);
                                        // Reached only after all eight lookups succeed. The cast
                                        // requires the layout's root element to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException even though every child was found.
                                        return new BannerPageBinding(
                                                (ConstraintLayout) rootView,
                                                banner,
                                                button,
                                                scroll,
                                                emptyState,
                                                refresh,
                                                switchPanel,
                                                list,
                                                titleBar
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the leftover int id into its resource name, so the message names
        // the missing view instead of printing a number. A root that is not a ViewGroup fails the
        // very first lookup, so the message then names banner.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static BannerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so LayoutInflater has no parent to build layout params from and
        // the root's layout_ attributes are dropped.
        return BannerPageBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BannerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout's
        // own root rather than parent. Parent still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.banner_page, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return BannerPageBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The same root that bind received, cast to ConstraintLayout.
        return rootView;
    }
}
