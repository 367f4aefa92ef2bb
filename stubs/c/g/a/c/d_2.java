/*
 * Stand-in for the MTU callback of the Bluetooth LE library the app was built with (not served),
 * under the shortened name the app calls. The app declares one but never asks for an MTU.
 */
package c.g.a.c;

import com.clj.fastble.exception.BleException;

public abstract class d_2 {

    public abstract void e(int mtu);

    public abstract void f(BleException exception);
}
