/*
 * Stand-in for the connect callback of the Bluetooth LE library the app was built with (not
 * served), under the shortened name the app calls. Called on the main Looper.
 */
package c.g.a.c;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class b_2 {

    /** The connection attempt starts. */
    public abstract void f();

    /** Connected and the services discovered. */
    public abstract void d(BleDevice device, BluetoothGatt gatt, int status);

    /** The attempt failed (or was given up by a disconnect before it came up). */
    public abstract void c(BleDevice device, BleException exception);

    /** An established link ended; isActive when the app asked for it. */
    public abstract void e(boolean isActive, BleDevice device, BluetoothGatt gatt, int status);
}
