/*
 * Binds a screen built around a custom round progress view, under a ConstraintLayout root. The
 * screen holds three buttons, two icons, an info panel, two card layouts, a percentage text,
 * several text views and an included title bar. Callers either use inflate, which inflates the
 * layout and passes the root to bind, or call bind directly on a view they already have. bind
 * resolves all fourteen children before constructing the binding, so it either sets every field or
 * throws. The title bar is exposed as a nested TitleBarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.RoundProgress2View;

public final class RoundProgressBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatButton tertiaryButton;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final LinearLayout infoPanel;

    public final ConstraintLayout cardLeft;

    public final ConstraintLayout cardRight;

    /**
     * Typed as RoundProgress2View, so the generic result of findChildViewById is cast to that
     * type. A view of a different class under this ID would throw ClassCastException at the
     * assignment.
     */
    public final RoundProgress2View progressView;

    public final TextView percentText;

    /**
     * Wraps the child found under R.id.title, the only ID here taken from the R class rather than
     * written as a literal.
     */
    public final TitleBarBinding title;

    public final TextView valueText;

    public final TextView subText;

    public final TextView captionText;

    private RoundProgressBinding(
            ConstraintLayout root,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            AppCompatButton tertiaryButton,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon,
            LinearLayout infoPanel,
            ConstraintLayout cardLeft,
            ConstraintLayout cardRight,
            RoundProgress2View progressView,
            TextView percentText,
            TitleBarBinding title,
            TextView valueText,
            TextView subText,
            TextView captionText
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.infoPanel = infoPanel;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.progressView = progressView;
        this.percentText = percentText;
        this.title = title;
        this.valueText = valueText;
        this.subText = subText;
        this.captionText = captionText;
    }

    /**
     * Performs the lookups one by one, in the order the fields are declared, assigning viewId
     * before each. A null result breaks out of the missingId block. The statements after the block
     * resolve viewId to a resource name and throw. So a missing right card, for example, is
     * reported by its own ID even though all earlier lookups succeeded. Nothing is constructed
     * until every lookup has passed.
     */
    public static RoundProgressBinding bind(View view) {
        int viewId = 2131296461;

        missingId: {
        AppCompatButton primaryButton = ViewBindings.findChildViewById(view, viewId);
        if (primaryButton == null) {
            break missingId;
        }

        viewId = 2131296466;

        AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, viewId);
        if (secondaryButton == null) {
            break missingId;
        }

        viewId = 2131296471;

        AppCompatButton tertiaryButton = ViewBindings.findChildViewById(view, viewId);
        if (tertiaryButton == null) {
            break missingId;
        }

        viewId = 2131296918;

        AppCompatImageView leftIcon = ViewBindings.findChildViewById(view, viewId);
        if (leftIcon == null) {
            break missingId;
        }

        viewId = 2131296920;

        AppCompatImageView rightIcon = ViewBindings.findChildViewById(view, viewId);
        if (rightIcon == null) {
            break missingId;
        }

        viewId = 2131297245;

        LinearLayout infoPanel = ViewBindings.findChildViewById(view, viewId);
        if (infoPanel == null) {
            break missingId;
        }

        viewId = 2131297252;

        ConstraintLayout cardLeft = ViewBindings.findChildViewById(view, viewId);
        if (cardLeft == null) {
            break missingId;
        }

        viewId = 2131297254;

        ConstraintLayout cardRight = ViewBindings.findChildViewById(view, viewId);
        if (cardRight == null) {
            break missingId;
        }

        viewId = 2131297557;

        RoundProgress2View progressView = ViewBindings.findChildViewById(view, viewId);
        if (progressView == null) {
            break missingId;
        }

        viewId = 2131297814;

        TextView percentText = ViewBindings.findChildViewById(view, viewId);
        if (percentText == null) {
            break missingId;
        }

        viewId = R.id.title;

        View titleView = ViewBindings.findChildViewById(view, viewId);
        if (titleView == null) {
            break missingId;
        }

        // TitleBarBinding.bind runs on the found subtree before the remaining text lookups, so it
        // is invoked even if a later lookup fails.
        TitleBarBinding title = TitleBarBinding.bind(titleView);
        viewId = 2131297906;

        TextView valueText = ViewBindings.findChildViewById(view, viewId);
        if (valueText == null) {
            break missingId;
        }

        viewId = 2131297914;

        TextView subText = ViewBindings.findChildViewById(view, viewId);
        if (subText == null) {
            break missingId;
        }

        viewId = 2131298002;

        TextView captionText = ViewBindings.findChildViewById(view, viewId);
        if (captionText == null) {
            break missingId;
        }

        // The passed view itself becomes root. Casting it to ConstraintLayout throws
        // ClassCastException for any other type.
        return new RoundProgressBinding(
                (ConstraintLayout) view,
                primaryButton,
                secondaryButton,
                tertiaryButton,
                leftIcon,
                rightIcon,
                infoPanel,
                cardLeft,
                cardRight,
                progressView,
                percentText,
                title,
                valueText,
                subText,
                captionText
        );
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with a null parent, so the binding's root is left detached.
     */
    public static RoundProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call, and attaching is done afterwards by
     * addView. addView needs a non-null parent whenever attachToParent is true.
     */
    public static RoundProgressBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(2131492950, parent, false);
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
