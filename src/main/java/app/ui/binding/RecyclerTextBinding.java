/*
 * Binds a ConstraintLayout that holds a RecyclerView and a text label. inflate builds the layout,
 * and bind resolves the two children, throwing if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTextBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final RecyclerView list;

    public final AppCompatTextView label;

    private RecyclerTextBinding(
            ConstraintLayout root,
            RecyclerView list,
            AppCompatTextView label
    ) {
        this.root = root;
        this.list = list;
        this.label = label;
    }

    /**
     * Looks up the list first and the label second. viewId is updated before the second lookup, so
     * the exception after the block names whichever view was missing. The root cast throws
     * ClassCastException for a view that is not a ConstraintLayout.
     */
    public static RecyclerTextBinding bind(View view) {
        int viewId = 2131297578;

        missingId: {
        RecyclerView list = ViewBindings.findChildViewById(view, viewId);
        if (list == null) {
            break missingId;
        }

        viewId = 2131298180;

        AppCompatTextView label = ViewBindings.findChildViewById(view, viewId);
        if (label == null) {
            break missingId;
        }

        return new RecyclerTextBinding((ConstraintLayout) view, list, label);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The result has no parent until the caller adds getRoot() somewhere.
     */
    public static RecyclerTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself when attachToParent is true. In
     * that case parent must be non-null.
     */
    public static RecyclerTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(2131493067, parent, false);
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
