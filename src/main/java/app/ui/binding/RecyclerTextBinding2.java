/*
 * Gives typed access to a ConstraintLayout-rooted layout with a RecyclerView, a plain divider view
 * and two text views. Either inflate overload creates the tree and passes its root to bind. bind
 * searches the four children in a fixed order and hands them to the private constructor. The first
 * ID that resolves to nothing is named in a NullPointerException, and no instance is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as View, so any view class under its ID satisfies the lookup without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    private RecyclerTextBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull View divider, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Attaching, if requested, happens through
        // addView, and requires a non-null parent.
        View root = inflater.inflate(2131492998, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTextBinding2 bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = 2131297518;
            // Checked first. A root with no RecyclerView reports this ID, whatever else is absent.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297857;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131297950;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131298214;
            // The last lookup. Past this check, all four children are non-null.
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new RecyclerTextBinding2((ConstraintLayout) rootView, recyclerView, divider, primaryText,
                    secondaryText);
        }
        // id holds whichever ID was assigned just before the break. For example, a root lacking
        // only the secondary text reports that text view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
