/*
 * Binds a layout that holds two buttons, a LinearLayout, a CustomizeRefreshLayout, a RecyclerView
 * and a title view, using the same nested lookup and single throw as the other bindings. The
 * constructor takes the root first and the nested title binding last. Each assignment names its
 * field, so the order of the field declarations doesn't matter; only the argument order in bind
 * must match the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshLayout;

/**
 * Binds one layout's views, including a nested TitleBarBinding built from the view with the
 * title id. All six children are required.
 */
public final class RefreshListBinding5 implements ViewBinding {

    public final AppCompatButton button2;

    public final LinearLayout linearLayout;

    public final CustomizeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final TitleBarBinding titleBar;

    private final ConstraintLayout rootView;

    public final AppCompatButton button1;

    private RefreshListBinding5(
        ConstraintLayout constraintLayout,
        AppCompatButton appCompatButton,
        AppCompatButton appCompatButton2,
        LinearLayout linearLayout,
        CustomizeRefreshLayout customizeRefreshLayout,
        RecyclerView recyclerView,
        TitleBarBinding titleBarBinding
    ) {
        // Parameter constraintLayout is the root. appCompatButton and appCompatButton2 fill
        // button1 and button2, in that order.
        this.rootView = constraintLayout;
        this.button1 = appCompatButton;
        this.button2 = appCompatButton2;
        this.linearLayout = linearLayout;
        this.refreshLayout = customizeRefreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBarBinding;
    }

    public static RefreshListBinding5 bind(View view) {
        int id = 2131296473;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296473);
        if (appCompatButton != null) {
            id = 2131296488;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296488);
            if (appCompatButton2 != null) {
                id = 2131297189;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297189);
                if (linearLayout != null) {
                    id = 2131297269;
                    CustomizeRefreshLayout customizeRefreshLayout = (CustomizeRefreshLayout) ViewBindings.findChildViewById(view, 2131297269);
                    if (customizeRefreshLayout != null) {
                        id = 2131297581;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297581);
                        if (recyclerView != null) {
                            id = R.id.title;
                            // Fetched as a plain View, so any view class passes this step. How it
                            // is typed is left to TitleBarBinding.bind.
                            View titleView = ViewBindings.findChildViewById(view, R.id.title);
                            if (titleView != null) {
                                // TitleBarBinding.bind runs here as a constructor argument, after
                                // all six lookups succeed. If it throws, no RefreshListBinding5 is
                                // created.
                                return new RefreshListBinding5(
                                    (ConstraintLayout) view,
                                    appCompatButton,
                                    appCompatButton2,
                                    linearLayout,
                                    customizeRefreshLayout,
                                    recyclerView,
                                    TitleBarBinding.bind(titleView));
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that came back null. Example: with a missing RecyclerView,
        // id is 2131297581 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    public static RefreshListBinding5 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Keeps attachToRoot false so the returned view is the layout root that bind expects.
     * viewGroup must be non-null when attachToParent is true, and the view is added before bind
     * checks it.
     */
    public static RefreshListBinding5 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131492973, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
