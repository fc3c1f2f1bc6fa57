/*
 * Holds typed references to the children of one layout whose root is a LinearLayoutCompat: a
 * negative and a positive button, an image, and an included title bar wrapped in its own binding.
 * Both inflate overloads build the view tree and hand it to bind. bind finds each child in a fixed
 * order and throws NullPointerException naming the first absent one. Objects exist only through
 * bind, because the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class DialogButtonsBinding2 implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatButton negativeButton;

    public final AppCompatButton positiveButton;

    public final ImageView iconView;

    /**
     * Held as a binding built from the included title view, not as that raw view.
     */
    public final TitleBarBinding titleInclude;

    private DialogButtonsBinding2(LinearLayoutCompat rootView, AppCompatButton negativeButton,
            AppCompatButton positiveButton, ImageView iconView, TitleBarBinding titleInclude) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.iconView = iconView;
        this.titleInclude = titleInclude;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static DialogButtonsBinding2 inflate(LayoutInflater inflater) {
        // A null parent gives the root no parent-made layout params and attaches nothing.
        return inflate(inflater, null, false);
    }

    public static DialogButtonsBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false, even when a parent is given, lets the parent supply layout
        // params without adding the view; addView then attaches it. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(2131492976, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogButtonsBinding2 bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = 2131296469;
            AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = 2131296501;
            AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = 2131296993;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // This id comes from the app's R.
            id = R.id.title;
            View titleInclude = ViewBindings.findChildViewById(rootView, id);
            if (titleInclude == null) {
                break missingId;
            }
            // Runs only after the null check above, so TitleBarBinding.bind never gets a null
            // view.
            TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

            return new DialogButtonsBinding2((LinearLayoutCompat) rootView, negativeButton, positiveButton, iconView, binding_titleInclude);
        }
        // The value left in id is the one whose lookup failed; getResourceName turns that number
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
