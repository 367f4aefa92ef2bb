/*
 * Stand-in for the scan callback of the Bluetooth LE library the app was built with (not served),
 * under the shortened name the app calls. Called on the main Looper.
 */
package c.g.a.c;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class i {

    /** The scan started (false: it could not, e.g. Bluetooth is off). */
    public abstract void b(boolean started);

    /** One advertisement of a device seen by the scan. */
    public abstract void a(BleDevice device);

    /** The scan ran out its time: every device it saw, once each. */
    public abstract void d(List<BleDevice> devices);
}
