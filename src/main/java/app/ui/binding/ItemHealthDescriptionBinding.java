/*
 * Binds the three text views of a health description item. inflate creates
 * R.layout.item_health_description, adds it to a parent if asked and calls bind. bind finds each
 * text view in order and throws naming the first missing id; otherwise it returns a binding whose
 * fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for item_health_description.xml. */
public final class ItemHealthDescriptionBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvSuggestion;
    public final AppCompatTextView tvTitle;

    private ItemHealthDescriptionBinding(
            ConstraintLayout root,
            AppCompatTextView tvDescription,
            AppCompatTextView tvSuggestion,
            AppCompatTextView tvTitle
    ) {
        this.root = root;
        this.tvDescription = tvDescription;
        this.tvSuggestion = tvSuggestion;
        this.tvTitle = tvTitle;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ItemHealthDescriptionBinding bind(View view) {
        // viewId is updated before each lookup so a failed step can be named after the labeled
        // block.
        int viewId = R.id.item_health_description_tv_description;

        missingId: {
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(view, viewId);
        if (tvDescription == null) {
            break missingId;
        }

        viewId = R.id.item_health_description_tv_suggestion;
        AppCompatTextView tvSuggestion = ViewBindings.findChildViewById(view, viewId);
        if (tvSuggestion == null) {
            break missingId;
        }

        viewId = R.id.item_health_description_tv_title;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, viewId);
        if (tvTitle == null) {
            break missingId;
        }

        // All three lookups have returned non-null by this point; the cast requires the layout's
        // top view to be a ConstraintLayout.
        return new ItemHealthDescriptionBinding((ConstraintLayout) view, tvDescription, tvSuggestion, tvTitle);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemHealthDescriptionBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static ItemHealthDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item's own root comes back; attaching, if wanted, happens
        // on the next lines.
        View view = inflater.inflate(R.layout.item_health_description, parent, false);
        // A true flag needs a non-null parent, and the view joins the parent before bind checks
        // its children.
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
