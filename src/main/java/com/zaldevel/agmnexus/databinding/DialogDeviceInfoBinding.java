/*
 * Wraps the dialog_device_info layout in a binding that holds four text views under a LinearLayout
 * root. inflate loads the layout and passes its root to bind. bind looks up each text view, throws
 * on the first one absent, and then calls a constructor that only stores the references.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaldevel.agmnexus.R;

/**
 * Binding for the debug device-info dialog: name, serial number, MAC and firmware version.
 */
public final class DialogDeviceInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its view to LinearLayout, so the layout root must be one.
     */
    private final LinearLayout rootView;
    public final TextView deviceName;
    public final TextView deviceSn;
    public final TextView deviceMac;
    public final TextView deviceVersion;

    private DialogDeviceInfoBinding(LinearLayout rootView, TextView deviceName, TextView deviceSn, TextView deviceMac, TextView deviceVersion) {
        this.rootView = rootView;
        this.deviceName = deviceName;
        this.deviceSn = deviceSn;
        this.deviceMac = deviceMac;
        this.deviceVersion = deviceVersion;
    }

    /**
     * Each check throws where it fails and names its own id. The lookups run in the order name,
     * sn, mac, version, so when several views are absent only the first in that order is reported.
     */
    public static DialogDeviceInfoBinding bind(View view) {
        TextView deviceName = ViewBindings.findChildViewById(view, R.id.device_name);
        if (deviceName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.device_name));
        }
        TextView deviceSn = ViewBindings.findChildViewById(view, R.id.device_sn);
        if (deviceSn == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.device_sn));
        }
        TextView deviceMac = ViewBindings.findChildViewById(view, R.id.device_mac);
        if (deviceMac == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.device_mac));
        }
        TextView deviceVersion = ViewBindings.findChildViewById(view, R.id.device_version);
        if (deviceVersion == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.device_version));
        }
        // The cast runs only after all four text views are found, so a root of another type fails
        // with a ClassCastException, not a missing-id message.
        return new DialogDeviceInfoBinding((LinearLayout) view, deviceName, deviceSn, deviceMac, deviceVersion);
    }

    public static DialogDeviceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent only lends layout params and the returned view is the
        // layout root for bind.
        View root = inflater.inflate(R.layout.dialog_device_info, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. Adding happens before bind, so
            // a failed bind leaves the view attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
