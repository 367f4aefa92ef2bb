/*
 * Stand-in for the manager of the Bluetooth LE library the app was built with (not served). It
 * does the work on Android's own Bluetooth API: LE scan,
 * GATT connection by MAC with service discovery, notifications and writes; one connection at a
 * time. Every callback to the app is delivered on the main Looper.
 */
package com.clj.fastble;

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

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

    private ScanCallback scan;
    private Runnable scanEnd;

    private BluetoothGatt gatt;
    private BleDevice device;
    private boolean connected;
    private BleGattCallback connectCallback;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BleNotifyCallback notifyCallback;
    private BleWriteCallback writeCallback;
    private byte[] written;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the application that connections are made from. */
    public void init(Application app) {
        context = app;
    }

    // Log switch, reconnect count and interval, split size, connect and operation timeouts: this
    // stand-in makes one attempt per connect and writes each frame whole, so none is kept.
    public BleManager enableLog(boolean log) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int splitSize) {
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        return this;
    }

    public BleManager setOperateTimeout(long millis) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig rule) {
        scanRule = rule;
    }

    /** Whether Bluetooth is on. */
    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Turns Bluetooth on. */
    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.enable();
    }

    /** Whether the device with this MAC is connected (its services discovered). */
    public boolean isConnected(String mac) {
        return connected && device.getMac().equalsIgnoreCase(mac);
    }

    /**
     * Scans (after stopping any running scan) until the scan rule's time is up, reporting each
     * advertisement and then every device seen.
     */
    public void scan(final BleScanCallback callback) {
        cancelScan();
        final BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        final Map<String, BleDevice> seen = new LinkedHashMap<>();
        scan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice found = new BleDevice(result.getDevice(), result.getRssi());
                handler.post(() -> {
                    if (scan != this) return;
                    seen.put(found.getMac(), found);
                    callback.onScanning(found);
                });
            }
        };
        scanEnd = () -> {
            cancelScan();
            callback.onScanFinished(new ArrayList<>(seen.values()));
        };
        handler.post(() -> callback.onScanStarted(true));
        scanner.startScan(scan);
        handler.postDelayed(scanEnd, scanRule.scanTimeout);
    }

    /** Stops the scan, with no report. */
    public void cancelScan() {
        if (scan == null) return;
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) scanner.stopScan(scan);
        handler.removeCallbacks(scanEnd);
        scan = null;
    }

    /** Connects to the device with this MAC and discovers its services. */
    public void connect(String mac, BleGattCallback callback) {
        connectCallback = callback;
        device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), 0);
        connected = false;
        handler.post(callback::onStartConnect);
        gatt = device.getDevice().connectGatt(context, false, gattCallback);
    }

    /** Drops the connection (or the attempt); reported as an active disconnect. */
    public void disconnectAllDevice() {
        BluetoothGatt current = gatt;
        if (current == null) return;
        current.disconnect();
        closed(current, true, BluetoothGatt.GATT_SUCCESS);
    }

    /** Turns on notifications of a characteristic of the connected device. */
    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, notifyUuid);
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            handler.post(() -> callback.onNotifyFailure(new BleException("notify characteristic " + notifyUuid + " not available")));
            return;
        }
        notifyCharacteristic = characteristic;
        notifyCallback = callback;
        BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CONFIG);
        if (config == null) {
            handler.post(callback::onNotifySuccess);
            return;
        }
        boolean started;
        if (Build.VERSION.SDK_INT >= 33) {
            started = gatt.writeDescriptor(config, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == BluetoothGatt.GATT_SUCCESS;
        } else {
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            started = gatt.writeDescriptor(config);
        }
        if (!started) handler.post(() -> callback.onNotifyFailure(new BleException("notify descriptor write refused")));
    }

    /** Writes the bytes to a characteristic of the connected device, whole (the app asks for no split). */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split, BleWriteCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, writeUuid);
        if (characteristic == null) {
            handler.post(() -> callback.onWriteFailure(new BleException("write characteristic " + writeUuid + " not available")));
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
        if (!started) handler.post(() -> callback.onWriteFailure(new BleException("write refused")));
    }

    private BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    private BluetoothGattCharacteristic characteristic(BleDevice bleDevice, String serviceUuid, String uuid) {
        if (!connected || bleDevice == null || !isConnected(bleDevice.getMac()) || serviceUuid == null || uuid == null) return null;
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
        final BleGattCallback callback = connectCallback;
        connected = false;
        handler.post(() -> {
            if (wasConnected) callback.onDisConnected(active, endedDevice, ended, status);
            else callback.onConnectFail(endedDevice, new BleException("connection failed, status " + status));
        });
    }

    private void packet(BluetoothGattCharacteristic characteristic, byte[] value) {
        final byte[] packet = value.clone();
        handler.post(() -> {
            if (characteristic == notifyCharacteristic) notifyCallback.onCharacteristicChanged(packet);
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
                connectCallback.onConnectSuccess(device, discovered, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt target, BluetoothGattDescriptor descriptor, int status) {
            final BleNotifyCallback callback = notifyCallback;
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onNotifySuccess();
                else callback.onNotifyFailure(new BleException("notify descriptor write failed, status " + status));
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt target, BluetoothGattCharacteristic characteristic, int status) {
            final BleWriteCallback callback = writeCallback;
            final byte[] data = written;
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onWriteSuccess(1, 1, data);
                else callback.onWriteFailure(new BleException("write failed, status " + status));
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
