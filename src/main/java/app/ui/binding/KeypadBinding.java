/*
 * Binds a keypad screen rooted in a ConstraintLayout: seven buttons, a text input, a title bar and
 * four labels. inflate creates the layout without attaching it, adds it to the parent if asked,
 * and hands the root to bind. bind finds every child by ID in a fixed order and wraps the title
 * view in a nested TitleBarBinding, whose contents are reached through that object. Binding
 * succeeds only when all thirteen lookups find a view; otherwise a NullPointerException names the
 * first ID that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class KeypadBinding implements ViewBinding {
    /**
     * Root passed to bind; it is returned by getRoot and is the first constructor argument.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final AppCompatButton fourthButton;

    @NonNull
    public final AppCompatButton fifthButton;

    @NonNull
    public final AppCompatButton sixthButton;

    @NonNull
    public final AppCompatButton seventhButton;

    @NonNull
    public final AppCompatEditText inputField;

    /**
     * Wraps the title view; callers use this binding to reach the title bar's own children.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * Private, so each instance comes from bind with all fourteen references already checked for
     * null.
     */
    private KeypadBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton firstButton,
            @NonNull AppCompatButton secondButton, @NonNull AppCompatButton thirdButton,
            @NonNull AppCompatButton fourthButton, @NonNull AppCompatButton fifthButton,
            @NonNull AppCompatButton sixthButton, @NonNull AppCompatButton seventhButton,
            @NonNull AppCompatEditText inputField, @NonNull TitleBarBinding titleBar,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.inputField = inputField;
        this.titleBar = titleBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; when requested, attaching is done by addView, so a
        // true flag needs a non-null parent.
        View root = inflater.inflate(2131492915, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeypadBinding bind(@NonNull View rootView) {
        // Last ID attempted, read by the error path after the labelled block.
        int id;
        missingId: {
            // Buttons are looked up one after another; if the fourth is absent, the search stops
            // there and the fifth to seventh are never tried.
            id = 2131296467;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131296505;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131296506;
            AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = 2131296507;
            AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = 2131296508;
            AppCompatButton fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = 2131296509;
            AppCompatButton sixthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = 2131296510;
            AppCompatButton seventhButton = ViewBindings.findChildViewById(rootView, id);
            if (seventhButton == null) {
                break missingId;
            }

            // The generic lookup is cast to AppCompatEditText on assignment, so a view of an
            // unrelated class under this ID fails with ClassCastException, not the missing-view
            // error.
            id = 2131296764;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs only once the title view is known to exist, so the nested bind always gets a
            // non-null root.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131297875;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131297963;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131298089;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131298216;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has passed.
            return new KeypadBinding((ConstraintLayout) rootView, firstButton, secondButton, thirdButton,
                    fourthButton, fifthButton, sixthButton, seventhButton, inputField, binding_titleBar, labelOne,
                    labelTwo, labelThree, labelFour);
        }
        // Reached only through a break from the block above; getResourceName converts the stored
        // ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
