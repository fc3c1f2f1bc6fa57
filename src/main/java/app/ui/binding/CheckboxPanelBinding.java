/*
 * Exposes two checkboxes, two LinearLayouts and five text views from a ConstraintLayout-rooted
 * layout. The class has only the three-argument inflate, so every caller supplies a parent, or
 * null, and an attach flag. inflate hands the new root to bind. bind resolves the nine children in
 * a fixed order (checkboxes, then layouts, then text views) and passes them to the private
 * constructor in that same order. If any lookup fails, nothing is constructed and a
 * NullPointerException names the failing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxPanelBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final AppCompatCheckBox firstCheckBox;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final AppCompatCheckBox secondCheckBox;

    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView valueText3;

    @NonNull
    public final TextView valueText4;

    @NonNull
    public final TextView valueText5;

    /**
     * Parameter order differs from field declaration order: both checkboxes come before both
     * layouts. bind follows this parameter order, not the field order.
     */
    private CheckboxPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
            @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3,
            @NonNull TextView valueText4, @NonNull TextView valueText5) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent-less overload exists here. Callers without a parent pass null and false
     * explicitly. Passing null with true makes addView throw NullPointerException.
     */
    @NonNull
    public static CheckboxPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent only supplies layout parameters, and attaching is done
        // below so bind always sees this root.
        View root = inflater.inflate(2131493160, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxPanelBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = 2131296570;
            // Checkboxes are searched first, so a root lacking both reports the first checkbox's
            // ID, not the second.
            AppCompatCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = 2131296571;
            AppCompatCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = 2131297232;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131297233;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131298256;
            // The five text views are checked last. A layout missing only one of them still passes
            // every checkbox and layout check, then breaks out naming that text view's ID.
            TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
            if (valueText1 == null) {
                break missingId;
            }

            id = 2131298257;
            TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
            if (valueText2 == null) {
                break missingId;
            }

            id = 2131298258;
            TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
            if (valueText3 == null) {
                break missingId;
            }

            id = 2131298259;
            TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
            if (valueText4 == null) {
                break missingId;
            }

            id = 2131298260;
            TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
            if (valueText5 == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new CheckboxPanelBinding((ConstraintLayout) rootView, firstCheckBox, secondCheckBox,
                    firstLayout, secondLayout, valueText1, valueText2, valueText3, valueText4, valueText5);
        }
        // Builds the error from the last assigned id. For example, if valueText3's lookup returns
        // null, id holds its ID, and valueText4 and valueText5 are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
