/*
 * Binds a ConstraintLayout that holds a LinearLayout list container and an included title bar.
 * inflate creates the view, and bind resolves both children or throws.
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

public final class TitledLinearBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final LinearLayout list;

    public final TitleBarBinding title;

    private TitledLinearBinding(
            ConstraintLayout root,
            LinearLayout list,
            TitleBarBinding title
    ) {
        this.root = root;
        this.list = list;
        this.title = title;
    }

    /**
     * Finds the LinearLayout first, then the title container under R.id.title, updating viewId
     * between them so the exception after the block names whichever view was missing.
     * TitleBarBinding.bind wraps the title container. The root cast throws ClassCastException for
     * a view that is not a ConstraintLayout.
     */
    public static TitledLinearBinding bind(View view) {
        int viewId = 2131297227;

        missingId: {
        LinearLayout list = ViewBindings.findChildViewById(view, viewId);
        if (list == null) {
            break missingId;
        }

        viewId = R.id.title;

        View titleView = ViewBindings.findChildViewById(view, viewId);
        if (titleView == null) {
            break missingId;
        }

        TitleBarBinding title = TitleBarBinding.bind(titleView);
        return new TitledLinearBinding((ConstraintLayout) view, list, title);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TitledLinearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the view to parent itself only when attachToParent is true.
     * parent must be non-null in that case.
     */
    public static TitledLinearBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(2131492892, parent, false);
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
