/*
 * Drives the app from launch through scanning, connecting, reading, the detail page and renaming,
 * starting each test from a fresh AppHarness and a battery in range. setUp clears static fields of
 * BleManager, BleProtocolDispatcher, IndexAct and ChangeNameCache, so no test depends on a
 * connection, readings, a pending exit or cached names left by an earlier one. Timing comes from
 * idle advancing the looper: scans list devices within 1500 ms and a connect completes within
 * about 1000 ms. The service's later reads are reached by idling in steps of several seconds.
 */
package com.priletro.app_bly;

import static com.priletro.app_bly.AppHarness.fragment;
import static com.priletro.app_bly.AppHarness.idle;
import static com.priletro.app_bly.AppHarness.row;
import static com.priletro.app_bly.AppHarness.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.BleConstants;
import app.ble.BleManager;
import app.ble.ChangeNameCache;
import app.ble.protocol.BleProtocolDispatcher;
import app.lib.base.common.SpUtils;

import com.priletro.app_bly.view.MainActivity;
import com.priletro.app_bly.view.activity.IndexAct;
import com.priletro.app_bly.view.fragment.FmBleConnect;
import com.priletro.app_bly.view.fragment.FmBleDetail;
import com.priletro.app_bly.view.widget.BleView;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBean;
import com.priletro.lib_ble.bean.ChangeNameBean;
import com.priletro.lib_ble.bean.WriteBean;
import com.priletro.lib_pullalive.JobAliveService;

import io.objectbox.Box;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.battery.BatteryStandIn;

/** Launch, service, tabs, device list, connection, reading, detail and rename. */
@RunWith(AppTestRunner.class)
public class ConnectJobsTest {
    /**
     * Same MAC as AppHarness.battery(), so the assertions on it refer to that device.
     */
    static final String MAC = "A4:C1:38:12:34:56";
    AppHarness harness;
    BatteryStandIn battery;

    @Before
    public void setUp() {
        harness = new AppHarness();
        battery = AppHarness.battery();
        // These fields are set before every test, so each test starts from the same protocol type,
        // no readings, no pending exit and an empty name cache.
        BleProtocolDispatcher.protocolType = 1;
        BleManager.batteryInfo = null;
        BleManager.batteryVoltage = null;
        BleManager.batteryProtection = null;
        IndexAct.exitPending = false;
        ChangeNameCache.cachedNames.clear();
    }

    @After
    public void tearDown() {
        harness.finishAll();
        // Runs callbacks posted during the teardown before the next test starts.
        idle(10);
    }

    /**
     * Uses the app's own BoxStore, so entities put here are the ones the app reads on launch.
     */
    static <T> Box<T> box(Class<T> type) {
        return MyApp.getInstance().getBoxStore().boxFor(type);
    }

    static BleView bleRow(RecyclerView list, int position) {
        return (BleView) row(list, position);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Sends only the key-down to IndexAct.onKeyDown, where the back handling under test lives; no
     * key-up follows.
     */
    static void back(IndexAct index) {
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Clicks the navigation child at that index, then idles so the tab change, or the toast
     * refusing it, is processed.
     */
    static void tapTab(IndexAct index, int tab) {
        index.mNavigation.navigationGroup.getChildAt(tab).performClick();
        idle(10);
    }

    @Test
    public void launchDropsLinkLoadsKeysAndNamesThenOpensMainScreen() {
        // A link is opened before the splash starts, so the test can see the splash drop it.
        BleManager.init(harness.app);
        BleManager.connect(new BleBean("BMS-Demo", MAC, -61), false);
        idle(500);
        assertTrue(BleManager.isConnected(MAC));
        SpUtils.edit().put("name", "saved-name").put("mac", "saved-mac").apply();
        box(ChangeNameBean.class).put(new ChangeNameBean(MAC, "Boat"));

        long started = SystemClock.uptimeMillis();
        MainActivity splash = harness.start(MainActivity.class, null);
        // These checks run right after setup, before any idling. The splash drops the link and
        // loads the saved name, MAC and stored rename during its own setup.
        assertNull(BleManager.getConnectedBean());
        assertFalse(BleManager.isConnected(MAC));
        assertEquals("saved-name", BleConstants.savedName);
        assertEquals("saved-mac", BleConstants.savedMac);
        assertEquals("Boat", ChangeNameCache.getDisplayName(MAC, "BMS-Demo"));
        // Ends the idle 2490 ms after started, whatever clock time setup used: if setup took 100
        // ms, the idle runs 2390 ms. At that point nothing is started yet and the splash is not
        // finishing.
        idle(started + 2490 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idle(20);
        assertEquals(IndexAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantInitsBleBindsServiceWhoseFirstTickScansAndQueuesReads() {
        // Both lists are nulled first, so their contents below can only come from the service's
        // first tick.
        BleManager.writeQueue = null;
        BleManager.scanResults = null;
        IndexAct index = harness.launch();
        idle(10);
        assertNotNull(index.bleBinder);
        assertEquals(MAC, ((BleBean) BleManager.getScanResults().get(0)).getMac());
        List<WriteBean> queue = BleManager.writeQueue;
        assertEquals(3, queue.size());
        // The three queued reads carry notify codes 4102, 4103 and 4104, in queue order.
        for (int i = 0; i < 3; i++) assertEquals(4102 + i, queue.get(i).getNotifyCode());
        // Launch also leaves a periodic job pending for JobAliveService, looked up by its JOB_ID.
        JobScheduler scheduler = (JobScheduler) index.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(JobAliveService.JOB_ID);
        assertEquals(JobAliveService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
    }

    @Test
    public void tabsLockedUntilConnectedBackReturnsThenPressAgainExits() {
        IndexAct index = harness.launch();
        idle(1500);
        assertEquals(4, index.pagerAdapter.getCount());
        for (int tab = 1; tab < 4; tab++) {
            // Reset so each pass sees its own toast, not one left from the previous tab.
            ShadowToast.reset();
            tapTab(index, tab);
            assertEquals(index.getString(R.string.str_t_connect), ShadowToast.getTextOfLatestToast());
            assertEquals(0, index.mViewPager.getCurrentItem());
            assertEquals(0, index.mNavigation.checkIndex);
        }
        // After connecting, tab 3 opens. The first back returns the pager to 0, the second only
        // shows the exit toast, and the third finishes IndexAct.
        tapRow(fragment(index, FmBleConnect.class).mRecy, 0);
        idle(2000);
        tapTab(index, 3);
        assertEquals(3, index.mViewPager.getCurrentItem());
        back(index);
        assertEquals(0, index.mViewPager.getCurrentItem());
        assertFalse(index.isFinishing());
        back(index);
        assertEquals("Press again to exit the application", ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());
        back(index);
        assertTrue(index.isFinishing());
    }

    @Test
    public void listStrongestFirstFiltersNamesShowsRenamesAndRescans() {
        // The rename is saved for the second MAC before launch, so the list shows Shed instead of
        // the advertised BMS-Near.
        ChangeNameCache.saveName(box(ChangeNameBean.class), new ChangeNameBean("A4:C1:38:00:00:02", "Shed"));
        // Advertised after the battery (-61 dBm) but stronger, so listed first.
        new BatteryStandIn("BMS-Near", "A4:C1:38:00:00:02", -50).putInRange();
        // SPEN-1 and the unnamed device are stronger than both listed devices, yet the list holds
        // only two rows, so both are left out.
        new BatteryStandIn("SPEN-1", "A4:C1:38:00:00:03", -40).putInRange();
        new BatteryStandIn(null, "A4:C1:38:00:00:04", -40).putInRange();
        IndexAct index = harness.launch();
        idle(1500);
        FmBleConnect list = fragment(index, FmBleConnect.class);
        assertEquals(2, list.mRecy.getAdapter().getItemCount());
        BleView first = bleRow(list.mRecy, 0), second = bleRow(list.mRecy, 1);
        assertEquals("Shed", text(first.nameText));
        // Signal maps to icon: -50 shows img_rssi_4 and the battery's -61 shows img_rssi_3.
        assertEquals(R.mipmap.img_rssi_4, shadowOf(first.rssiImage.getDrawable()).getCreatedFromResId());
        assertEquals("BMS-Demo", text(second.nameText));
        assertEquals("MAC：" + MAC, text(second.macText));
        assertEquals(R.mipmap.img_rssi_3, shadowOf(second.rssiImage.getDrawable()).getCreatedFromResId());

        // Advertising the same MAC again adds no row; the count stays 2.
        battery.putInRange();
        idle(100);
        assertEquals(2, list.mRecy.getAdapter().getItemCount());
        // Refresh empties the list at once, and a new scan fills it again within 100 ms.
        list.getView().findViewById(R.id.id_index_but_refresh).performClick();
        assertEquals(0, list.mRecy.getAdapter().getItemCount());
        idle(100);
        assertEquals(2, list.mRecy.getAdapter().getItemCount());
    }

    @Test
    public void tapConnectsToTabOneTapConnectedRowDisconnectsFailedLinkBackToZero() {
        IndexAct index = harness.launch();
        idle(1500);
        FmBleConnect list = fragment(index, FmBleConnect.class);
        tapRow(list.mRecy, 0);
        // The loading dialog shows as soon as the row is tapped, before the connect completes.
        assertTrue(list.loadingDialog.isShowing());
        idle(1000);
        // A successful connect moves the pager to tab 1. It also takes the service, notify and
        // write UUIDs from the BatteryStandIn's constants and opens notifications.
        assertEquals(1, index.mViewPager.getCurrentItem());
        assertTrue(BleManager.isConnected(MAC));
        assertEquals(BatteryStandIn.SERVICE.toString(), BleManager.uuidConfig.getServiceUUID());
        assertEquals(BatteryStandIn.NOTIFY.toString(), BleManager.uuidConfig.getNotifyCharaUUID());
        assertEquals(BatteryStandIn.WRITE.toString(), BleManager.uuidConfig.getWriteCharaUUID());
        assertTrue(BleManager.notifyOpened);
        assertEquals(View.VISIBLE, list.mBleConnect.getVisibility());

        // mBleConnect is visible only while connected; clicking it disconnects and returns the
        // pager to tab 0.
        list.mBleConnect.performClick();
        idle(100);
        assertEquals(0, index.mViewPager.getCurrentItem());
        assertFalse(BleManager.isConnected(MAC));
        assertEquals(View.GONE, list.mBleConnect.getVisibility());

        // With the battery out of reach the dialog still shows, but after 1000 ms nothing is
        // connected and the pager stays on tab 0.
        battery.setOutOfReach(true);
        tapRow(list.mRecy, 0);
        assertTrue(list.loadingDialog.isShowing());
        idle(1000);
        assertEquals(0, index.mViewPager.getCurrentItem());
        assertNull(BleManager.getConnectedBean());
        assertNull(list.connectedBean);
        assertEquals(View.GONE, list.mBleConnect.getVisibility());
    }

    @Test
    public void repliesReassembledAndParsedThenSilenceDropsCommandAndLink() {
        // Counters 0 and 10 are set so the first and last protection entries can be checked by
        // value.
        battery.counters[0] = 3;
        battery.counters[10] = 300;
        IndexAct index = harness.launchConnected();
        BleBatteryBaseInfoBean info = BleManager.getBatteryInfo();
        assertEquals("13.2", info.getTotalV());
        assertEquals("2023-05", info.getDateOfProduction());
        assertEquals("3.312", BleManager.batteryVoltage.getList().get(0).getVoltage());
        assertEquals("3.306", BleManager.batteryVoltage.getList().get(3).getVoltage());
        assertEquals("3.315", BleManager.batteryVoltage.getMaxV());
        assertEquals("3", BleManager.getBatteryProtection().getList().get(0).getTimes());
        assertEquals("300", BleManager.getBatteryProtection().getList().get(10).getTimes());

        // Silence: a tick writes the next command, which waits while the rest stay queued.
        battery.setOutOfReach(true);
        idle(5000);
        WriteBean waiting = BleManager.currentWrite;
        assertNotNull(waiting);
        assertFalse(BleManager.getWriteQueue().isEmpty());
        // The app times replies by the wall clock, which Robolectric's idling does not move: the
        // last reply and send are dated back instead. Past 6 s the next tick drops the waiting command.
        BleManager.lastActivityTime -= 6100;
        BleManager.writeTime -= 6100;
        idle(5000);
        // The waiting command was dropped and a different one sent. The link stays, since 6.1 s of
        // silence is under the 15 s limit, so the pager stays on tab 1.
        assertNotNull(BleManager.currentWrite);
        assertNotSame(waiting, BleManager.currentWrite);
        assertEquals(1, index.mViewPager.getCurrentItem());
        // Past 15 s the link is dropped.
        BleManager.lastActivityTime -= 9000;
        // lastActivityTime is now 6100 + 9000 = 15.1 s back, past the limit, so this tick
        // disconnects and the pager returns to tab 0.
        idle(5000);
        assertNull(BleManager.getConnectedBean());
        assertFalse(BleManager.isConnected(MAC));
        assertEquals(0, index.mViewPager.getCurrentItem());
    }

    @Test
    public void detailShowsReadingsKeepsMaxCurrentsSavesRowsAndRefreshes() {
        // A second, weaker device with its own parameter 0x28 lets the test check that maximum
        // currents are kept per MAC.
        BatteryStandIn other = new BatteryStandIn("BMS-Two", "A4:C1:38:00:00:07", -70).putInRange();
        other.params[0x28] = 7000;
        IndexAct index = harness.launchConnected();
        // 10 s of service ticks fill every detail field and save readings to the box.
        idle(10000);
        FmBleDetail detail = fragment(index, FmBleDetail.class);
        assertEquals("BMS-Demo", text(detail.mTeName));
        assertEquals("24.5", text(detail.mTeTemp));
        assertEquals("26.1", text(detail.mTeTemp1));
        assertEquals("85%", text(detail.mTeSyB));
        assertEquals("42.5/50.0AH", text(detail.mTeSy));
        assertEquals("-2.4A", text(detail.mTeCurrent));
        assertEquals("13.2V", text(detail.mTeVoltage));
        assertEquals("-31W", text(detail.mTePower));
        assertEquals("12", text(detail.mTeCycles));
        // The maximum charge and discharge currents are stored under the MAC followed by a suffix,
        // so each battery keeps its own pair.
        assertEquals(50.0f, (Float) SpUtils.get(MAC + "maxChangeC", 0f), 0.001);
        assertEquals(-100.0f, (Float) SpUtils.get(MAC + "maxDisChangeC", 0f), 0.001);
        List<BleBatteryBaseInfoBean> saved = box(BleBatteryBaseInfoBean.class).getAll();
        assertFalse(saved.isEmpty());
        assertEquals(MAC, saved.get(0).getMac());

        // After raising 0x28 to 6000 and refreshing, the capacity shows -/- until it is read
        // again. maxChargeCurrent stays 50.0, so a refresh does not replace the value kept for
        // this MAC.
        battery.params[0x28] = 6000;
        detail.getView().findViewById(R.id.id_detail_refresh).performClick();
        assertEquals("-/-AH", text(detail.mTeSy));
        idle(6000);
        assertEquals("42.5/50.0AH", text(detail.mTeSy));
        assertEquals(50.0f, detail.maxChargeCurrent, 0.001);

        // After a disconnect the next battery's maximums are read and kept under its MAC.
        FmBleConnect list = fragment(index, FmBleConnect.class);
        list.mBleConnect.performClick();
        idle(100);
        // Row 1 is BMS-Two, weaker at -70 than the battery's -61. Its 7000 shows as 70.0 and is
        // stored under its own MAC.
        tapRow(list.mRecy, 1);
        idle(10000);
        assertEquals(70.0f, detail.maxChargeCurrent, 0.001);
        assertEquals(70.0f, (Float) SpUtils.get(other.mac + "maxChangeC", 0f), 0.001);
    }

    @Test
    public void renameStoredByMacAndShownEverywhere() {
        IndexAct index = harness.launchConnected();
        FmBleDetail detail = fragment(index, FmBleDetail.class);
        detail.mTeName.performClick();
        idle(10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.id_view_dilaog_ed);
        assertEquals("BMS-Demo", text(name));
        // The spaces are part of the input; both the shown and the stored name come out trimmed to
        // Garage.
        name.setText(" Garage ");
        // In this dialog the save is bound to BUTTON_NEGATIVE.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertEquals("Garage", text(detail.mTeName));
        List<ChangeNameBean> stored = box(ChangeNameBean.class).getAll();
        // Exactly one ChangeNameBean is stored, keyed by this MAC.
        assertEquals(1, stored.size());
        assertEquals(MAC, stored.get(0).getMac());
        assertEquals("Garage", stored.get(0).getName());

        FmBleConnect list = fragment(index, FmBleConnect.class);
        list.mBleConnect.performClick();
        idle(100);
        assertEquals("Garage", text(bleRow(list.mRecy, 0).nameText));
        // Clearing the in-memory cache and reloading from the box shows the rename is kept in the
        // store. BleBean.getName then returns it for that MAC.
        ChangeNameCache.cachedNames.clear();
        ChangeNameCache.reload(box(ChangeNameBean.class));
        assertEquals("Garage", new BleBean("BMS-Demo", MAC, -61).getName());
    }
}
