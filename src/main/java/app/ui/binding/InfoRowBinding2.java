/*
 * Holds typed references to an information row whose root is a LinearLayout, with left, right and
 * value texts, an inner constraint container, a middle layout and two divider views. Either
 * inflate overload creates the layout and hands its root to bind. bind finds each of the seven
 * children by ID in order and builds the immutable binding only when all are present. The first
 * absent view ends binding with a NullPointerException carrying its resource name, and getRoot
 * returns the root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    /**
     * Found by its own ID among the root's descendants, unlike the layouts that reuse their root
     * as the container.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Held as a plain View; bind checks only that a view with this ID exists, not its class.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    private InfoRowBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatTextView leftText,
            @NonNull AppCompatTextView rightText, @NonNull ConstraintLayout container,
            @NonNull LinearLayout middleLayout, @NonNull AppCompatTextView valueText, @NonNull View dividerTop,
            @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
        this.container = container;
        this.middleLayout = middleLayout;
        this.valueText = valueText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attachment, which leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout's own root;
        // attaching is done below when requested, which calls addView on the parent and so needs
        // it non-null.
        View root = inflater.inflate(2131493062, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoRowBinding2 bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; after a break it still names the view that was not
        // found.
        int id;
        missingId: {
            id = 2131296531;
            AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = 2131296532;
            AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = 2131297053;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131297275;
            LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = 2131297924;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The two divider lookups come last, so a layout missing both reports only the top
            // one, which is tried first.
            id = 2131298320;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = 2131298321;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The root cast waits until here, after all lookups, so missing views are reported
            // before a wrong root type.
            return new InfoRowBinding2((LinearLayout) rootView, leftText, rightText, container, middleLayout,
                    valueText, dividerTop, dividerBottom);
        }
        // Reached only by breaking out of the block; the numeric ID is resolved to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
