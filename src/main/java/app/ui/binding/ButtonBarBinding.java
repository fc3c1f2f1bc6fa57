/*
 * Binds a button bar layout whose root is a LinearLayout. An inflate overload creates the layout
 * and passes its root to bind, which resolves a button, an inner layout and a panel view by ID.
 * The panel is wrapped in a nested MapScreenBinding2, so callers reach its views through that
 * binding. Any ID that cannot be found stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final LinearLayout layout;

    /**
     * Holds the nested binding built from the panel view, not the view itself.
     */
    @NonNull
    public final MapScreenBinding2 panel;

    private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
            @NonNull LinearLayout layout, @NonNull MapScreenBinding2 panel) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.panel = panel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching, and the parent is used only to produce
        // layout params; attaching is done by hand below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(2131493100, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296472;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131296694;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = 2131297308;
            // Looked up as a plain View because the nested binding, not this class, handles its
            // inner structure.
            View panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }
            // Runs only after the panel is found, and the nested bind receives the panel as its
            // root.
            MapScreenBinding2 binding_panel = MapScreenBinding2.bind(panel);

            return new ButtonBarBinding((LinearLayout) rootView, button, layout, binding_panel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
