/*
 * Binds a dialog-style layout with a ConstraintLayout root that has two buttons, three text views
 * and an included title bar. inflate builds it from a fixed layout resource and calls bind. bind
 * finds each child in turn, wraps the title bar in TitleBarBinding, and stores everything in final
 * public fields. If a child is missing, it throws a NullPointerException naming the first absent
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class TwoButtonDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TitleBarBinding titleBar;

    private TwoButtonDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentView, @NonNull Button firstButton, @NonNull TextView footerView,
            @NonNull TextView messageView, @NonNull Button secondButton,
            @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.firstButton = firstButton;
        this.footerView = footerView;
        this.messageView = messageView;
        this.secondButton = secondButton;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must add getRoot somewhere,
        // for example as a dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root. A true attachToParent with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(2131492928, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoButtonDialogBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = 2131296468;
            // AppCompatButton extends Button, so either class under this id passes the cast;
            // anything else throws ClassCastException here.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131296474;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // titleBar is stored as a nested binding, not as the raw view, and is built only after
            // the view was found.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131298070;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = 2131298106;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = 2131298175;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // contentView, footerView and messageView are all TextView and are passed by position,
            // so reordering them would compile but bind the wrong views.
            return new TwoButtonDialogBinding((ConstraintLayout) rootView, contentView, firstButton,
                    footerView, messageView, secondButton, binding_titleBar);
        }
        // Example: if both buttons are found but the title view is missing, id holds the title id,
        // and getResourceName supplies the name shown after the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
