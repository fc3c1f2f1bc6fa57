/*
 * Gives typed access to a privacy-statement screen with agree and disagree buttons, a message text
 * and a LinearLayout container. Both inflate methods create the layout and return bind on its
 * root. bind finds each required child under that root and throws when one is missing. No included
 * layout is bound here, so every field is a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_privacy_statement_by_zh.xml. */
public final class ActivityPrivacyStatementByZhBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout, so getRoot can return it directly.
     */
    private final ConstraintLayout root;

    public final AppCompatButton agreeButton;
    public final LinearLayout containerView;
    public final AppCompatButton disagreeButton;
    public final AppCompatTextView messageText;

    private ActivityPrivacyStatementByZhBinding(
            ConstraintLayout root,
            AppCompatButton agreeButton,
            LinearLayout containerView,
            AppCompatButton disagreeButton,
            AppCompatTextView messageText
    ) {
        this.root = root;
        this.agreeButton = agreeButton;
        this.containerView = containerView;
        this.disagreeButton = disagreeButton;
        this.messageText = messageText;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityPrivacyStatementByZhBinding bind(View view) {
        // The first lookup starts with the agree button's ID; viewId is then overwritten before
        // each later lookup so it always names the current one.
        int viewId = R.id.activity_privacy_statement_by_zh_agree_button;

        // Every null result breaks out of this labeled block to the shared throw, so the
        // constructor is called only when all four views were found.
        missingId: {
        AppCompatButton agreeButton = ViewBindings.findChildViewById(view, viewId);
        if (agreeButton == null) {
            break missingId;
        }

        viewId = R.id.activity_privacy_statement_by_zh_container_view;
        LinearLayout containerView = ViewBindings.findChildViewById(view, viewId);
        if (containerView == null) {
            break missingId;
        }

        viewId = R.id.activity_privacy_statement_by_zh_disagree_button;
        AppCompatButton disagreeButton = ViewBindings.findChildViewById(view, viewId);
        if (disagreeButton == null) {
            break missingId;
        }

        viewId = R.id.activity_privacy_statement_by_zh_message_text;
        AppCompatTextView messageText = ViewBindings.findChildViewById(view, viewId);
        if (messageText == null) {
            break missingId;
        }

        // The root is cast here; a root of any other type throws ClassCastException even though
        // all the children exist.
        return new ActivityPrivacyStatementByZhBinding((ConstraintLayout) view, agreeButton, containerView, disagreeButton, messageText);
        }

        // For example, if only the message text is absent, the three earlier lookups pass, viewId
        // holds the message text ID, and its full resource name ends the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses a null parent and no attachment, so the caller places the returned root itself.
     */
    public static ActivityPrivacyStatementByZhBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater for layout params only; attaching happens through
     * addView afterwards when attachToParent is true.
     */
    public static ActivityPrivacyStatementByZhBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_privacy_statement_by_zh, parent, false);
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
