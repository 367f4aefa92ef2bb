/*
 * Stand-in for the write callback of the Bluetooth LE library the app was built with (not
 * served), under the shortened name the app calls. Called on the main Looper.
 */
package c.g.a.c;

import com.clj.fastble.exception.BleException;

public abstract class k {

    /** Packet current of total was written; justWrote holds its bytes. */
    public abstract void f(int current, int total, byte[] justWrote);

    public abstract void e(BleException exception);
}
