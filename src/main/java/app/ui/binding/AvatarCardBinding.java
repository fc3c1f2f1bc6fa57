/*
 * Holds typed references to the views of an avatar card whose root is a FrameLayout. The static
 * bind method takes an existing root and looks up six child views by fixed resource ID in a set
 * order. It builds the immutable binding only when every lookup finds a view. The first ID that is
 * not found ends binding with a NullPointerException that names it, and getRoot returns the root
 * that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarCardBinding implements ViewBinding {
    /**
     * Root given to bind, cast to FrameLayout; it is reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView roleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private AvatarCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container,
            @NonNull CircleImageView avatar, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView roleText, @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
        this.roleText = roleText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarCardBinding bind(@NonNull View rootView) {
        // id always holds the ID tried most recently, so when a lookup fails and control breaks
        // out of the labelled block, the exception names exactly the view that was absent.
        int id;
        missingId: {
            id = 2131296615;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches or the root is not a ViewGroup.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131296942;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131297951;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131298070;
            AppCompatTextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            id = 2131298131;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131298135;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, so a root that is not a
            // FrameLayout fails with ClassCastException rather than the missing-view error.
            return new AvatarCardBinding((FrameLayout) rootView, container, avatar, nameText, roleText, dateText,
                    statusText);
        }
        // Reached only through a break; the stored ID is turned into its resource name for the
        // message, so a failed avatar lookup reports the avatar's name rather than the
        // container's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
