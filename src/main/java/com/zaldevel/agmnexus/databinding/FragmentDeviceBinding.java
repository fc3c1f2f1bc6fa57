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
    public final AppCompatTextView tvDeviceManage;
    public final AppCompatTextView tvSettingsSearch;


    private FragmentDeviceBinding(
            ConstraintLayout root, AppCompatTextView tvDeviceName, AppCompatTextView tvDeviceState,
            AppCompatTextView tvDeviceManage, AppCompatTextView tvSettingsSearch
    ) {
        this.root = root;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceState = tvDeviceState;
        this.tvDeviceManage = tvDeviceManage;
        this.tvSettingsSearch = tvSettingsSearch;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static FragmentDeviceBinding bind(View view) {
        return new FragmentDeviceBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, R.id.tv_device_name),
                ViewBindings.findChildViewById(view, R.id.tv_device_state), ViewBindings.findChildViewById(view, R.id.tv_device_manage),
                ViewBindings.findChildViewById(view, R.id.tv_settings_search));
    }

    public static FragmentDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_device, parent, false);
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
