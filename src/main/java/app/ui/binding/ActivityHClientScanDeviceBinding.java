/*
 * Gives typed access to the scan-device screen's views: a scanning image, a help text and an
 * included title bar. Both inflate methods build the layout and hand its root to bind. bind looks
 * up every required child, wraps the title bar's root in its own binding, and returns a single
 * object holding all of them. Nothing is held but view references, so a binding lives only as long
 * as the tree it was made from.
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

/** Binding for activity_hclient_scan_device.xml. */
public final class ActivityHClientScanDeviceBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, already cast, so getRoot returns it without looking
     * it up again.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView ivScanning;
    public final TitleBarBinding titleLayout;
    public final AppCompatTextView tvHelp;

    private ActivityHClientScanDeviceBinding(
            ConstraintLayout root,
            AppCompatImageView ivScanning,
            TitleBarBinding titleLayout,
            AppCompatTextView tvHelp
    ) {
        this.root = root;
        this.ivScanning = ivScanning;
        this.titleLayout = titleLayout;
        this.tvHelp = tvHelp;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityHClientScanDeviceBinding bind(View view) {
        int viewId = R.id.activity_hclient_scan_device_iv_scanning;

        // A failed lookup breaks out of this labeled block, which skips the return below and falls
        // through to the throw while viewId still holds the ID that failed.
        missingId: {
        AppCompatImageView ivScanning = ViewBindings.findChildViewById(view, viewId);
        if (ivScanning == null) {
            break missingId;
        }

        viewId = R.id.activity_hclient_scan_device_title_layout;
        View titleLayoutView = ViewBindings.findChildViewById(view, viewId);
        if (titleLayoutView == null) {
            break missingId;
        }
        // The included title bar is first found as a plain View and then given to
        // TitleBarBinding.bind, so its children are looked up only under that view.
        TitleBarBinding titleLayout = TitleBarBinding.bind(titleLayoutView);

        viewId = R.id.activity_hclient_scan_device_tv_help;
        AppCompatTextView tvHelp = ViewBindings.findChildViewById(view, viewId);
        if (tvHelp == null) {
            break missingId;
        }

        // The root must be a ConstraintLayout; any other type makes this cast throw
        // ClassCastException even when every child was found.
        return new ActivityHClientScanDeviceBinding((ConstraintLayout) view, ivScanning, titleLayout, tvHelp);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityHClientScanDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is passed to the inflater only so the new root takes its layout params
     * from that parent; attaching is done separately with addView, so attachToParent set to true
     * needs a non-null parent.
     */
    public static ActivityHClientScanDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_hclient_scan_device, parent, false);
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
