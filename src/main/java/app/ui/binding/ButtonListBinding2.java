/*
 * Wraps a ConstraintLayout-rooted layout holding a button, a LinearLayout, a RecyclerView, a text
 * view and a nested title bar, and exposes each as a final field. Both inflate overloads end in
 * bind. bind resolves each child by ID in a fixed order and stops at the first one it cannot find.
 * The title bar view is not kept as a raw View: it is handed to TitleBarBinding.bind, and the
 * resulting binding is what the field stores.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ButtonListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarBinding titleBar;

    private ButtonListBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton,
            @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
            @NonNull TitleBarBinding titleBar, @NonNull AppCompatTextView countText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no layout parameters from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach; addView below does that, so bind works on the
        // same root either way. Passing parent still lets the inflater build layout parameters for
        // it. With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(2131492999, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonListBinding2 bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = 2131296499;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131297165;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = 2131297520;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            // Looked up as a plain View because it is wrapped by TitleBarBinding.bind, not stored
            // as is.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs before countText is searched, so anything this nested bind throws surfaces
            // ahead of the countText check.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131298263;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            return new ButtonListBinding2((ConstraintLayout) rootView, actionButton, listLayout, recyclerView,
                    binding_titleBar, countText);
        }
        // Example: if the first three lookups succeed and the title view is absent, id still
        // equals R.id.title, and that resource's name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
