/*
 * Gives typed access to an ECG screen rooted in a ConstraintLayout that holds an ECGView, an
 * action button, an image, three linear-layout rows, three labels and a title bar. inflate builds
 * the layout and hands its root to bind, which looks up each child by ID in a fixed order. bind
 * reuses the root itself as the container and wraps the title view in a nested TitleBarBinding.
 * The first ID that is not found aborts binding with a NullPointerException naming that resource;
 * otherwise bind returns an immutable binding whose getRoot yields the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.healthy.ecg.view.ECGView;

public final class EcgViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ECGView ecgView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    /**
     * Same object as the root: bind assigns it from a cast of the root rather than from a lookup,
     * because the child search never matches the root itself.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Nested binding over the view with R.id.title; the title bar's children are reached through
     * it.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    private EcgViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ECGView ecgView, @NonNull ImageView imageView,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
            @NonNull ConstraintLayout container, @NonNull TitleBarBinding titleBar, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.ecgView = ecgView;
        this.imageView = imageView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.container = container;
        this.titleBar = titleBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EcgViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EcgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is honoured by the addView below, not by the inflater, so a true flag
        // requires a non-null parent at that call.
        View root = inflater.inflate(2131492946, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EcgViewBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the throw after the labelled block reports the one
        // that failed.
        int id;
        missingId: {
            id = 2131296497;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296661;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296737;
            ECGView ecgView = ViewBindings.findChildViewById(rootView, id);
            if (ecgView == null) {
                break missingId;
            }

            id = 2131296937;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Each row is checked on its own; if the second row is missing, the third is never
            // tried and the error names the second.
            id = 2131297186;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = 2131297187;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = 2131297188;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            // Cast here, partway through the lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException before the title and label lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The title is fetched as a plain View and then passed to TitleBarBinding.bind, so its
            // inner views are reached through that nested binding.
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind never receives null.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131297904;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131297905;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131298015;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            // All thirteen arguments are non-null here, because each lookup above either succeeded
            // or broke out of the block.
            return new EcgViewBinding((ConstraintLayout) rootView, actionButton, contentLayout, ecgView, imageView,
                    firstRow, secondRow, thirdRow, container, binding_titleBar, labelOne, labelTwo, labelThree);
        }
        // Reached only through a break; getResourceName turns the failing ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
