/*
 * Holds the views of the description block under a health chart: its container, title and body
 * texts, hint, action button and two image buttons. bind is the only factory; it searches beneath
 * the given view for each child in a fixed order. If all eight are found, it stores them with the
 * cast root. If not, it throws at the first id not found. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * Binding for the description block under a health chart (inc_description).
 */
public final class DescriptionBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; it is never searched for, since every
     * lookup is of a descendant.
     */
    private final ConstraintLayout root;

    public final LinearLayout llDescription;
    public final AppCompatTextView tvDescriptionTitle;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView hintText;
    public final AppCompatTextView tvTitle;
    public final AppCompatButton btnAction;
    public final AppCompatImageView helpButton;
    public final AppCompatImageView ibtWearingGuide;

    private DescriptionBinding(
            ConstraintLayout root,
            LinearLayout llDescription,
            AppCompatTextView tvDescriptionTitle,
            AppCompatTextView tvDescription,
            AppCompatTextView hintText,
            AppCompatTextView tvTitle,
            AppCompatButton btnAction,
            AppCompatImageView helpButton,
            AppCompatImageView ibtWearingGuide
    ) {
        this.root = root;
        this.llDescription = llDescription;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvDescription = tvDescription;
        this.hintText = hintText;
        this.tvTitle = tvTitle;
        this.btnAction = btnAction;
        this.helpButton = helpButton;
        this.ibtWearingGuide = ibtWearingGuide;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static DescriptionBinding bind(View view) {
        // viewId tracks the id currently being searched, so the code after the block can name it
        // without knowing which check failed.
        int viewId = R.id.description_ll_description;

        // Any break lands after this block, where the exception is thrown; falling through to the
        // return needs all eight lookups to succeed. Example: llDescription, tvDescriptionTitle
        // and tvDescription are present but hintText is missing, so viewId is
        // description_hint_text and the later lookups never run.
        missingId: {
        LinearLayout llDescription = ViewBindings.findChildViewById(view, viewId);
        if (llDescription == null) {
            break missingId;
        }

        viewId = R.id.description_tv_description_title;
        AppCompatTextView tvDescriptionTitle = ViewBindings.findChildViewById(view, viewId);
        if (tvDescriptionTitle == null) {
            break missingId;
        }

        viewId = R.id.description_tv_description;
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(view, viewId);
        if (tvDescription == null) {
            break missingId;
        }

        viewId = R.id.description_hint_text;
        AppCompatTextView hintText = ViewBindings.findChildViewById(view, viewId);
        if (hintText == null) {
            break missingId;
        }

        viewId = R.id.description_tv_title;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, viewId);
        if (tvTitle == null) {
            break missingId;
        }

        viewId = R.id.description_btn_action;
        AppCompatButton btnAction = ViewBindings.findChildViewById(view, viewId);
        if (btnAction == null) {
            break missingId;
        }

        viewId = R.id.description_help_button;
        AppCompatImageView helpButton = ViewBindings.findChildViewById(view, viewId);
        if (helpButton == null) {
            break missingId;
        }

        viewId = R.id.description_ibt_wearing_guide;
        AppCompatImageView ibtWearingGuide = ViewBindings.findChildViewById(view, viewId);
        if (ibtWearingGuide == null) {
            break missingId;
        }

        // The cast to ConstraintLayout throws ClassCastException if the bound view has another
        // type, even with every child present.
        return new DescriptionBinding((ConstraintLayout) view, llDescription, tvDescriptionTitle, tvDescription, hintText, tvTitle, btnAction, helpButton, ibtWearingGuide);
        }

        // The message carries the full package:type/entry resource name, so the absent child can
        // be traced to its layout entry.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
