/*
 * Gives typed access to a ConstraintLayout-rooted layout with two buttons, a switch, a
 * LinearLayout and a nested title bar. inflate creates the view tree and then calls bind. bind
 * searches beneath the root for each child in a fixed order: cancel, confirm, switch, options,
 * title. It throws NullPointerException naming the first ID it cannot resolve. The title bar child
 * is converted to a TitleBarBinding before the instance is constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.MySwitchCompat;

public final class ButtonSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final MySwitchCompat enableSwitch;

    @NonNull
    public final LinearLayout optionsLayout;

    /**
     * Holds the nested binding built from the child found under R.id.title, not the raw view.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    private ButtonSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatButton confirmButton, @NonNull MySwitchCompat enableSwitch,
            @NonNull LinearLayout optionsLayout, @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.enableSwitch = enableSwitch;
        this.optionsLayout = optionsLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; attaching happens separately so the same root reaches bind in
        // both cases. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(2131492912, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonSwitchBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = 2131296477;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131296501;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131296580;
            // The generic lookup returns the found view as MySwitchCompat. A view of another type
            // under this ID makes the assignment throw ClassCastException.
            MySwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = 2131297175;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Called only after every earlier lookup has succeeded. Any exception it raises
            // propagates out of bind unchanged.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            // The root is cast to ConstraintLayout here, so a root of another type throws
            // ClassCastException only after all five lookups succeed.
            return new ButtonSwitchBinding((ConstraintLayout) rootView, cancelButton, confirmButton, enableSwitch,
                    optionsLayout, binding_titleBar);
        }
        // id holds whichever ID was assigned last before the break. For example, a root lacking
        // only the switch reports the switch's ID, even though both buttons were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
