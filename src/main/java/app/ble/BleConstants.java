/*
 * Two public static strings, a device name and a MAC, shared process-wide.
 */
package app.ble;

public class BleConstants {
    public static String savedName;
    public static String savedMac;
}
