/*
 * Gives typed access to the screen shown while a device is not enabled: a device logo, an enable
 * area and several text fields, plus an included title bar. The inflate methods build the layout
 * and pass its root to bind. bind checks the required children one after another in field-name
 * order. It stops at the first absent child and turns its ID into the exception message, so the
 * order of the lookups decides which absent view gets reported. A successful bind returns an
 * object whose fields all point into the given tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_not_enabled.xml. */
public final class ActivityNotEnabledBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout. It is separate from clEnable,
     * which is a ConstraintLayout child inside it.
     */
    private final ConstraintLayout root;

    /**
     * A ConstraintLayout child inside the root, not the root itself; it comes from its own ID
     * lookup.
     */
    public final ConstraintLayout clEnable;
    public final AppCompatImageView ivDeviceLogo;
    public final TitleBarBinding topBar;
    public final AppCompatTextView tvDeviceName;
    public final AppCompatTextView tvEnable;
    public final AppCompatTextView tvMac;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvUnbind;
    public final AppCompatTextView tvVersion;

    private ActivityNotEnabledBinding(
            ConstraintLayout root,
            ConstraintLayout clEnable,
            AppCompatImageView ivDeviceLogo,
            TitleBarBinding topBar,
            AppCompatTextView tvDeviceName,
            AppCompatTextView tvEnable,
            AppCompatTextView tvMac,
            AppCompatTextView tvStatus,
            AppCompatTextView tvUnbind,
            AppCompatTextView tvVersion
    ) {
        this.root = root;
        this.clEnable = clEnable;
        this.ivDeviceLogo = ivDeviceLogo;
        this.topBar = topBar;
        this.tvDeviceName = tvDeviceName;
        this.tvEnable = tvEnable;
        this.tvMac = tvMac;
        this.tvStatus = tvStatus;
        this.tvUnbind = tvUnbind;
        this.tvVersion = tvVersion;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityNotEnabledBinding bind(View view) {
        // viewId is assigned before every lookup, so at any break it names the child that just
        // failed.
        int viewId = R.id.activity_not_enabled_cl_enable;

        // The labeled block lets each failed lookup use one break to reach a shared throw below,
        // instead of repeating the throw after every check.
        missingId: {
        ConstraintLayout clEnable = ViewBindings.findChildViewById(view, viewId);
        if (clEnable == null) {
            break missingId;
        }

        viewId = R.id.activity_not_enabled_iv_device_logo;
        AppCompatImageView ivDeviceLogo = ViewBindings.findChildViewById(view, viewId);
        if (ivDeviceLogo == null) {
            break missingId;
        }

        viewId = R.id.activity_not_enabled_top_bar;
        View topBarView = ViewBindings.findChildViewById(view, viewId);
        if (topBarView == null) {
            break missingId;
        }
        // The top bar is an included layout, so only its root is found here; TitleBarBinding.bind
        // then resolves the title bar's own children.
        TitleBarBinding topBar = TitleBarBinding.bind(topBarView);

        viewId = R.id.activity_not_enabled_tv_device_name;
        AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(view, viewId);
        if (tvDeviceName == null) {
            break missingId;
        }

        viewId = R.id.activity_not_enabled_tv_enable;
        AppCompatTextView tvEnable = ViewBindings.findChildViewById(view, viewId);
        if (tvEnable == null) {
            break missingId;
        }

        // Lookups run in field-name order. If both tvMac and tvStatus are absent, tvMac is
        // reported, because its break comes first and skips the remaining checks.
        viewId = R.id.activity_not_enabled_tv_mac;
        AppCompatTextView tvMac = ViewBindings.findChildViewById(view, viewId);
        if (tvMac == null) {
            break missingId;
        }

        viewId = R.id.activity_not_enabled_tv_status;
        AppCompatTextView tvStatus = ViewBindings.findChildViewById(view, viewId);
        if (tvStatus == null) {
            break missingId;
        }

        viewId = R.id.activity_not_enabled_tv_unbind;
        AppCompatTextView tvUnbind = ViewBindings.findChildViewById(view, viewId);
        if (tvUnbind == null) {
            break missingId;
        }

        viewId = R.id.activity_not_enabled_tv_version;
        AppCompatTextView tvVersion = ViewBindings.findChildViewById(view, viewId);
        if (tvVersion == null) {
            break missingId;
        }

        // Reached only when all nine lookups succeeded; the cast needs the inflated root to be a
        // ConstraintLayout.
        return new ActivityNotEnabledBinding((ConstraintLayout) view, clEnable, ivDeviceLogo, topBar, tvDeviceName, tvEnable, tvMac, tvStatus, tvUnbind, tvVersion);
        }

        // getResourceName gives the full package, type and entry name for viewId, which makes the
        // message easier to trace than the raw integer ID.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityNotEnabledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is never attached by the inflater itself; attachToParent leads to an explicit
     * addView, which needs parent to be non-null.
     */
    public static ActivityNotEnabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_not_enabled, parent, false);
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
