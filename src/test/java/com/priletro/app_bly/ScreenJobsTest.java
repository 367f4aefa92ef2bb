/*
 * Checks the screens that show and change what the battery reports: the history chart and list,
 * the My tab's pages, the parameter editor, the protection grid, the language dialog and the
 * website links. Most tests start from launchConnected, then idle long enough for the service's
 * periodic reads to fill the screen. Values are read straight from the views' text. Rows come from
 * AppHarness.row, which lays a list out so any position can be read, and the private text helper
 * reads one TextView of such a row.
 */
package com.priletro.app_bly;

import static com.priletro.app_bly.AppHarness.fragment;
import static com.priletro.app_bly.AppHarness.idle;
import static com.priletro.app_bly.AppHarness.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.language.core.LanguageKeys;
import app.language.dialog.LanguageDialog;
import app.lib.base.common.SpUtils;
import app.lib.base.common.WebUrls;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions;
import com.priletro.app_bly.view.MainActivity;
import com.priletro.app_bly.view.activity.AdvancedSetAct;
import com.priletro.app_bly.view.activity.BaoCuoAct;
import com.priletro.app_bly.view.activity.HistoryAct;
import com.priletro.app_bly.view.activity.IndexAct;
import com.priletro.app_bly.view.fragment.FmBleConnect;
import com.priletro.app_bly.view.fragment.FmBleDetail;
import com.priletro.app_bly.view.fragment.FmBleMy;
import com.priletro.app_bly.view.fragment.FmBleVoltage;
import com.priletro.app_bly.view.fragment.FmHistory;
import com.priletro.app_bly.view.fragment.FmMyTob1;
import com.priletro.app_bly.view.fragment.FmMyTob2;
import com.priletro.app_bly.view.fragment.FmMyTob3;
import com.priletro.app_bly.view.widget.MyItemView;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.web.WebAct;

import io.objectbox.Box;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.battery.BatteryStandIn;

/**
 * History, the "My" tab, parameters, protections, language and website, each through the app's
 * own screens against the battery stand-in.
 */
@RunWith(AppTestRunner.class)
public class ScreenJobsTest {
    /**
     * Same MAC as AppHarness.battery(), so saved readings under it belong to the connected
     * battery.
     */
    private static final String MAC = "A4:C1:38:12:34:56";
    private AppHarness harness;
    private BatteryStandIn battery;

    @Before
    public void setUp() {
        harness = new AppHarness();
        battery = AppHarness.battery();
    }

    @After
    public void tearDown() {
        harness.finishAll();
    }

    /** Two charge readings of the device, one of another MAC between them, then the readings FmBleDetail saves. */
    @Test
    public void historyGroupsSavedRunsIntoChartAndListAndClearsOnDisconnect() {
        Box<BleBatteryBaseInfoBean> box = MyApp.getInstance().getBoxStore().boxFor(BleBatteryBaseInfoBean.class);
        // Put before launch, so the history screens find them on their first load.
        box.put(reading(MAC, "3.0", "40.0"), reading("11:22:33:44:55:66", "-4.0", "9.0"), reading(MAC, "2.0", "41.0"));
        IndexAct index = harness.launchConnected();
        idle(8000);
        index.mViewPager.setCurrentItem(2);
        FmHistory history = fragment(index, FmHistory.class);
        int current = R.id.id_adapter_history_current;
        AAOptions chart = history.mChart.aaOptions;
        assertEquals(2, chart.series.length);
        assertEquals("#70E36E", chart.series[0].color);
        // The two positive-current readings of this MAC form one run. x is the index within the
        // run and y the residual capacity, 40.0 then 41.0; the other MAC's reading is left out.
        assertArrayEquals(new float[][]{{0, 40f}, {1, 41f}}, chart.series[0].data);
        assertEquals("#FF7300", chart.series[1].color);
        // Series 1 starts with the 42.5 AH the connected battery reports during the discharge
        // readings that FmBleDetail saved.
        assertArrayEquals(new float[]{1, 42.5f}, chart.series[1].data[0], 0);
        // The list shows the runs newest first; the discharge run carries the saved cell voltages.
        assertEquals("-2.4~-2.4 A", text(history.mRecy, 0, current));
        assertEquals("3.306~3.315 V", text(history.mRecy, 0, R.id.id_adapter_history_v));
        assertEquals("2.0~3.0 A", text(history.mRecy, 1, current));
        // +1.0 AH is the run's change in residual capacity: 41.0 minus 40.0.
        assertTrue(text(history.mRecy, 1, R.id.id_adapter_history_title).contains("+1.0 AH"));
        assertTrue(history.mtTitle.rightText.getText().toString().endsWith(":12"));

        // This reading comes after the saved discharge readings, so it starts a new run. After
        // refresh there are three series, and it is listed first as the newest.
        box.put(reading(MAC, "1.0", "43.0"));
        history.rootView.findViewById(R.id.id_history_refresh).performClick();
        assertEquals(3, history.mChart.aaOptions.series.length);
        assertEquals("1.0~1.0 A", text(history.mRecy, 0, current));

        // HistoryAct reads the same box, with its own chart and list.
        HistoryAct act = harness.start(HistoryAct.class, null);
        assertArrayEquals(new float[][]{{0, 40f}, {1, 41f}}, act.mChart.aaOptions.series[0].data);
        assertEquals("2.0~3.0 A", text(act.mRecy, 0, current));

        // Disconnecting clears the history tab: no series, the chart hidden and an empty list.
        fragment(index, FmBleConnect.class).mBleConnect.performClick();
        idle(100);
        assertEquals(0, history.mChart.aaOptions.series.length);
        assertEquals(View.GONE, history.mChart.getVisibility());
        assertEquals(0, history.mRecy.getAdapter().getItemCount());
    }

    /** The title strip over pack info, cell voltages and counters; FmBleVoltage is the cell screen. */
    @Test
    public void myTabShowsPackCellsAndCountersBehindTitleStrip() {
        // Balance 1 gives cell 0's row an animation, which is checked below.
        battery.counters[0] = 3;
        battery.counters[3] = 7;
        battery.balance = 1;
        IndexAct index = harness.launchConnected();
        index.mViewPager.setCurrentItem(3);
        FmBleVoltage voltage = new FmBleVoltage();
        // commitNow attaches FmBleVoltage at once, so the 6000 ms idle fills it with the same
        // readings as FmMyTob2.
        index.getSupportFragmentManager().beginTransaction().add(android.R.id.content, voltage).commitNow();
        idle(6000);
        FmBleMy my = fragment(index, FmBleMy.class);

        // The indicator's first child's first child holds one TextView per page title; index 2 is
        // the third page.
        ViewGroup titles = (ViewGroup) ((ViewGroup) my.mIndicator.magicIndicator.getChildAt(0)).getChildAt(0);
        assertEquals(index.getString(R.string.str_my_item_3), ((TextView) titles.getChildAt(2)).getText().toString());
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) titles.getChildAt(2)).getTypeface());
        titles.getChildAt(2).performClick();
        assertEquals(2, my.mPager.getCurrentItem());
        // Moving the pager to page 1 without animation gives title 1 the selected colour and takes
        // it from title 2.
        my.mPager.setCurrentItem(1, false);
        int selected = ContextCompat.getColor(index, R.color.color_navigation_on);
        assertEquals(selected, ((TextView) titles.getChildAt(1)).getCurrentTextColor());
        assertNotEquals(selected, ((TextView) titles.getChildAt(2)).getCurrentTextColor());

        FmMyTob1 pack = fragment(my.getChildFragmentManager(), FmMyTob1.class);
        assertEquals("13.2V", shown(pack.mItemVoltage));
        assertEquals("-2.4A", shown(pack.mItemCurrent));
        assertEquals("3.300V", shown(pack.mItemAV));
        assertEquals(MAC, shown(pack.mItemMAC));
        assertEquals("12", shown(pack.mItemCycles));
        pack.rootView.findViewById(R.id.id_my_set).performClick();
        Intent set = shadowOf(index).getNextStartedActivity();
        assertEquals(AdvancedSetAct.class.getName(), set.getComponent().getClassName());
        // The default of true would show if the extra were missing, so false proves the pack page
        // opens the editor read-only.
        assertFalse(set.getBooleanExtra("canChange", true));

        FmMyTob2 cells = fragment(my.getChildFragmentManager(), FmMyTob2.class);
        assertCells(cells.mTeDy, cells.mTeCellMax, cells.mTeCellMin, cells.mTeDyc, cells.mRecy);
        assertCells(voltage.mTeDy, voltage.mTeCellMax, voltage.mTeCellMin, voltage.mTeDyc, voltage.mRecy);
        // A row that blinked for the balancing cell stops when recycled for a cell that is not.
        RecyclerView.Adapter adapter = cells.mRecy.getAdapter();
        // The holder is made and bound directly, not through layout, so one view is bound to
        // position 0 and then 1, as recycling would do.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(cells.mRecy, 0);
        View group = holder.itemView.findViewById(R.id.id_adapter_batteries_voltage_group);
        adapter.bindViewHolder(holder, 0);
        assertNotNull(group.getAnimation());
        adapter.bindViewHolder(holder, 1);
        assertNull(group.getAnimation());

        RecyclerView counters = fragment(my.getChildFragmentManager(), FmMyTob3.class).mRecy;
        // 11 rows in counter order: row 0 shows counter 0 as 3 and row 3 shows counter 3 as 7.
        assertEquals(11, counters.getAdapter().getItemCount());
        assertEquals(index.getString(R.string.str_bh_10), text(counters, 0, R.id.id_adapter_my_tob3_key));
        assertEquals("3", text(counters, 0, R.id.id_adapter_my_tob3_value));
        assertEquals("7", text(counters, 3, R.id.id_adapter_my_tob3_value));
    }

    /** Values read and decoded by type; with canChange a writable row is edited, written and read back. */
    @Test
    public void parametersAreDecodedEditedWrittenAndCloseOnDisconnect() {
        IndexAct index = harness.launchConnected();
        // Passing true lets the editor change values; follow builds AdvancedSetAct from the intent
        // that this call started.
        AdvancedSetAct.start(index, true);
        AdvancedSetAct set = (AdvancedSetAct) harness.follow(index);
        // 20 s of idling lets the service read the values shown in the 55 rows.
        idle(20000);
        int value = R.id.id_adapter_advanced_setting_value;
        assertEquals(55, set.mRecy.getAdapter().getItemCount());
        assertEquals("3.65V", text(set.mRecy, 0, value));      // 0x24 = 3650 mV
        assertEquals("2S", text(set.mRecy, 2, value));         // 0x3D high byte
        assertEquals("50.0℃", text(set.mRecy, 12, value));     // 0x18 = 3231 (0.1 K)
        assertEquals("50.0A", text(set.mRecy, 24, value));     // 0x28 = 5000
        assertEquals("-100.0A", text(set.mRecy, 27, value));   // 0x29 = -10000
        assertEquals("50.0AH", text(set.mRecy, 43, value));    // 0x10 = 5000

        // Row 43 is the capacity at 0x10. Its dialog's field is the first child of the custom
        // panel and starts with the shown 50.0.
        row(set.mRecy, 43).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("50.0", field.getText().toString());
        field.setText("45.5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(3000);
        // 45.5 is written as 4550, the same hundredths scale that read 5000 as 50.0. The row then
        // shows the value read back.
        assertEquals(4550, battery.params[0x10]);
        assertEquals("45.5AH", text(set.mRecy, 43, value));

        fragment(index, FmBleConnect.class).mBleConnect.performClick();
        idle(100);
        // A disconnect finishes the editor.
        assertTrue(set.isFinishing());
    }

    /** The active protection (bit 2: pack overvoltage) is the marked cell of the grid. */
    @Test
    public void protectionScreenMarksActiveProtection() {
        // 0b100 sets only bit 2, so row 2 reads protection while the rest, like row 0, read
        // Normal.
        battery.protection = 0b100;
        harness.launchConnected();
        // The extra 2000 ms lets the protection reading arrive before BaoCuoAct opens.
        idle(2000);
        BaoCuoAct act = harness.start(BaoCuoAct.class, null);
        assertEquals(act.getString(R.string.str_bh_short_9), text(act.mRecy, 2, R.id.id_adapter_baocuo_te1));
        assertEquals("protection", text(act.mRecy, 2, R.id.id_adapter_baocuo_te3));
        assertEquals("Normal", text(act.mRecy, 0, R.id.id_adapter_baocuo_te3));
    }

    /** The dialog lists the enabled languages; a choice is saved and the restarted app reads it. */
    @Test
    public void languageChoiceIsSavedAndAppRestartsInIt() {
        IndexAct index = harness.launch();
        fragment(index, FmBleMy.class).rootView.findViewById(R.id.id_my_change_language).performClick();
        RecyclerView rows = ((LanguageDialog) ShadowDialog.getLatestDialog()).recyclerView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(rows, i, R.id.id_adapter_change_language_te));
        }
        // Six languages in this order, so the tap on row 2 chooses Français.
        assertEquals(Arrays.asList("中文", "English", "Français", "Deutsche", "Italiano", "Svenska"), names);
        AppHarness.tapRow(rows, 2);
        // The choice is stored under LanguageKeys.languageKey and IndexAct finishes. The activity
        // it starts is MainActivity, whose resources now give R.string.language as 2.
        assertEquals("fr-rFR", SpUtils.get(LanguageKeys.languageKey, ""));
        assertTrue(index.isFinishing());
        MainActivity restarted = (MainActivity) harness.follow(index);
        assertEquals("2", restarted.getString(R.string.language));
    }

    /** Both links open WebAct, whose WebView loads the product URL. */
    @Test
    public void websiteOpensProductUrl() {
        IndexAct index = harness.launch();
        View[] links = {fragment(index, FmBleMy.class).rootView.findViewById(R.id.id_my_website),
                fragment(index, FmBleDetail.class).rootView.findViewById(R.id.id_detail_gw)};
        for (View link : links) {
            link.performClick();
            // Each click starts its own activity and follow consumes that intent, so the two links
            // are checked separately.
            WebAct web = (WebAct) harness.follow(index);
            assertEquals(WebUrls.url, shadowOf(web.webView).getLastLoadedUrl());
        }
    }

    /**
     * Both cell screens show the same readings. The spread is 3.315 - 3.306 = 0.009 V, and cell
     * rows are numbered from 1, so row 1 is NO.2.
     */
    private static void assertCells(TextView pack, TextView max, TextView min, TextView spread, RecyclerView list) {
        assertEquals("13.2V", pack.getText().toString());
        assertTrue(max.getText().toString().endsWith("3.315V"));
        assertTrue(min.getText().toString().endsWith("3.306V"));
        assertEquals("0.009V", spread.getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("3.309 V", text(list, 1, R.id.id_adapter_batteries_voltage));
        assertEquals("NO.2", text(list, 1, R.id.id_adapter_batteries_voltage_num));
    }

    /**
     * MyItemView shows its value in valueText.
     */
    private static String shown(MyItemView item) {
        return item.valueText.getText().toString();
    }

    /**
     * Only the MAC, current and residual capacity vary between readings; every other field holds a
     * fixed value.
     */
    private static BleBatteryBaseInfoBean reading(String mac, String current, String residual) {
        BleBatteryBaseInfoBean bean = new BleBatteryBaseInfoBean();
        bean.setMac(mac);
        bean.setCurrent(current);
        bean.setResidualCapacity(residual);
        bean.setStandardCapacity("50.0");
        bean.setResidualCapacityPercentage("80");
        bean.setTotalV("13.2");
        bean.setTemp("25.0");
        bean.setMinV("3.30");
        bean.setMaxV("3.32");
        bean.setInstDate("2024-01-02 10:00:00");
        return bean;
    }

    /**
     * Lays the list out through AppHarness.row; the id must name a TextView in that row.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
