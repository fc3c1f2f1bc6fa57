/*
 * Inflates or wraps a layout holding a divider, a caption and a WebView, exposing them as typed
 * final fields; bind finds the three children by ID in order and throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    /**
     * Typed as plain View, so any view with its ID is accepted.
     */
    public final View dividerView;
    public final TextView captionText;
    public final WebView webContent;

    private WebPageBinding(LinearLayout rootLayout, View dividerView,
                           TextView captionText, WebView webContent) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.captionText = captionText;
        this.webContent = webContent;
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the LinearLayout root itself is returned. Attaching,
        // when requested, is done by addView, which needs a non-null parent.
        final View root = inflater.inflate(2131493304, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebPageBinding bind(View root) {
        int id = 2131297857;

        View dividerView = ViewBindings.findChildViewById(root, 2131297857);
        if (dividerView != null) {
            id = 2131298198;
            TextView captionText = ViewBindings.findChildViewById(root, 2131298198);
            if (captionText != null) {
                id = 2131298347;
                WebView webContent = ViewBindings.findChildViewById(root, 2131298347);
                if (webContent != null) {
                    // The root is cast only after all three children are found.
                    return new WebPageBinding((LinearLayout) root, dividerView, captionText, webContent);
                }
            }
        }

        // Reached only on a null lookup; id then holds the ID of that child.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
