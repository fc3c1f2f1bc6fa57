/*
 * Gives typed access to the panel_button layout, whose root is a LinearLayout holding a button, an
 * inner LinearLayout, a divider and three text views. inflate inflates the layout and hands the
 * root to bind. bind looks up six ids in order and either returns a fully populated binding or
 * throws an exception naming the first missing id. Fields are final and set only by the private
 * constructor that bind calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class PanelButtonBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView detailText;

    /**
     * Typed as View, so any widget class placed under divider_view satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * Private; getRoot exposes it typed as LinearLayout rather than ConstraintLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Bound from the id title_view, while titleText comes from title_text. Two similar ids feed
     * two different fields.
     */
    @NonNull
    public final TextView valueText;

    /**
     * Private; parameter order matches bind's lookups. Three TextView parameters sit together, so
     * their positions must not be swapped.
     */
    private PanelButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull LinearLayout contentLayout,
            @NonNull View dividerView,
            @NonNull TextView titleText,
            @NonNull TextView detailText,
            @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.detailText = detailText;
        this.valueText = valueText;
    }

    @NonNull
    public static PanelButtonBinding bind(@NonNull View rootView) {
        // id follows each lookup, so a null result leaves id naming the missing view. For example,
        // with action_button and panel_content_layout found but divider_view absent, the message
        // names divider_view.
        int id = R.id.action_button;
        AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.panel_content_layout;
            // Looked up under panel_content_layout, distinct from the root LinearLayout.
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.divider_view;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.title_text;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.detail_text;
                        TextView detail = ViewBindings.findChildViewById(rootView, id);
                        if (detail != null) {
                            id = R.id.title_view;
                            // This last lookup uses title_view and fills valueText.
                            TextView value = ViewBindings.findChildViewById(rootView, id);
                            if (value != null) {
                                // The cast requires the layout root to be a LinearLayout; a
                                // ConstraintLayout root throws ClassCastException.
                                return new PanelButtonBinding(
                                        (LinearLayout) rootView,
                                        button,
                                        content,
                                        divider,
                                        title,
                                        detail,
                                        value
                                );
                            }
                        }
                    }
                }
            }
        }
        // The message names the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static PanelButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return PanelButtonBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PanelButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens on the next line and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.panel_button, parent, false);
        if (attachToParent) parent.addView(root);
        return PanelButtonBinding.bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root given to bind, typed as LinearLayout.
        return rootView;
    }
}
