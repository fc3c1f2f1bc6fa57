/*
 * Gives typed access to the views of one inflated layout: a button, a RecyclerView, and two
 * children wrapped in their own bindings, ActionButtonBinding and TitleBarBinding. Both inflate
 * overloads end in bind, the only place an instance is created, and every field is set once by the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class ButtonListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatButton actionButton;
    /**
     * A nested binding, not a view; bind builds it from its child before it looks up the
     * RecyclerView.
     */
    public final ActionButtonBinding itemPanel;
    public final RecyclerView recyclerView;
    public final TitleBarBinding titleBar;

    private ButtonListBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ActionButtonBinding actionButtonBinding, RecyclerView recyclerView, TitleBarBinding titleBarBinding) {
        this.rootLayout = constraintLayout;
        this.actionButton = appCompatButton;
        this.itemPanel = actionButtonBinding;
        this.recyclerView = recyclerView;
        this.titleBar = titleBarBinding;
    }

    /**
     * Stops at the first lookup that returns null. i always holds that lookup's id, so if the
     * RecyclerView is missing, i is 2131297517 at the throw and its resource name goes into the
     * message.
     */
    public static ButtonListBinding bind(View view) {
        int i = 2131296444;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = 2131297403;
            View itemPanelView = ViewBindings.findChildViewById(view, i);
            if (itemPanelView != null) {
                ActionButtonBinding itemPanelBinding = ActionButtonBinding.bind(itemPanelView);
                i = 2131297517;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    // This id comes from the app's R.
                    i = R.id.title;
                    View titleView = ViewBindings.findChildViewById(view, i);
                    if (titleView != null) {
                        // The root is cast only here, so a root of another type passes every
                        // lookup and then throws ClassCastException.
                        return new ButtonListBinding((ConstraintLayout) view, appCompatButton, itemPanelBinding, recyclerView, TitleBarBinding.bind(titleView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ButtonListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ButtonListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
        // viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(2131492965, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
