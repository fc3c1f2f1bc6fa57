/*
 * Binds the device screen layout. Its seventeen referenced views are all AppCompatTextViews: five
 * tv-prefixed and twelve row-prefixed. Here bind only casts the root. The private constructor does
 * the lookups itself through the find helper, which throws on the first absent id. A constructor
 * that returns has therefore filled every field.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for fragment_device.xml. */
public final class FragmentDeviceBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatTextView tvDeviceName;
    public final AppCompatTextView tvDeviceState;
    public final AppCompatTextView tvDeviceBattery;
    public final AppCompatTextView tvDeviceManage;
    public final AppCompatTextView tvSettingsSearch;
    public final AppCompatTextView rowHealthMonitor;
    public final AppCompatTextView rowReminders;
    public final AppCompatTextView rowDeviceSet;
    public final AppCompatTextView rowMoreSet;
    public final AppCompatTextView rowMeasure;
    public final AppCompatTextView rowDialCenter;
    public final AppCompatTextView rowNotifications;
    public final AppCompatTextView rowContacts;
    public final AppCompatTextView rowWeather;
    public final AppCompatTextView rowBackground;
    public final AppCompatTextView rowCamera;
    public final AppCompatTextView rowFindDevice;

    /**
     * Assignments run top to bottom, so the first missing id in this order is the one reported. A
     * new field needs its own find line here, because a final field left unassigned will not
     * compile.
     */
    private FragmentDeviceBinding(ConstraintLayout root) {
        this.root = root;
        tvDeviceName = find(root, R.id.tv_device_name);
        tvDeviceState = find(root, R.id.tv_device_state);
        tvDeviceBattery = find(root, R.id.tv_device_battery);
        tvDeviceManage = find(root, R.id.tv_device_manage);
        tvSettingsSearch = find(root, R.id.tv_settings_search);
        rowHealthMonitor = find(root, R.id.row_health_monitor);
        rowReminders = find(root, R.id.row_reminders);
        rowDeviceSet = find(root, R.id.row_device_set);
        rowMoreSet = find(root, R.id.row_more_set);
        rowMeasure = find(root, R.id.row_measure);
        rowDialCenter = find(root, R.id.row_dial_center);
        rowNotifications = find(root, R.id.row_notifications);
        rowContacts = find(root, R.id.row_contacts);
        rowWeather = find(root, R.id.row_weather);
        rowBackground = find(root, R.id.row_background);
        rowCamera = find(root, R.id.row_camera);
        rowFindDevice = find(root, R.id.row_find_device);
    }

    /** The view with this id; a missing one is named in the thrown message. */
    private static AppCompatTextView find(View root, int id) {
        // The generic lookup takes its type from this assignment. A view of another class under
        // this id therefore fails with a ClassCastException here, before the null check.
        AppCompatTextView view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // Reached only on a null result. The message ends with the full resource name of id,
            // in package:type/entry form, for example the entry row_camera for R.id.row_camera.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static FragmentDeviceBinding bind(View view) {
        // The cast runs before any lookup, so a wrong root type fails before any missing view
        // would be reported.
        return new FragmentDeviceBinding((ConstraintLayout) view);
    }

    public static FragmentDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the call returns the layout root that bind casts, and the
        // parent only lends layout params.
        View view = inflater.inflate(R.layout.fragment_device, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The view is added before bind,
            // so a throwing constructor leaves it attached.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
