/*
 * Binds a layout with a ConstraintLayout root that holds ten required children, two of which are
 * included sub-layouts kept as nested bindings. Both inflate overloads end in bind, which checks
 * each child in a fixed order, casts each to its declared type, and passes all of them to the
 * private constructor. The first child that is not found ends binding with a NullPointerException
 * naming it, so a partly built binding is never returned. Callers reach views only through the
 * final public fields, and getRoot gives the root for placing into a window or parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final AppCompatTextView emptyView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyStateBinding searchBar;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final LinearLayout topLayout;

    private ListPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton confirmButton, @NonNull LinearLayout bottomLayout,
            @NonNull View dividerView, @NonNull EditText editText,
            @NonNull AppCompatTextView emptyView, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull EmptyStateBinding searchBar,
            @NonNull TitleBarBinding titleBar, @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.bottomLayout = bottomLayout;
        this.dividerView = dividerView;
        this.editText = editText;
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.titleBar = titleBar;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so XML layout parameters on the root are not
        // applied until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the root itself; when attachToParent is true,
        // parent must be non-null because addView is called on it directly.
        View root = inflater.inflate(2131492898, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = 2131296499;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131296775;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131296982;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297117;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // This id comes from a named constant rather than a literal, but the null check and
            // error path treat it exactly like the others.
            id = R.id.line;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131297165;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131297402;
            // The view under this id is looked up as a plain View and wrapped by
            // EmptyStateBinding.bind, and the field keeps the name searchBar. The nested bind runs
            // before recyclerView and the title are checked, so a failure inside it surfaces even
            // if those are also absent.
            View searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            EmptyStateBinding binding_searchBar = EmptyStateBinding.bind(searchBar);

            id = 2131297520;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.zaldevel.agmnexus.R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131298263;
            // The declared type is AppCompatTextView, so the layout must produce that class or a
            // subclass under this id; a plain TextView would fail the cast at this assignment.
            AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // The eleven arguments follow the constructor's order, which matches the field
            // declarations but not the lookup order above, so each must be matched by name.
            return new ListPanelBinding((ConstraintLayout) rootView, confirmButton, bottomLayout,
                    dividerView, editText, emptyView, imageView, recyclerView, binding_searchBar,
                    binding_titleBar, topLayout);
        }
        // Example: if everything up to bottomLayout is found but the divider is not, id still
        // holds the divider's id and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
