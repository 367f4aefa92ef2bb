/*
 * Stand-in for the battery's management board (BMS), the device the app talks to over Bluetooth
 * LE. Under Robolectric it sits on the far side of the Bluetooth shadows: it shows in LE scans
 * with its name, MAC and RSSI, takes GATT connections (service ff00, notify ff01, write ff02) and
 * answers each frame written to it with a reply built from the state below, notified in packets
 * of at most 20 bytes.
 *
 * Frames: read DD A5 reg 00 chk 77, write DD 5A reg len data chk 77, reply DD reg status len data
 * chk 77, where chk is the two's complement of the 16-bit sum of the bytes from reg (status in a
 * reply) to the end of the data.
 */
package standin.battery;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;

public class BatteryStandIn {

    public static final UUID SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String name;
    /** Upper case, as Android writes MACs. */
    public final String mac;
    public final int rssi;

    /** Cell voltages in mV: their count is the cell count, their sum the pack voltage. */
    public int[] cellsMv = {3312, 3309, 3315, 3306};
    /** Pack current in A, negative while discharging. */
    public double currentA = -2.35;
    /** Residual and standard capacity in Ah; their ratio is the SOC. */
    public double residualAh = 42.5, standardAh = 50.0;
    public int cycles = 12;
    public int productionYear = 2023, productionMonth = 5, productionDay = 12;
    /** Bit i set: cell i + 1 is balancing. */
    public int balance = 0;
    /** Protection state bits (16). */
    public int protection = 0;
    public int version = 0x10;
    public boolean chargeFet = true, dischargeFet = true;
    /** NTC temperatures in degrees C. */
    public double[] temps = {24.5, 26.1};
    /** The eleven protection counters, in frame order. */
    public int[] counters = new int[11];
    /** Parameters by register number (0x10 to 0x3F), raw 16-bit values as read and written. */
    public final int[] params = new int[0x40];
    /** Set by the factory-mode enter write, cleared by the leave write. */
    public boolean factoryMode;

    private boolean outOfReach;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Register, value: capacities in 10 mAh, cell voltages in mV, pack voltages in 10 mV,
    // temperatures in 0.1 K, currents in 10 mA (discharge negative), rate in 0.1 %, the rest packed
    // delays and table indexes.
    private static final int[] DEFAULT_PARAMS = {
            0x10, 5000, 0x11, 4500, 0x12, 3600, 0x13, 2800, 0x14, 20, 0x16, 1234, 0x17, 12,
            0x18, 3231, 0x19, 3181, 0x1A, 2731, 0x1B, 2781, 0x1C, 3331, 0x1D, 3231, 0x1E, 2531, 0x1F, 2631,
            0x20, 1460, 0x21, 1400, 0x22, 1000, 0x23, 1100, 0x24, 3650, 0x25, 3500, 0x26, 2500, 0x27, 2800,
            0x28, 5000, 0x29, -10000, 0x2A, 3400, 0x2B, 30, 0x2C, 10, 0x2F, 4, 0x30, 10,
            0x32, 3300, 0x33, 3260, 0x34, 3220, 0x35, 3150, 0x36, 3800, 0x37, 2200, 0x38, 0x1A53, 0x39, 0x5005,
            0x3A, 0x0202, 0x3B, 0x0202, 0x3C, 0x0202, 0x3D, 0x0202, 0x3E, 0x0220, 0x3F, 0x0520};

    public BatteryStandIn(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        for (int i = 0; i < DEFAULT_PARAMS.length; i += 2) params[DEFAULT_PARAMS[i]] = DEFAULT_PARAMS[i + 1] & 0xFFFF;
    }

    /**
     * Starts advertising (seen by running scans and by every scan started later) and takes
     * connections again. Bluetooth LE must be available, as the scanner is the phone's.
     */
    public BatteryStandIn putInRange() {
        outOfReach = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> handler.post(() -> connecting(gatt)));
        ScanResult advertisement = new ScanResult(device, null, rssi, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(advertisement);
        for (ScanCallback scan : scanner.getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
        }
        return this;
    }

    /** Out of reach, connection attempts fail and written frames get no answer. */
    public void setOutOfReach(boolean outOfReach) {
        this.outOfReach = outOfReach;
    }

    private void connecting(BluetoothGatt gatt) {
        ShadowBluetoothGatt link = shadowOf(gatt);
        if (outOfReach) {
            link.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        // Each frame the app writes reaches the board as this characteristic's new value.
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] frame) {
                if (frame != null) {
                    byte[] received = frame.clone();
                    handler.post(() -> answer(gatt, notify, received));
                }
                return super.setValue(frame);
            }
        };
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(notify);
        link.notifyConnection(mac);
    }

    /** Notifies the reply to a frame, if the link is up and the app turned notifications on. */
    private void answer(BluetoothGatt gatt, BluetoothGattCharacteristic notify, byte[] frame) {
        byte[] config = notify.getDescriptor(CLIENT_CONFIG).getValue();
        if (outOfReach || !shadowOf(gatt).isConnected() || !Arrays.equals(config, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                || frame.length < 7 || frame[0] != (byte) 0xDD) return;
        byte[] reply = reply(frame);
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        for (int at = 0; at < reply.length; at += 20) {
            byte[] packet = Arrays.copyOfRange(reply, at, Math.min(at + 20, reply.length));
            notify.setValue(packet);
            if (Build.VERSION.SDK_INT >= 33) app.onCharacteristicChanged(gatt, notify, packet);
            else app.onCharacteristicChanged(gatt, notify);
        }
    }

    private byte[] reply(byte[] frame) {
        int register = frame[2] & 0xFF;
        boolean parameter = register >= 0x10 && register <= 0x3F;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int status = 0;
        if (frame[1] == (byte) 0xA5) {
            if (register == 0x03) baseInfo(data);
            else if (register == 0x04) for (int mv : cellsMv) put16(data, mv);
            else if (register == 0xAA) for (int count : counters) put16(data, count);
            else if (parameter) put16(data, params[register]);
            else status = 0x80;
        } else {
            int value = (frame[4] & 0xFF) << 8 | frame[5] & 0xFF;
            if (register == 0x00 && value == 0x5678) factoryMode = true;
            else if (register == 0x01) factoryMode = false;
            else if (parameter) params[register] = value;
            else status = 0x80;
        }
        return frame(register, status, data.toByteArray());
    }

    private void baseInfo(ByteArrayOutputStream data) {
        int packMv = 0;
        for (int mv : cellsMv) packMv += mv;
        put16(data, Math.round(packMv / 10f));
        put16(data, (int) Math.round(currentA * 100));
        put16(data, (int) Math.round(residualAh * 100));
        put16(data, (int) Math.round(standardAh * 100));
        put16(data, cycles);
        put16(data, (productionYear - 2000) << 9 | productionMonth << 5 | productionDay);
        put16(data, balance);
        put16(data, balance >>> 16);
        put16(data, protection);
        data.write(version);
        data.write(standardAh > 0 ? (int) Math.round(residualAh * 100 / standardAh) : 0);
        data.write((chargeFet ? 1 : 0) | (dischargeFet ? 2 : 0));
        data.write(cellsMv.length);
        data.write(temps.length);
        for (double temp : temps) put16(data, (int) Math.round(temp * 10) + 2731);
    }

    private static void put16(ByteArrayOutputStream data, int value) {
        data.write(value >> 8);
        data.write(value);
    }

    private static byte[] frame(int register, int status, byte[] data) {
        byte[] frame = new byte[data.length + 7];
        frame[0] = (byte) 0xDD;
        frame[1] = (byte) register;
        frame[2] = (byte) status;
        frame[3] = (byte) data.length;
        System.arraycopy(data, 0, frame, 4, data.length);
        int sum = 0;
        for (int at = 2; at < data.length + 4; at++) sum += frame[at] & 0xFF;
        frame[frame.length - 3] = (byte) (-sum >> 8);
        frame[frame.length - 2] = (byte) -sum;
        frame[frame.length - 1] = 0x77;
        return frame;
    }
}
