/*
 * Holds typed references to a footer-style layout with a ConstraintLayout root: two buttons, three
 * labels, an included title bar wrapped in its own binding, and an error row holding a retry
 * button. The inflate overloads build the tree and pass it to bind. bind checks six children
 * through the labelled block, so a failure there reports the id last stored in id. The error row
 * and retry button are checked afterwards, each with its own immediate throw. All eight lookups
 * must succeed before the private constructor runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class FooterBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button leftButton;

    public final Button rightButton;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView firstLabel;

    public final TitleBarBinding titleInclude;

    /**
     * Found under footer_network_error_layout; neither this view nor retryButton passes through
     * the id variable in bind.
     */
    public final LinearLayout networkErrorLayout;
    public final AppCompatButton retryButton;

    /**
     * Parameter order differs from field order: titleInclude comes before the three labels, and
     * the error row and retry button come last.
     */
    private FooterBinding(ConstraintLayout rootView, Button leftButton, Button rightButton,
            TitleBarBinding titleInclude, TextView firstLabel, TextView secondLabel,
            TextView thirdLabel, LinearLayout networkErrorLayout, AppCompatButton retryButton) {
        this.networkErrorLayout = networkErrorLayout;
        this.retryButton = retryButton;
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleInclude = titleInclude;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching waits for addView, which
        // needs a non-null parent.
        View root = inflater.inflate(2131492919, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FooterBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = 2131296468;
            Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = 2131296474;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // This id comes from the app's R.
            id = R.id.title;
            View titleInclude = ViewBindings.findChildViewById(rootView, id);
            if (titleInclude == null) {
                break missingId;
            }
            // Built only after the title view is known to exist.
            TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

            id = 2131298070;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = 2131298106;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = 2131298175;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            // At this point id still holds the third label's value, so these two checks name their
            // own ids in the message rather than breaking out; a break would report the third
            // label as missing.
            LinearLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, R.id.footer_network_error_layout);
            if (networkErrorLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_network_error_layout)));
            }
            AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, R.id.footer_retry_button);
            if (retryButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_retry_button)));
            }
            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after every child was found.
            return new FooterBinding((ConstraintLayout) rootView, leftButton, rightButton, binding_titleInclude, firstLabel, secondLabel, thirdLabel, networkErrorLayout, retryButton);
        }
        // Only the first six lookups lead here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
