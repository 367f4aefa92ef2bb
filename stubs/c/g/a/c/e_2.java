/*
 * Stand-in for the notify callback of the Bluetooth LE library the app was built with (not
 * served), under the shortened name the app calls. Called on the main Looper.
 */
package c.g.a.c;

import com.clj.fastble.exception.BleException;

public abstract class e_2 {

    /** Notifications are on. */
    public abstract void g();

    /** Notifications could not be turned on. */
    public abstract void f(BleException exception);

    /** One notified packet. */
    public abstract void e(byte[] value);
}
