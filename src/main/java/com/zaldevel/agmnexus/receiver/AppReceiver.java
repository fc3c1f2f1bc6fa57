package com.zaldevel.agmnexus.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zaldevel.agmnexus.base.BaseApplication_HiltComponents$SingletonC;
import com.zaldevel.agmnexus.base.Hilt_BaseApplication;
import com.zaldevel.agmnexus.ui.eventbus.EventMessage;

import dagger.hilt.internal.GeneratedComponentManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands system broadcasts on to the screens over EventBus: the minute tick as "TIME_CHANGED"
 * (HomeActivity counts the app's running time from it) and the Bluetooth switch as
 * "BLE_STATUS_CHANGE" with the adapter state in arg. The minute tick reaches only a receiver
 * registered at run time, so the application registers this one (filter()).
 */
public class AppReceiver extends BroadcastReceiver {

    private boolean injected = false;

    public static IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        String action = intent.getAction();
        if (Intent.ACTION_TIME_TICK.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)) {
            EventBus.getDefault().post(new EventMessage("TIME_CHANGED"));
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            EventBus.getDefault().post(new EventMessage("BLE_STATUS_CHANGE", state));
        }
    }

    /** What Hilt does for a receiver: injected once, from the application's component. */
    private void inject(Context context) {
        Object app = context.getApplicationContext();
        if (!injected && app instanceof GeneratedComponentManager) {
            injected = true;
            ((BaseApplication_HiltComponents$SingletonC) ((GeneratedComponentManager<?>) app).generatedComponent())
                    .injectAppReceiver(this);
        }
    }
}
