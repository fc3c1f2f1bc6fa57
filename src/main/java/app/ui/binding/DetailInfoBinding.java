/*
 * Turns the detail_info layout into an object with one final field per required child, eleven in
 * all, so callers reach those views without repeated lookups. Both inflate overloads inflate
 * R.layout.detail_info and pass the root to bind. bind resolves each child by id in a fixed order,
 * then either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The child with id title is not kept as a bare view; it is wrapped in a TitleBarBinding, so
 * its own subviews are reached through titleLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is set
 * once there and never reassigned.
 */
public final class DetailInfoBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the very view bind was given, cast to ConstraintLayout,
     * so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutBTN;

    @NonNull
    public final LinearLayout layoutLength;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvEditEndTime;

    @NonNull
    public final TextView tvEditStartTime;

    /**
     * Nested binding built from the view with id title, giving typed access to the title bar's
     * children instead of the bare view.
     */
    @NonNull
    public final TitleBarBinding titleLayout;

    @NonNull
    public final TextView tvLength;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUnit1;

    private DetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutBTN,
            @NonNull LinearLayout layoutLength, @NonNull LinearLayout layoutTop,
            @NonNull TextView tvEdit, @NonNull TextView tvEditEndTime,
            @NonNull TextView tvEditStartTime, @NonNull TitleBarBinding titleLayout,
            @NonNull TextView tvLength, @NonNull TextView tvNoData, @NonNull TextView tvUnit,
            @NonNull TextView tvUnit1) {
        this.rootView = rootView;
        this.layoutBTN = layoutBTN;
        this.layoutLength = layoutLength;
        this.layoutTop = layoutTop;
        this.tvEdit = tvEdit;
        this.tvEditEndTime = tvEditEndTime;
        this.tvEditStartTime = tvEditStartTime;
        this.titleLayout = titleLayout;
        this.tvLength = tvLength;
        this.tvNoData = tvNoData;
        this.tvUnit = tvUnit;
        this.tvUnit1 = tvUnit1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout parameters for, so the
        // root's own layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root gets layout parameters that fit it; attaching is done
        // separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        // id lives outside the labeled block so the value set just before a failed lookup survives
        // the break; if tvEdit is absent, for instance, id still equals R.id.tvEdit and the seven
        // later lookups never run.
        missingId: {
            id = R.id.layout_BTN;
            LinearLayout layoutBTN = ViewBindings.findChildViewById(rootView, id);
            if (layoutBTN == null) {
                break missingId;
            }

            id = R.id.layout_length;
            LinearLayout layoutLength = ViewBindings.findChildViewById(rootView, id);
            if (layoutLength == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvEdit_end_time;
            TextView tvEditEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEditEndTime == null) {
                break missingId;
            }

            id = R.id.tvEdit_start_time;
            TextView tvEditStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEditStartTime == null) {
                break missingId;
            }

            id = R.id.title;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so TitleBarBinding.bind always receives a real view.
            TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

            id = R.id.tv_length;
            TextView tvLength = ViewBindings.findChildViewById(rootView, id);
            if (tvLength == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_unit1;
            TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit1 == null) {
                break missingId;
            }

            // The cast comes after every lookup succeeds, so a root that is not a ConstraintLayout
            // fails here with ClassCastException rather than with the missing-view message.
            return new DetailInfoBinding((ConstraintLayout) rootView, layoutBTN, layoutLength, layoutTop, tvEdit,
                    tvEditEndTime, tvEditStartTime, binding_titleLayout, tvLength, tvNoData, tvUnit, tvUnit1);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:id/name form, so the message names the view as the layout declares it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
