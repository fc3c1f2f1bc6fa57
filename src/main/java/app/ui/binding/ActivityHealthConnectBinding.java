/*
 * Gives typed access to the Health Connect settings screen: a custom switch, a description text
 * and an included title bar. Both inflate methods inflate the layout with no attachment during
 * inflation and pass the root to bind. bind resolves the children in a fixed order, builds a
 * nested title-bar binding from the included view, and either returns a complete binding or
 * throws. A caller never gets a partial object with some fields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

/** Binding for activity_health_connect.xml. */
public final class ActivityHealthConnectBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout; getRoot exposes it.
     */
    private final ConstraintLayout root;

    public final CustomMaterialSwitch switchHealthConnect;
    public final TitleBarBinding titleBar;
    public final AppCompatTextView tvDescription;

    private ActivityHealthConnectBinding(
            ConstraintLayout root,
            CustomMaterialSwitch switchHealthConnect,
            TitleBarBinding titleBar,
            AppCompatTextView tvDescription
    ) {
        this.root = root;
        this.switchHealthConnect = switchHealthConnect;
        this.titleBar = titleBar;
        this.tvDescription = tvDescription;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityHealthConnectBinding bind(View view) {
        int viewId = R.id.activity_health_connect_switch_health_connect;

        // A break from this labeled block skips construction and goes straight to the throw, with
        // viewId left on the failed lookup.
        missingId: {
        CustomMaterialSwitch switchHealthConnect = ViewBindings.findChildViewById(view, viewId);
        if (switchHealthConnect == null) {
            break missingId;
        }

        viewId = R.id.activity_health_connect_title_bar;
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        // This runs only after the included view was found, so the nested binding always gets a
        // non-null root.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        viewId = R.id.activity_health_connect_tv_description;
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(view, viewId);
        if (tvDescription == null) {
            break missingId;
        }

        // Casting the root means a layout whose top view is not a ConstraintLayout fails here with
        // ClassCastException rather than with the missing-view message.
        return new ActivityHealthConnectBinding((ConstraintLayout) view, switchHealthConnect, titleBar, tvDescription);
        }

        // Reached only through a break. For example, if the switch is found but the title bar is
        // not, viewId still holds the title bar ID, and the message ends with that resource's full
        // name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with a null parent, so the root gets no layout params from a container and is not
     * added to any view group.
     */
    public static ActivityHealthConnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHealthConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_health_connect, parent, false);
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
