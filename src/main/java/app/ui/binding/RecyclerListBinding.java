/*
 * Binds a list screen rooted in a ConstraintLayout that holds a RecyclerView, a text input, a
 * check box, an action button, several texts, an overlay and two nested layouts. inflate builds
 * the layout and passes its root to bind, which finds eleven children by ID in a fixed order. The
 * footer and the title are wrapped in nested bindings, ClickableSpanListBinding and
 * TitleBarBinding, so their inner views are reached through those objects. The first missing ID
 * stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * Nested binding over the footer view, not the view itself.
     */
    @NonNull
    public final ClickableSpanListBinding footer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout overlay;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * Private constructor taking the root plus the eleven resolved references; only bind calls it.
     */
    private RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatButton actionButton, @NonNull AppCompatEditText inputField,
            @NonNull LinearLayout bodyLayout, @NonNull ClickableSpanListBinding footer,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout overlay, @NonNull TitleBarBinding titleBar,
            @NonNull AppCompatCheckBox checkBox, @NonNull TextView labelOne, @NonNull TextView labelTwo) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.bodyLayout = bodyLayout;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.overlay = overlay;
        this.titleBar = titleBar;
        this.checkBox = checkBox;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; attachToParent is honoured by the addView below, which
        // requires parent to be non-null.
        View root = inflater.inflate(2131492974, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Holds the ID of whichever lookup is running, so the error path can name it.
        int id;
        missingId: {
            id = 2131296378;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296476;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296793;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131297202;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = 2131297363;
            // Fetched as a plain View because it becomes the root of a nested binding rather than
            // a field of its own.
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so any exception it throws prevents
            // the recycler view, overlay, title, check box and labels from being looked up.
            ClickableSpanListBinding binding_footer = ClickableSpanListBinding.bind(footer);

            id = 2131297508;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297536;
            RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Built only after the null check; the nested bindings are created in lookup order,
            // footer first.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131297991;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131298251;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131298252;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // The root cast waits until every lookup has succeeded.
            return new RecyclerListBinding((ConstraintLayout) rootView, titleText, actionButton, inputField,
                    bodyLayout, binding_footer, recyclerView, overlay, binding_titleBar, checkBox, labelOne, labelTwo);
        }
        // Reached only by a break; resolves the stored ID to a resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
