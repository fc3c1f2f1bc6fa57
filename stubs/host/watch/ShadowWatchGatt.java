// Stand-in for the watch's GATT link (part of the stand-in watch, see FakeWatch): a Robolectric
// shadow of BluetoothGatt that hands every characteristic write of the app to the fake watch.
package watch;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

@Implements(BluetoothGatt.class)
public class ShadowWatchGatt extends ShadowBluetoothGatt {
    @RealObject
    private BluetoothGatt realGatt;

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        FakeWatch watch = FakeWatch.current();
        byte[] value = characteristic.getValue();
        if (watch == null || value == null) {
            return false;
        }
        watch.onWrite(realGatt, characteristic.getUuid(), value.clone());
        return true;
    }
}
