/*
 * Inflates or wraps a search screen layout and exposes its required child views as typed final
 * fields. inflate always inflates without attaching, optionally adds the result to the parent,
 * then hands it to bind. bind looks up each child by ID in a fixed order and throws naming the
 * first one missing. The header and title children are wrapped in their own nested bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class SearchScreenBinding implements ViewBinding {
    /**
     * The root ConstraintLayout returned by getRoot, cast from the view passed to bind.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatButton submitButton;
    public final EditText queryEdit;
    public final ImageView clearIcon;
    public final LinearLayout resultsContainer;
    public final TextOnlyLayoutBinding titleHeader;
    public final RecyclerView resultsList;
    public final TitleBarBinding titleBar;

    private SearchScreenBinding(ConstraintLayout rootLayout, AppCompatButton submitButton,
                                EditText queryEdit, ImageView clearIcon,
                                LinearLayout resultsContainer, TextOnlyLayoutBinding titleHeader,
                                RecyclerView resultsList, TitleBarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.queryEdit = queryEdit;
        this.clearIcon = clearIcon;
        this.resultsContainer = resultsContainer;
        this.titleHeader = titleHeader;
        this.resultsList = resultsList;
        this.titleBar = titleBar;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container and nothing is attached.
     */
    public static SearchScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself rather than the parent,
        // which is the view bind expects. Attaching is done separately below, and a given parent
        // still supplies layout parameters.
        final View root = inflater.inflate(2131492896, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchScreenBinding bind(View root) {
        // Tracks the ID of the current lookup so the failure message can name the first missing
        // view; each step overwrites it before searching.
        int id = 2131296548;

        AppCompatButton submitButton = ViewBindings.findChildViewById(root, 2131296548);
        if (submitButton != null) {
            id = 2131296775;
            EditText queryEdit = ViewBindings.findChildViewById(root, 2131296775);
            if (queryEdit != null) {
                id = 2131296982;
                ImageView clearIcon = ViewBindings.findChildViewById(root, 2131296982);
                if (clearIcon != null) {
                    id = 2131297117;
                    LinearLayout resultsContainer = ViewBindings.findChildViewById(root, 2131297117);
                    if (resultsContainer != null) {
                        id = 2131297402;
                        View headerView = ViewBindings.findChildViewById(root, 2131297402);
                        if (headerView != null) {
                            // Nested binding for the header child, built before the list lookup;
                            // its children are resolved by TextOnlyLayoutBinding.bind.
                            TextOnlyLayoutBinding titleHeader = TextOnlyLayoutBinding.bind(headerView);
                            id = 2131297517;
                            RecyclerView resultsList = ViewBindings.findChildViewById(root, 2131297517);
                            if (resultsList != null) {
                                // The title lookup uses the R class constant rather than a literal
                                // ID, and id is still updated so a missing title is reported by
                                // name.
                                id = R.id.title;
                                View titleView = ViewBindings.findChildViewById(root, R.id.title);
                                if (titleView != null) {
                                    TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
                                    // The root is cast only after all seven child lookups succeed;
                                    // a root that is not a ConstraintLayout throws
                                    // ClassCastException here.
                                    return new SearchScreenBinding((ConstraintLayout) root, submitButton, queryEdit,
                                            clearIcon, resultsContainer, titleHeader, resultsList, titleBar);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName converts the stored id to its
        // full resource name for the exception message.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
