/*
 * Gives typed access to the privacy_policy_activity layout: an included title bar held as its own
 * TitleBarBinding, a top LinearLayout, three text views and a WebView. inflate builds the layout
 * and passes its root to bind. bind looks up the six views in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for privacy_policy_activity.xml. */
public final class PrivacyPolicyActivityBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; a layout with another root type fails
     * with ClassCastException.
     */
    private final ConstraintLayout root;

    public final TitleBarBinding includedTitle;
    public final LinearLayout layoutTop;
    public final AppCompatTextView textBody;
    public final AppCompatTextView textSubtitle;
    public final AppCompatTextView textTitle;
    public final WebView webContent;

    private PrivacyPolicyActivityBinding(
            ConstraintLayout root,
            TitleBarBinding includedTitle,
            LinearLayout layoutTop,
            AppCompatTextView textBody,
            AppCompatTextView textSubtitle,
            AppCompatTextView textTitle,
            WebView webContent
    ) {
        this.root = root;
        this.includedTitle = includedTitle;
        this.layoutTop = layoutTop;
        this.textBody = textBody;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.webContent = webContent;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static PrivacyPolicyActivityBinding bind(View view) {
        int viewId = R.id.privacy_policy_activity_included_title;

        missingId: {
        // The include is looked up as a plain View by the id set on the include. A null here
        // breaks out like any other missing view.
        View includedTitleView = ViewBindings.findChildViewById(view, viewId);
        if (includedTitleView == null) {
            break missingId;
        }
        // The found include root is handed to TitleBarBinding.bind, and the field holds the
        // returned binding, not the raw view. This happens before the later lookups, so the title
        // binding is built even when a later view turns out to be missing.
        TitleBarBinding includedTitle = TitleBarBinding.bind(includedTitleView);

        viewId = R.id.privacy_policy_activity_layout_top;
        LinearLayout layoutTop = ViewBindings.findChildViewById(view, viewId);
        if (layoutTop == null) {
            break missingId;
        }

        viewId = R.id.privacy_policy_activity_text_body;
        AppCompatTextView textBody = ViewBindings.findChildViewById(view, viewId);
        if (textBody == null) {
            break missingId;
        }

        viewId = R.id.privacy_policy_activity_text_subtitle;
        AppCompatTextView textSubtitle = ViewBindings.findChildViewById(view, viewId);
        if (textSubtitle == null) {
            break missingId;
        }

        viewId = R.id.privacy_policy_activity_text_title;
        AppCompatTextView textTitle = ViewBindings.findChildViewById(view, viewId);
        if (textTitle == null) {
            break missingId;
        }

        viewId = R.id.privacy_policy_activity_web_content;
        // findChildViewById is generic, so a view with this id but of another type fails this
        // assignment with ClassCastException rather than being reported as missing.
        WebView webContent = ViewBindings.findChildViewById(view, viewId);
        if (webContent == null) {
            break missingId;
        }

        return new PrivacyPolicyActivityBinding((ConstraintLayout) view, includedTitle, layoutTop, textBody, textSubtitle, textTitle, webContent);
        }

        // Reached only after a break; viewId then holds the absent view's id, which is turned into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PrivacyPolicyActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyPolicyActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own root for bind. parent only
        // supplies layout params, and attaching below, when asked, needs a non-null parent.
        View view = inflater.inflate(R.layout.privacy_policy_activity, parent, false);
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
