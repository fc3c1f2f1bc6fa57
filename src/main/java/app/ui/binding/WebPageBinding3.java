/*
 * Binds a web page screen whose ConstraintLayout root holds a title bar and a WebView. inflate
 * creates the layout and hands its root to bind. bind wraps the title view in a nested
 * TitleBarBinding and then looks up the WebView. If either view is missing, binding throws a
 * NullPointerException naming the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class WebPageBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the title view; callers reach the title's children through it.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final WebView webView;

    private WebPageBinding3(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true, addView on parent does it, so
        // parent must then be non-null.
        View root = inflater.inflate(2131493001, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Created before the WebView lookup, so the nested bind has already run by the time a
            // missing WebView is reported.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131298348;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass.
            return new WebPageBinding3((ConstraintLayout) rootView, binding_titleBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
