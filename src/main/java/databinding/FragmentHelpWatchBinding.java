/*
 * Typed views of the fragment_help_watch layout: bind finds all five required children under a
 * ConstraintLayout root and throws naming the first one absent. Both inflate overloads end in
 * bind, so a binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for fragment_help_watch.xml. */
public final class FragmentHelpWatchBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Non-null after bind; they belong to one inflated tree, so inflating again yields a new
     * binding rather than updating this one.
     */
    public final AppCompatImageView clearIcon;
    public final RecyclerView rvHelpCenter;
    public final AppCompatEditText searchInput;
    public final AppCompatTextView titleText;
    public final AppCompatTextView tvSearchNoData;

    private FragmentHelpWatchBinding(
            ConstraintLayout root,
            AppCompatImageView clearIcon,
            RecyclerView rvHelpCenter,
            AppCompatEditText searchInput,
            AppCompatTextView titleText,
            AppCompatTextView tvSearchNoData
    ) {
        this.root = root;
        this.clearIcon = clearIcon;
        this.rvHelpCenter = rvHelpCenter;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.tvSearchNoData = tvSearchNoData;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static FragmentHelpWatchBinding bind(View view) {
        // The first ID is set before the block so a failed first lookup still reports the right
        // name.
        int viewId = R.id.fragment_help_watch_clear_icon;

        missingId: {
        AppCompatImageView clearIcon = ViewBindings.findChildViewById(view, viewId);
        if (clearIcon == null) {
            break missingId;
        }

        viewId = R.id.fragment_help_watch_rv_help_center;
        RecyclerView rvHelpCenter = ViewBindings.findChildViewById(view, viewId);
        if (rvHelpCenter == null) {
            break missingId;
        }

        viewId = R.id.fragment_help_watch_search_input;
        // searchInput is typed as AppCompatEditText; if the layout declared a view of another
        // class under this ID, the implicit cast would throw ClassCastException.
        AppCompatEditText searchInput = ViewBindings.findChildViewById(view, viewId);
        if (searchInput == null) {
            break missingId;
        }

        viewId = R.id.fragment_help_watch_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }

        viewId = R.id.fragment_help_watch_tv_search_no_data;
        AppCompatTextView tvSearchNoData = ViewBindings.findChildViewById(view, viewId);
        if (tvSearchNoData == null) {
            break missingId;
        }

        // Only reached when all five lookups succeeded; the unchecked root cast requires the
        // layout root to be a ConstraintLayout.
        return new FragmentHelpWatchBinding((ConstraintLayout) view, clearIcon, rvHelpCenter, searchInput, titleText, tvSearchNoData);
        }

        // The NullPointerException signals a layout that lacks a view this binding requires, not a
        // null argument.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentHelpWatchBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so any layout_ attributes on the root are ignored.
        return inflate(inflater, null, false);
    }

    public static FragmentHelpWatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards so bind sees the layout root even
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_help_watch, parent, false);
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
