/*
 * Robolectric tests of BleManager's static state. Each test resets the shared statics, registers
 * on the default EventBus and records every posted code and payload in order. It then drives
 * BleManager through its notify and scan callbacks or a real connect, and checks what was posted
 * and what the statics hold. Timeouts are tested by moving lastActivityTime and writeTime into the
 * past with inactiveFor, and delays by advancing time with AppHarness.idle.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import app.ble.protocol.BleProtocolDispatcher;
import app.message.EventMessage;
import app.message.EventMessageList;

import c.j.a.a.l.c_2;

import com.clj.fastble.data.BleDevice;
import com.priletro.app_bly.AppHarness;
import com.priletro.app_bly.AppTestRunner;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBean;
import com.priletro.lib_ble.bean.UUIDBean;
import com.priletro.lib_ble.bean.WriteBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.battery.BatteryStandIn;

/** BleManager's rules: the write queue, the 6 s and 15 s windows, scanning and the scan filters. */
@RunWith(AppTestRunner.class)
public class BleManagerRulesTest {

    /**
     * The address of the bean set up by hand, which the decoded info must carry.
     */
    static final String MAC = "A4:C1:38:12:34:56";
    /**
     * Parallel lists: payloads at index i holds the data of the event whose code is at index i.
     */
    final List<Integer> codes = new ArrayList<>();
    final List<Object> payloads = new ArrayList<>();

    /**
     * The default posting thread mode delivers on the caller's thread, so an event is recorded
     * before the call that caused it returns.
     */
    @Subscribe
    public void on(EventMessage message) {
        codes.add(message.code);
        payloads.add(message.data);
    }

    @Subscribe
    public void on(EventMessageList message) {
        codes.add(message.code);
        payloads.add(message.data);
    }

    @Before
    public void setUp() {
        new AppHarness();
        BleManager.init(RuntimeEnvironment.getApplication());
        // BleManager's fields are static and outlive each test, so every field a test relies on is
        // reset here.
        BleManager.nameFilters = null;
        BleManager.currentWrite = null;
        BleManager.pendingBytes = null;
        BleManager.lastActivityTime = 0;
        // Type 1 is the protocol whose command list holds three reads.
        BleProtocolDispatcher.protocolType = 1;
        // Cleared so that BleBean.getName returns radio names, as the BMS-Demo assertion expects.
        ChangeNameCache.cachedNames.clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered so that later tests' events are not recorded into this instance.
        EventBus.getDefault().unregister(this);
        BleManager.nameFilters = null;
    }

    @Test
    public void oneCommandInFlightNextAfterReply() {
        // A link set up by hand, with a bean, a UUID set and open notifications but no real
        // connect.
        BleManager.connectedBean = new BleBean("BMS-Demo", MAC, -61);
        BleManager.uuidConfig = new UUIDBean();
        BleManager.notifyOpened = true;
        // lastActivityTime 0 (no activity recorded yet): ages ago, yet nothing is dropped.
        BleManager._notifyCallback.onCharacteristicChanged(c_2.c("DD2800021388FF6377"));
        assertTrue("a reply with nothing awaiting it", codes.isEmpty());

        // The reads carry codes 4102, 4103 and 4104, and only the first goes out.
        BleManager.enqueueWrites(BleProtocolDispatcher.getWriteCommands());
        BleManager.processWriteQueue();
        assertEquals(4102, BleManager.currentWrite.getNotifyCode());
        assertEquals(2, BleManager.writeQueue.size());
        // The stand-in battery's base info, in a 20-byte and a 14-byte packet.
        byte[] reply = c_2.c("DD03001B052CFF15109A1388000C2EAC00000000000010550304020BA00BB0FAA177");
        // The first packet alone is not a whole frame, so nothing is posted yet.
        BleManager._notifyCallback.onCharacteristicChanged(Arrays.copyOf(reply, 20));
        assertTrue(codes.isEmpty());
        BleManager._notifyCallback.onCharacteristicChanged(Arrays.copyOfRange(reply, 20, 34));
        assertEquals(Arrays.asList(4102), codes);
        BleBatteryBaseInfoBean info = (BleBatteryBaseInfoBean) payloads.get(0);
        assertEquals("13.2", info.getTotalV());
        // Name and MAC come from connectedBean, not from the frame.
        assertEquals("BMS-Demo", info.getName());
        assertEquals(MAC, info.getMac());
        assertNull(BleManager.currentWrite);
        // The next send waits 300 ms: after 299 nothing is in flight, and one more millisecond
        // sends the 4103 read.
        AppHarness.idle(299);
        assertNull(BleManager.currentWrite);
        AppHarness.idle(1);
        assertEquals(4103, BleManager.currentWrite.getNotifyCode());
        assertEquals(1, BleManager.writeQueue.size());
        // An error reply to the voltage read posts nothing but completes the command.
        BleManager._notifyCallback.onCharacteristicChanged(c_2.c("DD048000FF8077"));
        assertEquals(1, codes.size());
        assertNull(BleManager.currentWrite);
    }

    @Test
    public void dropAfter6sDisconnectAfter15s() {
        BatteryStandIn battery = AppHarness.battery();
        assertTrue(BleManager.canScan());
        BleManager.connect(new BleBean(battery.name, battery.mac, battery.rssi), false);
        // 1.5 s of simulated time is enough for 4104, the last read's code, to be posted.
        AppHarness.idle(1500);
        assertTrue(codes.contains(4104));
        assertFalse(BleManager.canScan());

        battery.setOutOfReach(true);
        WriteBean first = new WriteBean("DDA52800FFD877", 258), second = new WriteBean("DDA52900FFD777", 259);
        // After a quiet spell, a command just sent is not dropped for the next one.
        inactiveFor(7000);
        // Nothing is in flight, so this write goes out at once.
        BleManager.enqueueWrite(first);
        BleManager.enqueueWrite(second, new WriteBean("DDA50300FFFD77", 4102));
        assertSame(first, BleManager.currentWrite);
        inactiveFor(5000);
        // 5 s since the send is under 6 s, so first stays in flight.
        BleManager.processWriteQueue();
        assertSame(first, BleManager.currentWrite);
        inactiveFor(7000);
        // At 7 s first is dropped without a reply, second goes out, and the 4102 read stays
        // queued.
        BleManager.processWriteQueue();
        assertSame(second, BleManager.currentWrite);
        assertEquals(1, BleManager.writeQueue.size());

        inactiveFor(14000);
        assertTrue(BleManager.isWriteReady());
        inactiveFor(16000);
        // At 16 s without activity the write check fails; 10 ms later 4101 has been posted and
        // every per-link field is cleared.
        assertFalse(BleManager.isWriteReady());
        AppHarness.idle(10);
        assertEquals(4101, (int) codes.get(codes.size() - 1));
        assertNull(BleManager.connectedBean);
        assertNull(BleManager.connectedDevice);
        assertNull(BleManager.uuidConfig);
        assertNull(BleManager.currentWrite);
        assertNull(BleManager.batteryInfo);
        assertFalse(BleManager.notifyOpened);
        assertTrue(BleManager.writeQueue.isEmpty());
        assertTrue(BleManager.canScan());
        // canScan depends on notifyOpened as well, so this flag alone blocks scanning even without
        // a link.
        BleManager.notifyOpened = true;
        assertFalse(BleManager.canScan());
    }

    @Test
    public void oldLinksLateEndLeavesTheNextConnectionWorking() {
        BatteryStandIn battery = AppHarness.battery();
        BatteryStandIn other = new BatteryStandIn("BMS-Two", "A4:C1:38:00:00:02", -50).putInRange();
        // Switches devices while the first link is up; the first link's end during the next 1.5 s
        // must not undo the new connection.
        BleManager.connect(new BleBean(battery.name, battery.mac, battery.rssi), false);
        AppHarness.idle(1500);
        BleManager.connect(new BleBean(other.name, other.mac, other.rssi), false);
        // Cleared so that only the second connection's events are checked.
        codes.clear();
        AppHarness.idle(1500);
        assertEquals(other.mac, BleManager.getConnectedBean().getMac());
        assertTrue(codes.contains(4104));
    }

    @Test
    public void scanFiltersAndNewDevices() {
        BleManager._scanCallback.onScanStarted(true);
        for (String[] seen : new String[][]{{"BMS-Demo", "AA:00:00:00:00:01"}, {"BMS-Demo", "AA:00:00:00:00:01"},
                {"Other", "AA:00:00:00:00:02"}, {"SPEN-bms", "AA:00:00:00:00:03"}, {"", "AA:00:00:00:00:04"},
                {"NULL", "AA:00:00:00:00:05"}})
            BleManager._scanCallback.onScanning(device(seen[0], seen[1]));
        BleManager._scanCallback.onScanFinished(null);
        // One 4097 per new device, then 4098 with the list: the repeated 01 counts once, and
        // SPEN-bms, the empty name and NULL are left out even without filters.
        assertEquals(Arrays.asList(4097, 4097, 4098), codes);
        assertEquals("AA:00:00:00:00:02", ((BleBean) payloads.get(1)).getMac());
        assertEquals(2, ((List<?>) payloads.get(2)).size());

        // Next scan: only devices missing from the last one are new; filters match the lowercased name.
        codes.clear();
        payloads.clear();
        BleManager.nameFilters = new String[]{"bms", "BAT"};
        BleManager._scanCallback.onScanStarted(true);
        for (String[] seen : new String[][]{{"BMS-Demo", "AA:00:00:00:00:01"}, {"Battery", "AA:00:00:00:00:06"},
                {"Other", "AA:00:00:00:00:02"}, {"my-bms", "AA:00:00:00:00:07"}})
            BleManager._scanCallback.onScanning(device(seen[0], seen[1]));
        BleManager._scanCallback.onScanFinished(null);
        // Only 07 is new: 01 was in the last list, the lowercased "battery" does not contain the
        // uppercase BAT, and Other matches neither filter.
        assertEquals(Arrays.asList(4097, 4098), codes);
        assertEquals("AA:00:00:00:00:07", ((BleBean) payloads.get(0)).getMac());
        List<?> found = (List<?>) payloads.get(1);
        assertEquals(2, found.size());
        assertEquals("AA:00:00:00:00:01", ((BleBean) found.get(0)).getMac());
        assertEquals(found, BleManager.foundDevices);
    }

    /**
     * A scan result built on a Robolectric shadow device that carries the name, at -70 dBm.
     */
    static BleDevice device(String name, String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return new BleDevice(device, -70);
    }

    /** BleManager reads the wall clock, so its last activity and last send are moved back instead. */
    static void inactiveFor(long millis) {
        // Both are set to the same moment, so the idle age and the in-flight age are equal.
        BleManager.lastActivityTime = BleManager.writeTime = System.currentTimeMillis() - millis;
    }
}
