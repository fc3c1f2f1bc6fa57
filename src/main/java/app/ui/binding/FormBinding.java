/*
 * Holds typed references to the children of an inflated form layout: a submit button, a checkbox,
 * two text inputs, an included title bar and five labels. inflate builds the view tree and hands
 * it to bind. bind either resolves every child or throws, so each looked-up child is non-null in a
 * returned binding. The title bar is wrapped in its own TitleBarBinding rather than stored as a
 * raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class FormBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Button submitButton;

    public final CheckBox checkBox;

    public final EditText nameInput;

    public final EditText phoneInput;

    /**
     * Bound from the child view found under R.id.title, with its own bind run on that subtree.
     */
    public final TitleBarBinding title;

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;

    public final AppCompatTextView label3;

    public final AppCompatTextView label4;

    public final AppCompatTextView label5;

    private FormBinding(
            ConstraintLayout root,
            Button submitButton,
            CheckBox checkBox,
            EditText nameInput,
            EditText phoneInput,
            TitleBarBinding title,
            AppCompatTextView label1,
            AppCompatTextView label2,
            AppCompatTextView label3,
            AppCompatTextView label4,
            AppCompatTextView label5
    ) {
        this.root = root;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.title = title;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    /**
     * Resolves the ten children in a fixed order and updates viewId before each lookup. Any null
     * result breaks out of the missingId block. The code after the block turns the last-assigned
     * viewId into a resource name for the exception, so the message names the first missing view.
     * For example, if the button is found but the checkbox is not, the checkbox's ID is reported.
     */
    public static FormBinding bind(View view) {
        int viewId = 2131296512;

        missingId: {
        Button submitButton = ViewBindings.findChildViewById(view, viewId);
        if (submitButton == null) {
            break missingId;
        }

        viewId = 2131296576;

        CheckBox checkBox = ViewBindings.findChildViewById(view, viewId);
        if (checkBox == null) {
            break missingId;
        }

        viewId = 2131296765;

        EditText nameInput = ViewBindings.findChildViewById(view, viewId);
        if (nameInput == null) {
            break missingId;
        }

        viewId = 2131296770;

        EditText phoneInput = ViewBindings.findChildViewById(view, viewId);
        if (phoneInput == null) {
            break missingId;
        }

        viewId = R.id.title;

        View titleView = ViewBindings.findChildViewById(view, viewId);
        if (titleView == null) {
            break missingId;
        }

        // The included title bar is passed to TitleBarBinding.bind only once its container view
        // has been found.
        TitleBarBinding title = TitleBarBinding.bind(titleView);
        viewId = 2131297889;

        AppCompatTextView label1 = ViewBindings.findChildViewById(view, viewId);
        if (label1 == null) {
            break missingId;
        }

        viewId = 2131297939;

        AppCompatTextView label2 = ViewBindings.findChildViewById(view, viewId);
        if (label2 == null) {
            break missingId;
        }

        viewId = 2131297988;

        AppCompatTextView label3 = ViewBindings.findChildViewById(view, viewId);
        if (label3 == null) {
            break missingId;
        }

        viewId = 2131298141;

        AppCompatTextView label4 = ViewBindings.findChildViewById(view, viewId);
        if (label4 == null) {
            break missingId;
        }

        viewId = 2131298160;

        AppCompatTextView label5 = ViewBindings.findChildViewById(view, viewId);
        if (label5 == null) {
            break missingId;
        }

        // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view
        // of another type.
        return new FormBinding(
                (ConstraintLayout) view, submitButton, checkBox, nameInput, phoneInput, title,
                label1, label2, label3, label4, label5
        );
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the new view is detached and not added anywhere.
     */
    public static FormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view itself afterwards, so the
     * binding's root is the inflated view and not the parent. parent must be non-null when
     * attachToParent is true, or addView throws NullPointerException.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131492921, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
