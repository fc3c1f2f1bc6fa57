/*
 * Binds one inflated layout whose root must be a ConstraintLayout, giving callers typed fields for
 * its required children. inflate builds the tree and passes its root to bind. bind fetches each
 * child in a fixed order, wraps the included title view in a TitleBarBinding, and stops at the
 * first missing child with a NullPointerException that names it. The constructor runs only when
 * all lookups succeed, so every stored field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton bt1;
    @NonNull
    public final AppCompatButton bt2;
    @NonNull
    public final ConstraintLayout clPlanTime;
    @NonNull
    public final AppCompatImageView ivLeft;
    @NonNull
    public final AppCompatImageView ivRight;
    @NonNull
    public final LinearLayoutCompat llSeekBar;
    @NonNull
    public final ConstraintLayout rl06;
    @NonNull
    public final ConstraintLayout rl07;
    @NonNull
    public final RecyclerView rlvDeviceList;
    @NonNull
    public final CustomMaterialSwitch sw01;
    /**
     * A nested binding for the included title view, so its children are reached through that
     * binding rather than this one.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final AppCompatTextView tvContacts;
    @NonNull
    public final AppCompatTextView tvNotification;
    @NonNull
    public final AppCompatTextView tvNotificationRight;
    @NonNull
    public final AppCompatTextView tvPlanTime;
    @NonNull
    public final AppCompatTextView tvTip2;
    /**
     * Private and returned by getRoot(), which narrows the interface's View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Called only from bind once every child is found; arguments are matched by position, and
     * neighbours of the same type would still compile if swapped.
     */
    private SettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton bt1,
            @NonNull AppCompatButton bt2,
            @NonNull ConstraintLayout clPlanTime,
            @NonNull AppCompatImageView ivLeft,
            @NonNull AppCompatImageView ivRight,
            @NonNull LinearLayoutCompat llSeekBar,
            @NonNull ConstraintLayout rl06,
            @NonNull ConstraintLayout rl07,
            @NonNull RecyclerView rlvDeviceList,
            @NonNull CustomMaterialSwitch sw01,
            @NonNull TitleBarBinding titleBar,
            @NonNull AppCompatTextView tvContacts,
            @NonNull AppCompatTextView tvNotification,
            @NonNull AppCompatTextView tvNotificationRight,
            @NonNull AppCompatTextView tvPlanTime,
            @NonNull AppCompatTextView tvTip2) {
        this.rootView = rootView;
        this.bt1 = bt1;
        this.bt2 = bt2;
        this.clPlanTime = clPlanTime;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llSeekBar = llSeekBar;
        this.rl06 = rl06;
        this.rl07 = rl07;
        this.rlvDeviceList = rlvDeviceList;
        this.sw01 = sw01;
        this.titleBar = titleBar;
        this.tvContacts = tvContacts;
        this.tvNotification = tvNotification;
        this.tvNotificationRight = tvNotificationRight;
        this.tvPlanTime = tvPlanTime;
        this.tvTip2 = tvTip2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root, not the parent, which bind needs;
        // attaching happens just after when requested. attachToParent true needs a non-null parent
        // or addView throws.
        View root = inflater.inflate(2131492993, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, and any null result breaks out of this block, so
        // after it id names the first missing view and later views are never looked up.
        missingId: {
            id = 2131296538;
            AppCompatButton bt1 = ViewBindings.findChildViewById(rootView, id);
            if (bt1 == null) {
                break missingId;
            }

            id = 2131296539;
            AppCompatButton bt2 = ViewBindings.findChildViewById(rootView, id);
            if (bt2 == null) {
                break missingId;
            }

            id = 2131296633;
            ConstraintLayout clPlanTime = ViewBindings.findChildViewById(rootView, id);
            if (clPlanTime == null) {
                break missingId;
            }

            id = 2131297025;
            AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = 2131297033;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = 2131297130;
            LinearLayoutCompat llSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (llSeekBar == null) {
                break missingId;
            }

            id = 2131297234;
            ConstraintLayout rl06 = ViewBindings.findChildViewById(rootView, id);
            if (rl06 == null) {
                break missingId;
            }

            id = 2131297235;
            ConstraintLayout rl07 = ViewBindings.findChildViewById(rootView, id);
            if (rl07 == null) {
                break missingId;
            }

            id = 2131297517;
            RecyclerView rlvDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (rlvDeviceList == null) {
                break missingId;
            }

            id = 2131297611;
            // The generic lookup casts to the declared type on assignment; a view of another class
            // at this ID throws ClassCastException rather than the missing-view error.
            CustomMaterialSwitch sw01 = ViewBindings.findChildViewById(rootView, id);
            if (sw01 == null) {
                break missingId;
            }

            // Taken from the R class by name instead of a numeric literal; the lookup works the
            // same way.
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Only after the null check is the title view wrapped, and this nested binding is what
            // the titleBar field holds.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131298244;
            AppCompatTextView tvContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvContacts == null) {
                break missingId;
            }

            id = 2131298246;
            AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNotification == null) {
                break missingId;
            }

            id = 2131298248;
            AppCompatTextView tvNotificationRight = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationRight == null) {
                break missingId;
            }

            id = 2131298269;
            AppCompatTextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanTime == null) {
                break missingId;
            }

            id = 2131298271;
            AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            // The root cast runs last, after every child is found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new SettingsBinding((ConstraintLayout) rootView, bt1, bt2, clPlanTime, ivLeft, ivRight,
                    llSeekBar, rl06, rl07, rlvDeviceList, sw01, binding_titleBar, tvContacts, tvNotification,
                    tvNotificationRight, tvPlanTime, tvTip2);
        }
        // Builds the message from the name of the ID left in id: if tvPlanTime were the first
        // missing view, id would be 2131298269 and that entry's name is reported. getResourceName
        // throws Resources.NotFoundException when the ID has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
