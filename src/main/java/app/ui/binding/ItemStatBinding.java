/*
 * Binds one stat row: an icon, a name text and a value text inside a LinearLayout root. inflate
 * creates the row, and bind resolves its children, throwing when one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStatBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageView icon;

    /**
     * Not a separate child. bind passes the root view here too, so container and getRoot() return
     * the same layout.
     */
    public final LinearLayout container;

    public final AppCompatTextView nameText;

    public final TextView valueText;

    private ItemStatBinding(
            LinearLayout root,
            AppCompatImageView icon,
            LinearLayout container,
            AppCompatTextView nameText,
            TextView valueText
    ) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    public static ItemStatBinding bind(View view) {
        int viewId = 2131296951;

        missingId: {
        AppCompatImageView icon = ViewBindings.findChildViewById(view, viewId);
        if (icon == null) {
            break missingId;
        }

        // viewId moves to the name text's ID ahead of the cast below. The cast does not use viewId
        // and throws ClassCastException if the root is not a LinearLayout.
        viewId = 2131298014;

        // The root view itself serves as the container.
        LinearLayout container = (LinearLayout) view;

        AppCompatTextView nameText = ViewBindings.findChildViewById(view, viewId);
        if (nameText == null) {
            break missingId;
        }

        viewId = 2131298022;

        TextView valueText = ViewBindings.findChildViewById(view, viewId);
        if (valueText == null) {
            break missingId;
        }

        // Reached only after the icon, name and value lookups have all succeeded, in that order.
        return new ItemStatBinding(container, icon, container, nameText, valueText);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached, then adds the view to parent only when asked. parent may be null only
     * when attachToParent is false.
     */
    public static ItemStatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131493111, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
