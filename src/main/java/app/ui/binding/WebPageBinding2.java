/*
 * Binds a page layout with a LinearLayout root that includes a WebView, a WebProgress view and an
 * included title bar, along with header, body, footer and tab containers and four text views.
 * inflate builds the view tree and calls bind. bind checks eleven children in a fixed order and
 * wraps the title bar in its own binding before constructing the object. Every field is final and
 * non-null once bind returns. Any missing child ends with a NullPointerException naming it, and no
 * partial binding is produced.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.WebProgress;

public final class WebPageBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final LinearLayoutCompat tabLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    public final WebProgress progressBar;

    /**
     * Parameter order matches the field declarations, not the lookup order in bind, so the call at
     * the end of bind does the mapping.
     */
    private WebPageBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
            @NonNull AppCompatTextView firstTextView, @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull AppCompatTextView secondTextView,
            @NonNull TextView statusView, @NonNull AppCompatTextView thirdTextView,
            @NonNull TitleBarBinding titleBar, @NonNull LinearLayoutCompat tabLayout,
            @NonNull WebView webView, @NonNull WebProgress progressBar) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.firstTextView = firstTextView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.secondTextView = secondTextView;
        this.statusView = statusView;
        this.thirdTextView = thirdTextView;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving placement of getRoot to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the root itself; the optional attach uses addView, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(2131493011, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding2 bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = 2131296635;
            // Each lookup casts the found view at assignment, so a layout class that does not
            // match the declared type fails with ClassCastException, not with the missing-view
            // message.
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131297123;
            // The layout must provide LinearLayoutCompat, or a subclass, for this id; a plain
            // LinearLayout would fail the cast.
            LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131297137;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = 2131297162;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested binding is created only after the title view is found; exceptions from
            // TitleBarBinding.bind pass through, and the lookups below never run.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131298270;
            AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = 2131298275;
            AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = 2131298174;
            // This lookup comes after secondTextView, so if both it and a later view are absent,
            // only this one is reported.
            AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = 2131298198;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = 2131298347;
            // The declared type is android.webkit.WebView, so a subclass in the layout also passes
            // the cast.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = 2131298349;
            // Typed as WebProgress; the layout must declare that class, or a subclass, under this
            // id.
            WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // firstTextView, secondTextView and thirdTextView share a type and are passed by
            // position, so swapping them would compile but bind the wrong views.
            return new WebPageBinding2((LinearLayout) rootView, bodyLayout, firstTextView,
                    footerLayout, headerLayout, secondTextView, statusView, thirdTextView,
                    binding_titleBar, tabLayout, webView, progressBar);
        }
        // Example: if every container and the title are found but firstTextView is not, id holds
        // that view's id, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
