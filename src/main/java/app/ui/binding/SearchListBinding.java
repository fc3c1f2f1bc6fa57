/*
 * Binds a LinearLayout screen with a search input, an icon, a panel, a RecyclerView, an included
 * title bar and a footer view. inflate produces the view tree, and bind resolves each child by ID.
 * If any lookup comes back null, bind throws with the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class SearchListBinding implements ViewBinding {
    private final LinearLayout root;

    public final EditText input;

    public final ImageView icon;

    public final LinearLayout panel;

    public final RecyclerView list;

    public final TitleBarBinding title;

    /**
     * Kept as a plain View, so any view type under this ID is accepted.
     */
    public final View footer;

    private SearchListBinding(
            LinearLayout root,
            EditText input,
            ImageView icon,
            LinearLayout panel,
            RecyclerView list,
            TitleBarBinding title,
            View footer
    ) {
        this.root = root;
        this.input = input;
        this.icon = icon;
        this.panel = panel;
        this.list = list;
        this.title = title;
        this.footer = footer;
    }

    /**
     * Lookups run in a fixed order, with viewId updated before each one. Breaking out of missingId
     * leaves viewId at the failed ID, which the code after the block turns into the exception
     * message. Once the title bar's container view is found, it is bound through TitleBarBinding,
     * before the footer is looked up.
     */
    public static SearchListBinding bind(View view) {
        int viewId = 2131296768;

        missingId: {
        EditText input = ViewBindings.findChildViewById(view, viewId);
        if (input == null) {
            break missingId;
        }

        viewId = 2131296982;

        ImageView icon = ViewBindings.findChildViewById(view, viewId);
        if (icon == null) {
            break missingId;
        }

        viewId = 2131297117;

        LinearLayout panel = ViewBindings.findChildViewById(view, viewId);
        if (panel == null) {
            break missingId;
        }

        viewId = 2131297581;

        RecyclerView list = ViewBindings.findChildViewById(view, viewId);
        if (list == null) {
            break missingId;
        }

        viewId = R.id.title;

        View titleView = ViewBindings.findChildViewById(view, viewId);
        if (titleView == null) {
            break missingId;
        }

        TitleBarBinding title = TitleBarBinding.bind(titleView);
        viewId = 2131297857;

        View footer = ViewBindings.findChildViewById(view, viewId);
        if (footer == null) {
            break missingId;
        }

        return new SearchListBinding(
                (LinearLayout) view,
                input,
                icon,
                panel,
                list,
                title,
                footer
        );
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Leaves the inflated view without a parent.
     */
    public static SearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the view to parent only on request. A null parent with
     * attachToParent true fails in addView.
     */
    public static SearchListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(2131492978, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
