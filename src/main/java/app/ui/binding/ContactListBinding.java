/*
 * Binds a layout with a LinearLayout root. inflate builds it from a fixed layout resource and
 * hands the root to bind, which looks up seven children in order and wraps two included
 * sub-layouts in their own binding classes. The result is one object whose final public fields
 * give direct access to those views. A missing child stops binding with a NullPointerException
 * carrying that view's resource name, so a layout that no longer matches fails when bind runs
 * rather than at first use of a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.ui.view.SideBar;

public final class ContactListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final AppCompatEditText searchText;

    @NonNull
    public final TextOnlyLayoutBinding toolbar;

    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Parameter order differs from field order, and bind passes arguments by position, so adding
     * or removing a view means updating the signature and the call together.
     */
    private ContactListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText searchText, @NonNull LinearLayout contentLayout,
            @NonNull TitleBarBinding titleBar, @NonNull TextOnlyLayoutBinding toolbar,
            @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar,
            @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.searchText = searchText;
        this.toolbar = toolbar;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the new root itself rather than parent, while
        // parent still supplies layout parameters. The attach is done by addView below, so a null
        // parent with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(2131492985, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactListBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = 2131296795;
            // findChildViewById is generic and the cast to the declared type happens at
            // assignment, so a view of a different class under this id throws ClassCastException
            // instead of returning null.
            AppCompatEditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = 2131297140;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131297131;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Only the found view is passed on, and TitleBarBinding.bind builds the nested binding
            // kept in titleBar; anything it throws propagates out of this method unchanged.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131297402;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            TextOnlyLayoutBinding binding_toolbar = TextOnlyLayoutBinding.bind(toolbar);

            id = 2131297595;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297675;
            SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            id = 2131298241;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            return new ContactListBinding((LinearLayout) rootView, searchText, contentLayout,
                    binding_titleBar, binding_toolbar, recyclerView, sideBar, emptyView);
        }
        // Reached only through a break. For example, if searchText is found but contentLayout is
        // not, id holds the second value assigned, and getResourceName turns it into the name
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
