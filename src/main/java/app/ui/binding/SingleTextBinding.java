/*
 * Binds the single text view message_text of the single_text layout under a ConstraintLayout root.
 * With only one lookup, bind checks it and throws at once instead of nesting conditions. The
 * inflate overloads inflate the layout and hand the root to bind.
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

public final class SingleTextBinding implements ViewBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    private final ConstraintLayout rootView;

    private SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        int id = R.id.message_text;
        // Searches the descendants of rootView only. A root that is not a ViewGroup yields null
        // here, so the exception names message_text.
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires a ConstraintLayout root, and another type throws ClassCastException
        // after the lookup has succeeded.
        return new SingleTextBinding((ConstraintLayout) rootView, textView);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return SingleTextBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is done separately and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) parent.addView(root);
        return SingleTextBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
