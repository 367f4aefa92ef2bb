/*
 * Runs a single BLE link through the FastBle library: scanning with name filtering and MAC
 * de-duplication, connecting, enabling notifications, and sending commands one at a time. All
 * state is static and shared by the callbacks and helpers. After a connect, onConnectSuccess
 * discovers UUIDs and enables notify. onNotifySuccess then queues the dispatcher's commands 300 ms
 * later. processWriteQueue sends the head command only when no reply is awaited. Notification
 * chunks build up in pendingBytes until a frame ends, and handleFullMessage parses it by the
 * command's notify code, posts an event and schedules the next send. The lists stay null until
 * init creates them.
 */
package app.ble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.text.TextUtils;

import app.ble.protocol.BleProtocolDispatcher;
import app.message.EventMessage;
import app.message.EventMessageList;
import app.util.EventBusUtils;
import app.util.Logger;
import app.util.debug.DebugLog;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.priletro.lib_ble.bean.BleBatteryBaoHuBean;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBatteryVoltageBean;
import com.priletro.lib_ble.bean.BleBean;
import com.priletro.lib_ble.bean.UUIDBean;
import com.priletro.lib_ble.bean.WriteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

public class BleManager {

    /**
     * Set in connect() before the link is up and cleared on failure or disconnect; while non-null
     * it blocks scanning and enables the timeout checks in isWriteReady.
     */
    public static BleBean connectedBean;//当前已连接的蓝牙

    /**
     * Set only in onConnectSuccess; writeBytes sends to this device.
     */
    public static BleDevice connectedDevice;//当前已连接的设备

    /**
     * Each entry is tested as a substring of the lowercased advertised name, so an entry
     * containing uppercase letters never matches.
     */
    public static String[] nameFilters;//过滤的蓝牙设备的名称

    public static boolean initialized = true;

    /**
     * True only between onNotifySuccess and a failure or disconnect; isWriteReady refuses to send
     * while false.
     */
    public static boolean notifyOpened;//发送数据时判断是否已打开广播

    /**
     * A Vector created in init; index 0 is sent next and is removed only after writeBytes has been
     * called for it.
     */
    public static List<WriteBean> writeQueue;//蓝牙数据写入队列

    /**
     * Non-null means a reply is awaited: processWriteQueue sends nothing else, and
     * handleFullMessage ignores frames while it is null.
     */
    public static WriteBean currentWrite;//当前正在等待回复的写入指令

    /**
     * Compared in isWriteReady to drop a command that has waited more than 6 s.
     */
    public static long writeTime;//当前指令的发送时间

    /**
     * Filled during the running scan, each MAC at most once, and cleared when a scan starts.
     */
    public static List<BleBean> scanResults;//所有搜索到的

    /**
     * Snapshot copied from scanResults when a scan finishes; onScanning checks against it before
     * posting 4097 events.
     */
    public static List<BleBean> foundDevices;//上次搜索结束时的结果

    /**
     * Set on connect and on each complete reply; 0 means it was never set, and isWriteReady then
     * skips its timeouts.
     */
    public static long lastActivityTime;

    /**
     * Comes from BleProtocolDispatcher.discoverUuids and is nulled on disconnect; enableNotify and
     * writeBytes read it without a null check.
     */
    public static UUIDBean uuidConfig;//UUID的配置信息

    /**
     * The latest parsed replies for codes 4102, 4103 and 4104.
     */
    public static BleBatteryBaseInfoBean batteryInfo;
    public static BleBatteryVoltageBean batteryVoltage;

    public static BleBatteryBaoHuBean batteryProtection;//保护参数

    //搜索蓝牙回调
    public static final BleScanCallback _scanCallback = new BleScanCallback() {
        @Override
        public void onScanStarted(boolean success) {
            BleLog.log("开始扫描");
            // Only the running list is cleared, so foundDevices still holds the previous scan for
            // the duplicate check below.
            getScanResults().clear();
        }

        @Override
        public void onScanning(final BleDevice bleDevice) {
            BleLog.log("搜索到一个设备-->" + bleDevice.getName() + "  " + bleDevice.getMac());
            // Devices with no name or with the literal name "NULL" are ignored.
            if (TextUtils.isEmpty(bleDevice.getName()) || "NULL".equals(bleDevice.getName()))
                return;

            final BleBean foundBean = new BleBean(bleDevice.getName(), bleDevice.getMac(), bleDevice.getRssi());
            // Names starting with "SPEN" are rejected before the filters are applied.
            if (foundBean.getName().startsWith("SPEN"))
                return;
            // A null or empty filter array accepts every name. Example: with filters {"bms"}, the
            // name "JBD-BMS" lowers to "jbd-bms", which contains "bms", so it is kept.
            if (getNameFilters() != null && getNameFilters().length != 0) {
                String foundName = foundBean.getName().toLowerCase();
                boolean nameContain = false;
                for (String item : getNameFilters()) {
                    if (foundName.contains(item))
                        nameContain = true;
                }

                if (!nameContain)
                    return;
            }
            // Before any scan has finished, the check runs against the current results, so each
            // MAC posts 4097 once. After that it runs against the last snapshot, so devices from
            // the previous scan are not posted again.
            List<BleBean> fList = getFoundDevices().size() == 0 ? getScanResults() : getFoundDevices();

            boolean mustAdd = true;
            for (BleBean item : fList) {
                if (item.getMac().equals(foundBean.getMac()))
                    mustAdd = false;
            }
            if (mustAdd) {
                //通知主页更新列表界面
                EventPoster.postMessage(new EventMessage(4097, foundBean));
            }


            // Only the first sighting of a MAC is stored, so its RSSI is the one kept.
            boolean insert = true;
            for (Object bean : getScanResults()) {
                if (((BleBean) bean).getMac().equals(foundBean.getMac())) {
                    insert = false;
                }
            }

            if (insert) {
                getScanResults().add(foundBean);
            }
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            // The finished scan replaces the snapshot, and the whole list is posted with code
            // 4098.
            getFoundDevices().clear();
            getFoundDevices().addAll(getScanResults());
            EventPoster.postResultList(new EventMessageList(4098, getScanResults()));
            BleLog.log("搜索停止-->" + getFoundDevices().size());
        }
    };

    //蓝牙连接回调
    public static final BleGattCallback _connectCallback = new BleGattCallback() {

        @Override
        public void onStartConnect() {
            DebugLog.log("FastBle--->连接蓝牙-->开始连接");
            // Drops any command and partial frame from an earlier link, so a new reply is not
            // matched to them.
            setCurrentWrite(null);
            setPendingBytes(null);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            DebugLog.log("FastBle--->连接蓝牙-->code--> " + status);
            setConnectedDevice(bleDevice);
            // Must come before enableNotifyAfterConnect, because enableNotify reads uuidConfig.
            setUuidConfig(BleProtocolDispatcher.discoverUuids(gatt));
            enableNotifyAfterConnect(bleDevice);
            EventPoster.postMessage(new EventMessage(4099));
            BleLog.log("连接成功1-->" + getUuidConfig().toString());
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {

            DebugLog.log("FastBle--->连接蓝牙-->连接失败");
            // The queue and the notify flag are left unchanged here; onDisConnected is the
            // callback that empties them.
            setConnectedBean(null);
            setConnectedDevice(null);
            setCurrentWrite(null);
            EventPoster.postMessage(new EventMessage(4100));
            BleLog.log("连接失败");
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            DebugLog.log("FastBle--->监听蓝牙-->连接断开-->" + isActiveDisConnected);
            // Posted before the MAC check below, so a late disconnect from a replaced link is
            // still reported.
            EventPoster.postMessage(new EventMessage(4101));
            // A late report of a link the app has already replaced leaves the new one's state alone.
            if (getConnectedBean() != null && !getConnectedBean().getMac().equals(device.getMac()))
                return;
            // Full teardown, so the next connection starts with an empty queue, no awaited reply,
            // no partial frame and no battery data.
            setConnectedBean(null);
            setConnectedDevice(null);
            setNotifyOpened(false);
            setUuidConfig(null);
            setCurrentWrite(null);
            setBatteryInfo(null);
            setBatteryVoltage(null);
            setPendingBytes(null);
            setCurrentWrite(null);
            getWriteQueue().clear();

            BleLog.log("断开连接");

        }
    };


    /**
     * Only logs the MTU outcome; no state changes.
     */
    public static BleMtuChangedCallback mtuCallback = new BleMtuChangedCallback() {

        @Override
        public void onMtuChanged(int mtu) {
            DebugLog.log("--->设置MTU成功-->" + mtu);

        }

        @Override
        public void onSetMTUFailure(BleException exception) {
            DebugLog.log("--->设置MTU失败-->" + exception.toString());

        }
    };

    //蓝牙广播回调
    public static final BleNotifyCallback _notifyCallback = new BleNotifyCallback() {

        @Override
        public void onNotifySuccess() {
            DebugLog.log("FastBle ---> 开始打开广播--> 成功");
            // The Handler created below binds to the calling thread's Looper. The shared command
            // list is queued 300 ms after notify opens.
            setNotifyOpened(true);
            //打开广播后，延迟发送保存的指令
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    enqueueSavedWrites();
                }
            }, 300);

        }

        @Override
        public void onNotifyFailure(BleException exception) {
            DebugLog.log("FastBle ---> 开始打开广播--> 失败-->" + exception.toString());
            // Without notifications no reply could ever complete a command, so the link is
            // dropped.
            setNotifyOpened(false);
            disconnect();
        }

        @Override
        public void onCharacteristicChanged(byte[] value) {
            //先拿到当前收到的数据
            BleLog.log("接受消息-->" + c.j.a.a.l.c_2.a(value));
            // The first chunk is stored as received. Each later chunk grows the buffer and is
            // copied onto its end. Example: 20 bytes pending plus a 7-byte chunk gives 27 bytes,
            // with the new ones at indexes 20 to 26.
            if (getPendingBytes() == null) {
                setPendingBytes(value);
            } else {
                int pendingLength = getPendingBytes().length;
                setPendingBytes(Arrays.copyOf(getPendingBytes(), pendingLength + value.length));
                System.arraycopy(value, 0, getPendingBytes(), pendingLength, value.length);
            }


            // The buffer is not cleared here. handleFullMessage clears it only when a command is
            // awaited; otherwise writeBytes clears it before the next send.
            if (BleProtocolDispatcher.isFrameEnd(getPendingBytes(), value)) {
                handleFullMessage(c.j.a.a.l.c_2.a(getPendingBytes()));
                DebugLog.log("FastBle-->notify-->value-->1-->" + c.j.a.a.l.c_2.a(value));
            } else {
                BleLog.log("接受消息-->拼接--> 未结束");

            }

        }
    };

    /**
     * Holds the notification chunks of the frame that is still arriving.
     */
    public static byte[] pendingBytes = null;

    /**
     * Created when the class first loads, so it uses the Looper of that thread.
     */
    public static Handler handler = new Handler();
    /**
     * Posted 300 ms after each complete reply, to send the next queued command.
     */
    public static Runnable writeRunnable = new Runnable() {
        @Override
        public void run() {
            processWriteQueue();
        }
    };

    //发送蓝牙指令的结果回调
    public static final BleWriteCallback _writeCallback = new BleWriteCallback() {
        // Both methods only log. A failed write leaves currentWrite set, so the queue waits until
        // isWriteReady's 6 s rule clears it.
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrote) {
            DebugLog.log("writeBase--->写入数据-->成功--> ");
        }

        @Override
        public void onWriteFailure(BleException exception) {
            DebugLog.log("writeBase--->写入数据-->失败--> " + exception.toString());
        }
    };


    /**
     * 初始化蓝牙配置信息
     */
    public static void init(Application context) {
        // Allows one reconnect attempt after 10 s, with a 20 s connect timeout and a 15 s
        // operation timeout; scans stop after 38 s.
        com.clj.fastble.BleManager.getInstance().init(context);
        com.clj.fastble.BleManager.getInstance().enableLog(false)
                .setReConnectCount(1, 10000)
                .setSplitWriteNum(20)
                .setConnectOverTime(20000)
                .setOperateTimeout(15000);

        UUID service_uuid = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
        UUID server_uuid = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
        UUID server_uuid2 = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(38 * 1000)
                .build();
        com.clj.fastble.BleManager.getInstance().initScanRule(scanRuleConfig);
        // The collections exist only from here on; methods that use them throw
        // NullPointerException if called before init.
        writeQueue = new Vector<>();
        foundDevices = new ArrayList<>();
        scanResults = new ArrayList<>();
        connectedBean = null;
        connectedDevice = null;
        initialized = true;
        notifyOpened = false;
        DebugLog.log("--->初始化---");
    }

    public static boolean isConnected(String mac) {
        return com.clj.fastble.BleManager.getInstance().isConnected(mac);
    }

    public static void reset() {
        // Drops the awaited command, the partial frame and all queued writes, then queues the
        // dispatcher's command list again and tries to send its first entry at once.
        currentWrite = null;
        pendingBytes = null;
        writeQueue.clear();
        enqueueSavedWrites();
    }

    /**
     * 蓝牙连接成功之后打开广播数据
     */
    public static void enableNotify(BleDevice bleDevice) {
        // Requires uuidConfig to be set, which onConnectSuccess does just before calling this.
        DebugLog.log("--->开始打开广播-->" + bleDevice.getKey() + "--->" +
                uuidConfig.getServiceUUID() + "--->" +
                uuidConfig.getNotifyCharaUUID()
        );
        com.clj.fastble.BleManager.getInstance().notify(
                bleDevice,
                uuidConfig.getServiceUUID(), //service UUID
                uuidConfig.getNotifyCharaUUID(), // notify characteristic UUID
                _notifyCallback);
    }

    public static void updateTimestamp() {
        lastActivityTime = System.currentTimeMillis();
    }

    /**
     * 开始蓝牙搜索
     */
    public static void startScan() {
        // Refused while a device is selected or notifications are open.
        if (!canScan()) {
            DebugLog.log("--->不满足搜索条件--->01");
            return;

        }
        DebugLog.log("--->开始扫描");
        // If Bluetooth is off, this only asks to enable it and returns, so the caller must call
        // startScan again.
        if (!com.clj.fastble.BleManager.getInstance().isBlueEnable()) {
            com.clj.fastble.BleManager.getInstance().enableBluetooth();
            return;
        }
        Logger.logDebug("--->扫描-->");
        com.clj.fastble.BleManager.getInstance().scan(_scanCallback);
    }

    /**
     * 在搜索界面点击搜索
     */
    public static void rescan() {
        // Unlike startScan, this skips canScan and the Bluetooth check. Clearing both lists makes
        // every device post 4097 again.
        stopScan();
        scanResults.clear();
        foundDevices.clear();
        Logger.logDebug("--->扫描-->searchIndex--> " + scanResults.size());
        com.clj.fastble.BleManager.getInstance().scan(_scanCallback);
    }

    /**
     * 停止蓝牙搜索
     */
    public static void stopScan() {
        com.clj.fastble.BleManager.getInstance().cancelScan();
    }


    /**
     * 处理完整或者最终的蓝牙指令
     */
    public static void handleFullMessage(String message) {
        BleLog.log("接受消息-->完整-->" + message);
        // A frame that arrives with no command awaited is dropped, and pendingBytes stays as it
        // is.
        if (currentWrite == null)
            return;

        EventMessage eventMessage = null;
        int notifyCode = currentWrite.getNotifyCode();
        // Base info is merged with the connection's name and MAC, and with the voltage extremes if
        // a voltage reply came earlier.
        if (notifyCode == 4102) {//基本信息读取
            batteryInfo = BleProtocolDispatcher.parseBaseInfo(message);
            fillBatteryInfo();
            eventMessage = new EventMessage(notifyCode, batteryInfo);
        } else if (notifyCode == 4103) {//电压

            // A voltage reply must start with "dd0400". If it doesn't, no event is posted, but the
            // command still completes below.
            if (message.toLowerCase().startsWith("dd0400")) {
                batteryVoltage = BleProtocolDispatcher.parseVoltage(message);
                eventMessage = new EventMessage(notifyCode, batteryVoltage);
            }
        } else if (notifyCode == 4104) {//参数
            batteryProtection = BleProtocolDispatcher.parseBaoHu(message);
            eventMessage = new EventMessage(notifyCode, batteryProtection);
        } else {
            eventMessage = new EventMessage(notifyCode, message);
        }

        //通知指令结果
        if (eventMessage != null) {
            EventPoster.postMessage(eventMessage);
        }
        // Frees the queue for the next command 300 ms later, and refreshes lastActivityTime, which
        // restarts both timeout windows.
        pendingBytes = null;
        currentWrite = null;
        handler.postDelayed(writeRunnable, 300);
        updateTimestamp();

    }

    public static void processWriteQueue() {

        //没有打开广播不发送数据
        if (!isWriteReady())
            return;

        /*
        如果当前正在等待设备回应，不发送下一条
        如果写入队列为空，则不处理
         */
        BleLog.log("write-->" + writeQueue.size());
        // Only the head entry is sent, and only when no reply is awaited. writeTime is stamped for
        // the 6 s rule.
        if (writeQueue.size() > 0 && currentWrite == null) {
            currentWrite = writeQueue.get(0);
            writeTime = System.currentTimeMillis();
            BleLog.log("write-->" + currentWrite.getWriteData());
            byte[] writeData = currentWrite.getWriteDataOnByte();
            writeBytes(writeData);
            writeQueue.remove(0);
        }


    }

    public static void writeBytes(byte[] writeData) {
        DebugLog.log("writeBase--->写入数据--> " + c.j.a.a.l.c_2.a(writeData));
        // Skips the write only when notify is open but no device is selected; in every other case
        // it writes.
        if (notifyOpened && connectedBean == null) {
            DebugLog.log("writeBase--->写入数据-->失败--> " + notifyOpened + " - " + (connectedBean == null));
            return;
        }

        // Cleared so stale chunks cannot prefix the reply to this command.
        pendingBytes = null;
        // The false argument turns off FastBle's packet splitting, so the 20-byte split size from
        // init does not apply here.
        com.clj.fastble.BleManager.getInstance().write(
                connectedDevice,
                uuidConfig.getServiceUUID(),
                uuidConfig.getWriteCharaUUID(),
                writeData,
                false,
                _writeCallback);

    }

    /**
     * Returns the raw list, which is why onScanning casts its elements.
     */
    public static List getScanResults() {
        return scanResults;
    }

    public static String[] getNameFilters() {
        return nameFilters;
    }

    public static BleBatteryBaseInfoBean getBatteryInfo() {
        return batteryInfo;
    }

    /**
     * This and the other setters return the value they store.
     */
    public static BleBatteryVoltageBean setBatteryVoltage(BleBatteryVoltageBean batteryVoltage) {
        BleManager.batteryVoltage = batteryVoltage;
        return batteryVoltage;
    }

    public static BleBatteryBaseInfoBean setBatteryInfo(BleBatteryBaseInfoBean batteryInfo) {
        BleManager.batteryInfo = batteryInfo;
        return batteryInfo;
    }

    public static List getWriteQueue() {
        return writeQueue;
    }

    public static List getFoundDevices() {
        return foundDevices;
    }

    public static WriteBean setCurrentWrite(WriteBean currentWrite) {
        BleManager.currentWrite = currentWrite;
        return currentWrite;
    }

    public static byte[] getPendingBytes() {
        return pendingBytes;
    }

    public static byte[] setPendingBytes(byte[] pendingBytes) {
        BleManager.pendingBytes = pendingBytes;
        return pendingBytes;
    }

    public static BleBean getConnectedBean() {
        return connectedBean;
    }

    public static BleBean setConnectedBean(BleBean connectedBean) {
        BleManager.connectedBean = connectedBean;
        return connectedBean;
    }

    public static BleDevice setConnectedDevice(BleDevice connectedDevice) {
        BleManager.connectedDevice = connectedDevice;
        return connectedDevice;
    }

    public static UUIDBean getUuidConfig() {
        return uuidConfig;
    }

    public static UUIDBean setUuidConfig(UUIDBean uuidConfig) {
        BleManager.uuidConfig = uuidConfig;
        return uuidConfig;
    }

    public static void enableNotifyAfterConnect(BleDevice bleDevice) {
        enableNotify(bleDevice);


    }

    public static boolean setNotifyOpened(boolean notifyOpened) {
        BleManager.notifyOpened = notifyOpened;
        return notifyOpened;
    }

    /**
     * 填充电池基本信息
     */
    public static void fillBatteryInfo() {

        // If connectedBean is null, the first setter throws, nothing is filled in, and the
        // exception is only printed.
        try {
            if (batteryInfo != null) {
                batteryInfo.setName(connectedBean.getName());
                batteryInfo.setMac(connectedBean.getMac());
                if (batteryVoltage != null) {
                    batteryInfo.setMaxV(batteryVoltage.getMaxV());
                    batteryInfo.setMinV(batteryVoltage.getMinV());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 队列中添加要写入的指令
     */
    public static void enqueueSavedWrites() {
        // Called after notify opens and from reset; the command list comes from
        // BleProtocolDispatcher.
        List<WriteBean> writeBeans = BleProtocolDispatcher.getWriteCommands();
        enqueueWrites(writeBeans);

    }

    /**
     * 写入多条指令
     *
     * @param writeBeans
     */
    public static void enqueueWrites(List<WriteBean> writeBeans) {
        // A null list is ignored; otherwise all commands are appended and the head is tried at
        // once.
        if (writeBeans == null)
            return;
        BleManager.writeQueue.addAll(writeBeans);
        processWriteQueue();
    }

    public static void enqueueWrite(WriteBean... writeBeans) {
        // An empty or null argument list is ignored; the commands are appended in order, then the
        // head is tried.
        if (writeBeans == null || writeBeans.length <= 0)
            return;

        for (WriteBean writeBean : writeBeans) {
            BleManager.writeQueue.add(writeBean);

        }
        processWriteQueue();

    }

    /**
     * 判断当前是否可以搜索蓝牙设备
     */
    public static boolean canScan() {
        // Scanning is allowed only with no device selected and notifications closed.
        if (getConnectedBean() != null)
            return false;
        return !BleManager.notifyOpened;
    }

    /**
     * 是否可以写入数据  - 判断核心
     */
    public static boolean isWriteReady() {
        // With notify open but no device selected, the timeout checks are skipped and writes are
        // allowed.
        if (!notifyOpened) {
            return false;
        }
        if (getConnectedBean() != null) {
            // Example: activity 8 s ago and the write sent 7 s ago, so the command is cleared and
            // the call returns true, letting the next head be sent.
            if (lastActivityTime == 0) {
                return true;
            }

            // From 6 to 15 s without activity, a command waiting over 6 s since it was sent is
            // dropped so the queue can move on. At exactly 6000 or 15000 ms neither branch applies.
            if (System.currentTimeMillis() - lastActivityTime > 6000 && System.currentTimeMillis() - lastActivityTime < 15000
                    && System.currentTimeMillis() - writeTime > 6000) {
                //超过6秒未收到回复则清除当前等待的指令
                setPendingBytes(null);
                setCurrentWrite(null);
            }
            // Idle for more than 15 s, even with no command pending, the link is dropped and
            // writing is refused.
            if (System.currentTimeMillis() - lastActivityTime > 15000) {
                disconnect();
                setNotifyOpened(false);

                return false;
            }
        }

        return true;
    }

    /**
     * 蓝牙连接
     *
     * @param bean
     */
    public static void connect(BleBean bean, boolean autoConnect) {
        Logger.logDebug("通过mac地址连接蓝牙设备-->" + bean.getMac());
        //如果已经有连接，先把那个连接给断开
        if (getConnectedBean() != null) {
            disconnect();
        }

        //断开之后再连接新的
        String bleId = bean.getMac();
        // Stamped before connecting, so the 6 s and 15 s windows start fresh.
        updateTimestamp();
        // Selected before the link is up, so canScan refuses scans and onDisConnected compares
        // against the new MAC.
        BleManager.setConnectedBean(bean);
        // autoConnect only decides whether a running scan is stopped first.
        if (autoConnect)
            stopScan();
        DebugLog.log("--->开始连接蓝牙-->" + " " + bleId);
        com.clj.fastble.BleManager.getInstance().connect(bleId, _connectCallback);
    }

    /**
     * 蓝牙断开连接
     */
    public static void disconnect() {


        // Disconnects every device FastBle holds. Only connectedBean is cleared here; the rest
        // waits for onDisConnected.
        com.clj.fastble.BleManager.getInstance().disconnectAllDevice();
        setConnectedBean(null);//断开连接之后将  connectedBean  制空

        EventBusUtils.post(new app.event.EventMessage(65541));


    }

    public static BleBatteryBaoHuBean getBatteryProtection() {
        return batteryProtection;
    }


}
