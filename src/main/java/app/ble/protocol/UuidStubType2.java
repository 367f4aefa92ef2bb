/*
 * Protocol type 2's UUID lookup: the GATT link is ignored, so no service or characteristic UUIDs
 * result.
 */
package app.ble.protocol;

import android.bluetooth.BluetoothGatt;

import com.priletro.lib_ble.bean.UUIDBean;

public class UuidStubType2 {

    /**
     * Always returns null. discoverUuids returns this null for protocol type 2.
     */
    public static UUIDBean findUuids(BluetoothGatt mBluetoothGatt) {
        return null;
    }
}
