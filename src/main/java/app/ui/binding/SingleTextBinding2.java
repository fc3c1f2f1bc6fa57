/*
 * Binds a layout whose ConstraintLayout root holds a text view, a description title and text, an
 * info text and button, a footer text and a help icon. There is no inflate method, so callers pass
 * an inflated tree to bind. Only the text view's lookup uses id and the labelled block. The six
 * others use named ids and throw at once with their own resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaldevel.agmnexus.R;

public final class SingleTextBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since bind casts the root for both.
     */
    public final ConstraintLayout contentLayout;

    public final TextView textView;

    public final AppCompatTextView descriptionTitle;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView infoText;
    public final AppCompatImageView infoButton;
    public final AppCompatTextView footerText;
    public final AppCompatImageView helpIcon;

    /**
     * contentLayout and rootView arrive as the same view; the remaining parameters follow the
     * lookup order in bind.
     */
    private SingleTextBinding2(ConstraintLayout rootView, ConstraintLayout contentLayout,
            TextView textView, AppCompatTextView descriptionTitle, AppCompatTextView descriptionView, AppCompatTextView infoText, AppCompatImageView infoButton, AppCompatTextView footerText, AppCompatImageView helpIcon) {
        this.descriptionTitle = descriptionTitle;
        this.descriptionView = descriptionView;
        this.infoText = infoText;
        this.infoButton = infoButton;
        this.footerText = footerText;
        this.helpIcon = helpIcon;
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SingleTextBinding2 bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // There is no lookup here: the root itself is cast, so a root that is not a
            // ConstraintLayout throws ClassCastException before any child is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131298180;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // From here on id keeps the text view's value, so each later check builds its message
            // from its own id; breaking out would name the text view instead.
            AppCompatTextView descriptionTitle = ViewBindings.findChildViewById(rootView, R.id.inc_single_text2_description_title);
            if (descriptionTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_single_text2_description_title)));
            }
            AppCompatTextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.inc_single_text2_description_view);
            if (descriptionView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_single_text2_description_view)));
            }
            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, R.id.inc_single_text2_info_text);
            if (infoText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_single_text2_info_text)));
            }
            AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, R.id.inc_single_text2_info_button);
            if (infoButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_single_text2_info_button)));
            }
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, R.id.inc_single_text2_footer_text);
            if (footerText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_single_text2_footer_text)));
            }
            AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, R.id.inc_single_text2_help_icon);
            if (helpIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_single_text2_help_icon)));
            }
            // Reached only when all seven lookups returned views.
            return new SingleTextBinding2((ConstraintLayout) rootView, contentLayout, textView, descriptionTitle, descriptionView, infoText, infoButton, footerText, helpIcon);
        }
        // Only a missing text view gets here, since every later check throws directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
