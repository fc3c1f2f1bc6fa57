/*
 * Exposes three text views and a nested title bar from a ConstraintLayout-rooted layout. Both
 * inflate overloads create the tree and pass its root to bind. bind resolves the three text views
 * in order, then the child under R.id.title, which it wraps with TitleBarBinding.bind. It
 * constructs the instance only when all four are found. Otherwise it throws a NullPointerException
 * naming the first ID that resolved to nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class TextTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Holds the binding returned by TitleBarBinding.bind for the R.id.title child, not that child
     * view itself.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    private TextTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView handles that so bind sees the root in either case,
        // and a null parent with attachToParent true throws.
        View root = inflater.inflate(2131492944, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextTitleBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = 2131297798;
            // Text views are checked before the title bar, so a root lacking both the first text
            // and the title reports the first text's ID.
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131297799;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131297800;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The last step before construction. Any exception it raises ends bind without this
            // method's own message.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            return new TextTitleBinding((ConstraintLayout) rootView, firstText, secondText, thirdText,
                    binding_titleBar);
        }
        // Example: if the first two text views are found and the third is not, id holds the third
        // text view's ID, and the title child is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
