/*
 * Binds a layout made of a title bar and a LinearLayout content area under a ConstraintLayout
 * root. bind finds the content panel first and then the view under R.id.title, which it wraps in a
 * TitleBarBinding; a missing child leads to a NullPointerException with its resource name. The
 * inflate overloads inflate the layout and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class TitleContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TitleBarBinding titleBar;

    public final LinearLayout contentPanel;

    /**
     * Parameters come in a different order from the fields, content before title, matching the
     * order of the lookups in bind.
     */
    private TitleContainerBinding(ConstraintLayout root, LinearLayout contentPanel, TitleBarBinding titleBar) {
        this.rootView = root;
        this.titleBar = titleBar;
        this.contentPanel = contentPanel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TitleContainerBinding bind(View view) {
        // If both children are missing, only the content panel's ID is reported, because it is
        // checked first.
        int id = 2131297087;
        LinearLayout contentPanel = ViewBindings.findChildViewById(view, 2131297087);
        if (contentPanel != null) {
            id = R.id.title;
            View titleBarView = ViewBindings.findChildViewById(view, R.id.title);
            if (titleBarView != null) {
                // The title bar's inner views are resolved by its own binding; this object only
                // holds that binding.
                TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                return new TitleContainerBinding((ConstraintLayout) view, contentPanel, titleBar);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TitleContainerBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot to a container itself.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TitleContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view equal to the layout root that bind casts; a
        // true attachToParent needs a non-null parent.
        View view = inflater.inflate(2131492910, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
