/*
 * Stand-in for the manager of the Bluetooth LE library the app was built with (not served), under
 * the shortened names the app calls. It does the work on Android's own Bluetooth API: LE scan,
 * GATT connection by MAC with service discovery, notifications and writes; one connection at a
 * time. Every callback to the app is delivered on the main Looper.
 */
package c.g.a;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import c.g.a.c.b_2;
import c.g.a.c.e_2;
import c.g.a.c.i;
import c.g.a.c.k;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private c.g.a.e.b_2 scanRule = new c.g.a.e.b_2.a_2().b();

    private ScanCallback scan;
    private Runnable scanEnd;

    private BluetoothGatt gatt;
    private BleDevice device;
    private boolean connected;
    private b_2 connectCallback;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private e_2 notifyCallback;
    private k writeCallback;
    private byte[] written;

    public static a_2 l() {
        return INSTANCE;
    }

    /** Init: keeps the application that connections are made from. */
    public void s(Application app) {
        context = app;
    }

    // Log switch, reconnect count and interval, split size, connect and operation timeouts: this
    // stand-in makes one attempt per connect and writes each frame whole, so none is kept.
    public a_2 f(boolean log) {
        return this;
    }

    public a_2 D(int count, long interval) {
        return this;
    }

    public a_2 E(int splitSize) {
        return this;
    }

    public a_2 B(long millis) {
        return this;
    }

    public a_2 C(long millis) {
        return this;
    }

    public void t(c.g.a.e.b_2 rule) {
        scanRule = rule;
    }

    /** Whether Bluetooth is on. */
    public boolean u() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Turns Bluetooth on. */
    public void e() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.enable();
    }

    /** Whether the device with this MAC is connected (its services discovered). */
    public boolean w(String mac) {
        return connected && device.c().equalsIgnoreCase(mac);
    }

    /**
     * Scans (after stopping any running scan) until the scan rule's time is up, reporting each
     * advertisement and then every device seen.
     */
    public void A(final i callback) {
        a();
        final BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            handler.post(() -> callback.b(false));
            return;
        }
        final Map<String, BleDevice> seen = new LinkedHashMap<>();
        scan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice found = new BleDevice(result.getDevice(), result.getRssi());
                handler.post(() -> {
                    if (scan != this) return;
                    seen.put(found.c(), found);
                    callback.a(found);
                });
            }
        };
        scanEnd = () -> {
            a();
            callback.d(new ArrayList<>(seen.values()));
        };
        handler.post(() -> callback.b(true));
        scanner.startScan(scan);
        handler.postDelayed(scanEnd, scanRule.scanTimeout);
    }

    /** Stops the scan, with no report. */
    public void a() {
        if (scan == null) return;
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) scanner.stopScan(scan);
        handler.removeCallbacks(scanEnd);
        scan = null;
    }

    /** Connects to the device with this MAC and discovers its services. */
    public void c(String mac, b_2 callback) {
        connectCallback = callback;
        device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), 0);
        connected = false;
        handler.post(callback::f);
        gatt = device.a().connectGatt(context, false, gattCallback);
    }

    /** Drops the connection (or the attempt); reported as an active disconnect. */
    public void d() {
        BluetoothGatt current = gatt;
        if (current == null) return;
        current.disconnect();
        closed(current, true, BluetoothGatt.GATT_SUCCESS);
    }

    /** Turns on notifications of a characteristic of the connected device. */
    public void y(BleDevice bleDevice, String serviceUuid, String notifyUuid, e_2 callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, notifyUuid);
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            handler.post(() -> callback.f(new BleException("notify characteristic " + notifyUuid + " not available")));
            return;
        }
        notifyCharacteristic = characteristic;
        notifyCallback = callback;
        BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CONFIG);
        if (config == null) {
            handler.post(callback::g);
            return;
        }
        boolean started;
        if (Build.VERSION.SDK_INT >= 33) {
            started = gatt.writeDescriptor(config, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == BluetoothGatt.GATT_SUCCESS;
        } else {
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            started = gatt.writeDescriptor(config);
        }
        if (!started) handler.post(() -> callback.f(new BleException("notify descriptor write refused")));
    }

    /** Writes the bytes to a characteristic of the connected device, whole (the app asks for no split). */
    public void F(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split, k callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, writeUuid);
        if (characteristic == null) {
            handler.post(() -> callback.e(new BleException("write characteristic " + writeUuid + " not available")));
            return;
        }
        writeCallback = callback;
        written = data;
        boolean started;
        if (Build.VERSION.SDK_INT >= 33) {
            started = gatt.writeCharacteristic(characteristic, data, characteristic.getWriteType()) == BluetoothGatt.GATT_SUCCESS;
        } else {
            characteristic.setValue(data);
            started = gatt.writeCharacteristic(characteristic);
        }
        if (!started) handler.post(() -> callback.e(new BleException("write refused")));
    }

    private BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    private BluetoothGattCharacteristic characteristic(BleDevice bleDevice, String serviceUuid, String uuid) {
        if (!connected || bleDevice == null || !w(bleDevice.c()) || serviceUuid == null || uuid == null) return null;
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
    }

    /** The link of this gatt is gone: it is closed and the app told (failure if it never came up). */
    private void closed(BluetoothGatt ended, boolean active, int status) {
        if (ended != gatt) return;
        gatt = null;
        ended.close();
        final boolean wasConnected = connected;
        final BleDevice endedDevice = device;
        final b_2 callback = connectCallback;
        connected = false;
        handler.post(() -> {
            if (wasConnected) callback.e(active, endedDevice, ended, status);
            else callback.c(endedDevice, new BleException("connection failed, status " + status));
        });
    }

    private void packet(BluetoothGattCharacteristic characteristic, byte[] value) {
        final byte[] packet = value.clone();
        handler.post(() -> {
            if (characteristic == notifyCharacteristic) notifyCallback.e(packet);
        });
    }

    // The stack's callbacks may come on any thread: each is handed to the main Looper.
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt changed, int status, int newState) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (changed == gatt) changed.discoverServices();
                } else {
                    closed(changed, false, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt discovered, int status) {
            handler.post(() -> {
                if (discovered != gatt) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    discovered.disconnect();
                    closed(discovered, false, status);
                    return;
                }
                connected = true;
                connectCallback.d(device, discovered, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt target, BluetoothGattDescriptor descriptor, int status) {
            final e_2 callback = notifyCallback;
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.g();
                else callback.f(new BleException("notify descriptor write failed, status " + status));
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt target, BluetoothGattCharacteristic characteristic, int status) {
            final k callback = writeCallback;
            final byte[] data = written;
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.f(1, 1, data);
                else callback.e(new BleException("write failed, status " + status));
            });
        }

        // API 33 and later.
        @Override
        public void onCharacteristicChanged(BluetoothGatt target, BluetoothGattCharacteristic characteristic, byte[] value) {
            packet(characteristic, value);
        }

        // Before API 33 the value is read from the characteristic, at once: it changes with the next packet.
        @Override
        public void onCharacteristicChanged(BluetoothGatt target, BluetoothGattCharacteristic characteristic) {
            packet(characteristic, characteristic.getValue());
        }
    };
}
