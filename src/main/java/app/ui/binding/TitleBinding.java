/*
 * Binds the small title row used by switch rows, a ConstraintLayout root with four containers, two
 * back images and two title texts beneath it. bind looks the eight ids up in declaration order,
 * stopping and throwing at the first one absent, with that id's resource name in the message. On
 * success it stores each view in a final public field and returns the binding. All eight ids carry
 * the title_ prefix, so lookups here never match the back and title_text ids that BaseActivity
 * searches for.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * Binding for the small title row that switch rows include (inc_title).
 */
public final class TitleBinding implements ViewBinding {
    /**
     * The bound view itself, cast to ConstraintLayout only after every child lookup succeeds.
     */
    private final ConstraintLayout root;

    /**
     * Four ConstraintLayout fields begin here; each must exist in the layout under its own title_
     * id.
     */
    public final ConstraintLayout titleBar;
    public final ConstraintLayout toolbar;
    public final ConstraintLayout layoutTitle;
    public final ConstraintLayout container;
    /**
     * Both back images use title_ ids, title_back_button and title_back_view, not the bare back
     * id.
     */
    public final AppCompatImageView backButton;
    public final AppCompatImageView backView;
    /**
     * Of the two title text views, this one comes first; its id, title_title_text, is checked
     * before title_title_view.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView titleView;

    /**
     * Only bind calls this private constructor, passing the views in the order the fields are
     * declared.
     */
    private TitleBinding(
            ConstraintLayout root,
            ConstraintLayout titleBar,
            ConstraintLayout toolbar,
            ConstraintLayout layoutTitle,
            ConstraintLayout container,
            AppCompatImageView backButton,
            AppCompatImageView backView,
            AppCompatTextView titleText,
            AppCompatTextView titleView
    ) {
        this.root = root;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.layoutTitle = layoutTitle;
        this.container = container;
        this.backButton = backButton;
        this.backView = backView;
        this.titleText = titleText;
        this.titleView = titleView;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static TitleBinding bind(View view) {
        // The first id tried. If the lookups stop here, the message names title_title_bar.
        int viewId = R.id.title_title_bar;

        // Breaking out of this labelled block goes past the return to the throw, with viewId still
        // set to the lookup that failed.
        missingId: {
        // The generic lookup result is cast by assignment, so a non-ConstraintLayout view under
        // title_title_bar throws ClassCastException here.
        ConstraintLayout titleBar = ViewBindings.findChildViewById(view, viewId);
        if (titleBar == null) {
            break missingId;
        }

        viewId = R.id.title_toolbar;
        ConstraintLayout toolbar = ViewBindings.findChildViewById(view, viewId);
        if (toolbar == null) {
            break missingId;
        }

        viewId = R.id.title_layout_title;
        ConstraintLayout layoutTitle = ViewBindings.findChildViewById(view, viewId);
        if (layoutTitle == null) {
            break missingId;
        }

        viewId = R.id.title_container;
        ConstraintLayout container = ViewBindings.findChildViewById(view, viewId);
        if (container == null) {
            break missingId;
        }

        // If title_back_button is missing, the four container lookups before it have already
        // succeeded and title_back_view is never looked up.
        viewId = R.id.title_back_button;
        AppCompatImageView backButton = ViewBindings.findChildViewById(view, viewId);
        if (backButton == null) {
            break missingId;
        }

        viewId = R.id.title_back_view;
        AppCompatImageView backView = ViewBindings.findChildViewById(view, viewId);
        if (backView == null) {
            break missingId;
        }

        viewId = R.id.title_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }

        viewId = R.id.title_title_view;
        AppCompatTextView titleView = ViewBindings.findChildViewById(view, viewId);
        if (titleView == null) {
            break missingId;
        }

        // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout
        // throws ClassCastException at this cast.
        return new TitleBinding((ConstraintLayout) view, titleBar, toolbar, layoutTitle, container, backButton, backView, titleText, titleView);
        }

        // The message gives the full resource name, with package, type and entry, of the first id
        // the lookups could not find.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
