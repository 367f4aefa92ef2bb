/*
 * Drives the app's screens through AppHarness and checks the rules behind them: readings in the
 * ObjectBox store become charge and discharge runs on the history tab and screen, renamed names
 * are looked up per MAC, language codes pick resources and fill the language dialog, the state of
 * charge picks a battery icon, max currents are saved in pairs, and tabs and Back act differently
 * with and without a connected battery. Each test gets a fresh harness and a cleared exit flag.
 */
package com.priletro.app_bly;

import static com.priletro.app_bly.AppHarness.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.ChangeNameCache;
import app.language.core.LanguageHelper;
import app.language.core.LanguageKeys;
import app.language.dialog.LanguageDialog;
import app.language.dialog.LanguageSelection;
import app.lib.base.common.SpUtils;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions;
import com.priletro.app_bly.view.activity.HistoryAct;
import com.priletro.app_bly.view.activity.IndexAct;
import com.priletro.app_bly.view.fragment.FmBleDetail;
import com.priletro.app_bly.view.fragment.FmBleMy;
import com.priletro.app_bly.view.fragment.FmHistory;
import com.priletro.baselib.language2.LanguageBean;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.ChangeNameBean;

import io.objectbox.Box;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The rules under the screens: history runs, renamed names, languages, battery icon, max currents, tabs and Back. */
@RunWith(AppTestRunner.class)
public class ScreenRulesTest {
    /**
     * Address the connected battery is expected to report: the history only counts readings with
     * it, and the max-current keys in SpUtils are this string plus a suffix.
     */
    private static final String MAC = "A4:C1:38:12:34:56";
    private AppHarness harness;

    @Before
    public void setUp() {
        harness = new AppHarness();
        // The flag is static and outlives each activity, so it is reset here to keep one test's
        // Back presses from affecting the next.
        IndexAct.exitPending = false;
    }

    @After
    public void tearDown() {
        harness.finishAll();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.id_adapter_history_title)).getText().toString();
    }

    @Test
    public void historySplitsReadingsIntoChargeAndDischargeRuns() {
        AppHarness.battery();
        IndexAct index = harness.launchConnected();
        Box<BleBatteryBaseInfoBean> box = MyApp.getInstance().getBoxStore().boxFor(BleBatteryBaseInfoBean.class);
        // Emptied first so that only the readings below feed the history.
        box.removeAll();
        // zero currents and another battery's reading are left out; the last run is a single reading
        String[][] readings = {{MAC, "1.5", "40.0"}, {MAC, "0.0", "40.2"}, {MAC, "2.0", "41.0"},
                {MAC, "-1.0", "40.5"}, {"11:22:33:44:55:66", "-3.0", "20.0"}, {MAC, "0", "40.0"},
                {MAC, "-2.0", "39.0"}, {MAC, "3.0", "39.5"}};
        // Reading i is tagged by its minute (10:0i) and its percentage (8i), so a run's label
        // shows which reading opened it and its percentage which reading closed it; this holds
        // only while i stays below 10.
        for (int i = 0; i < readings.length; i++) {
            BleBatteryBaseInfoBean bean = new BleBatteryBaseInfoBean();
            bean.setMac(readings[i][0]);
            bean.setCurrent(readings[i][1]);
            bean.setResidualCapacity(readings[i][2]);
            bean.setTemp("25.0");
            bean.setTotalV("13.2");
            bean.setMinV("3.30");
            bean.setMaxV("3.31");
            bean.setStandardCapacity("50.0");
            bean.setResidualCapacityPercentage("8" + i);
            bean.setInstDate("2024-03-05 10:0" + i + ":00");
            box.put(bean);
        }
        // Worked from the readings: readings 0 and 2 give 41.0 − 40.0 = +1.0 AH at 82%; readings 3
        // and 6 give 39.0 − 40.5 = −1.5 AH at 86%; reading 7 alone gives +0.0 AH at 87%.
        String charge = index.getString(R.string.str_charge_start), discharge = index.getString(R.string.str_discharge_start);
        String[] titles = {charge + "  +1.0 AH  82%", discharge + "  -1.5 AH  86%", charge + "  +0.0 AH  87%"};
        String[] colors = {"#70E36E", "#FF7300", "#70E36E"};
        // Each run's series starts at its own category index, and its label is the day and time of
        // its first reading, readings 0, 3 and 7.
        float[] startX = {0, 1, 2};
        String[] labels = {"05 10:00", "05 10:03", "05 10:07"};

        FmHistory tab = AppHarness.fragment(index, FmHistory.class);
        // The refresh makes the tab's chart reflect the readings put above; HistoryAct is started
        // after that and builds its own chart and list.
        tab.getView().findViewById(R.id.id_history_refresh).performClick();
        HistoryAct screen = harness.start(HistoryAct.class, null);
        AAOptions[] charts = {tab.mChart.aaOptions, screen.mChart.aaOptions};
        for (AAOptions chart : charts) {
            assertEquals(3, chart.series.length);
            for (int i = 0; i < 3; i++) {
                assertEquals(colors[i], chart.series[i].color);
                assertEquals(startX[i], chart.series[i].data[0][0], 0);
                assertEquals(labels[i], chart.categories[i]);
            }
            assertEquals(3, chart.categories.length);
        }
        // the tab lists the newest run first, the screen in chart order
        for (int i = 0; i < 3; i++) {
            // Row i of the tab is run 2 − i, so the tab opens with the single-reading charge run.
            assertEquals(titles[2 - i], title(tab.mRecy, i));
            assertEquals(titles[i], title(screen.mRecy, i));
        }
    }

    @Test
    public void renamedNameIsKeptOncePerExactMac() {
        Box<ChangeNameBean> box = MyApp.getInstance().getBoxStore().boxFor(ChangeNameBean.class);
        box.removeAll();
        ChangeNameCache.saveName(box, new ChangeNameBean(MAC, "Boat"));
        // A second save for the same MAC replaces the name; the lowercase MAC is a separate key,
        // so the box ends with two entries and lookups are case-sensitive.
        ChangeNameCache.saveName(box, new ChangeNameBean(MAC, "Van"));
        ChangeNameCache.saveName(box, new ChangeNameBean(MAC.toLowerCase(), "Shed"));
        assertEquals(2, box.count());
        assertEquals("Van", ChangeNameCache.getDisplayName(MAC, "BMS-Demo"));
        assertEquals("Shed", ChangeNameCache.getDisplayName(MAC.toLowerCase(), "BMS-Demo"));
        assertEquals("BMS-Demo", ChangeNameCache.getDisplayName("11:22:33:44:55:66", "BMS-Demo"));
        box.removeAll();
        // The names are removed and the cache reloaded from the empty box so that later tests see
        // no renamed names.
        ChangeNameCache.reload(box);
    }

    @Test
    public void eachLanguageCodeSelectsItsResources() {
        String[] codes = {"zh", "en", "fr-rFR", "nl", "de-rDE", "it", "es-rES", "sv-rSE", "ja-rJP", "pl-rPL", "", "pt"};
        // states[i] is the value R.string.language takes in the resources that codes[i] selects.
        String[] states = {"0", "3", "2", "1", "4", "5", "6", "7", "8", "11", "3", "3"};
        for (int i = 0; i < codes.length; i++) {
            Context wrapped = LanguageHelper.wrapContext(harness.app, codes[i]);
            assertEquals(codes[i], states[i], wrapped.getString(R.string.language));
            // A region code "-rXX" is the locale's country XX.
            if (codes[i].contains("-r")) assertEquals(codes[i].substring(4), wrapped.getResources().getConfiguration().getLocales().get(0).getCountry());
        }
    }

    private static String codes(LanguageDialog dialog) {
        StringBuilder codes = new StringBuilder();
        // Every code is followed by a comma, so an entry with an empty code shows as a bare
        // leading comma.
        for (LanguageBean bean : dialog.languages) codes.append(bean.getLanguage()).append(',');
        return codes.toString();
    }

    @Test
    public void languageDialogListsTheEnabledLanguagesAndMarksTheOneInUse() {
        SpUtils.edit().put(LanguageKeys.languageKey, "fr-rFR").apply();
        IndexAct index = harness.launch();
        AppHarness.fragment(index, FmBleMy.class).getView().findViewById(R.id.id_my_change_language).performClick();
        LanguageDialog dialog = (LanguageDialog) ShadowDialog.getLatestDialog();
        // With the default selection only six codes are listed, fr-rFR third.
        assertEquals("zh,en,fr-rFR,de-rDE,it,sv-rSE,", codes(dialog));
        for (int i = 0; i < 6; i++) {
            // Only the row of the code in use, index 2, is blue; the others use the 333 text
            // color.
            int color = ContextCompat.getColor(index, i == 2 ? R.color.color_text_blue : R.color.color_text_333);
            assertEquals(color, ((TextView) row(dialog.recyclerView, i).findViewById(R.id.id_adapter_change_language_te)).getCurrentTextColor());
        }
        LanguageSelection.Builder all = new LanguageSelection.Builder();
        // With auto set the list starts with an entry whose code is empty and also holds es-rES,
        // nl, ja-rJP and pl-rPL.
        all.auto = true;
        LanguageDialog.display(index, all.build(), null);
        assertEquals(",zh,en,fr-rFR,de-rDE,it,es-rES,nl,sv-rSE,ja-rJP,pl-rPL,", codes((LanguageDialog) ShadowDialog.getLatestDialog()));
    }

    @Test
    public void batteryIconStepsByStateOfCharge() {
        FmBleDetail detail = AppHarness.fragment(harness.launch(), FmBleDetail.class);
        // Before batteryInfo is assigned the icon is the lowest step, not the background.
        assertEquals(R.mipmap.img_detail_battery_1, detail.getBatteryIcon());
        // Per this table 90 gives step 8 but 90.5 gives 9, so each step includes its upper bound;
        // above 0 up to 20 is step 1, 100 is step 10, and 0 or an empty value gives the
        // background.
        String[] soc = {"100", "90.5", "90", "81", "71", "61", "51", "41", "31", "21", "20", "10.5", "0.5", "0", ""};
        int[] icons = {R.mipmap.img_detail_battery_10, R.mipmap.img_detail_battery_9, R.mipmap.img_detail_battery_8,
                R.mipmap.img_detail_battery_8, R.mipmap.img_detail_battery_7, R.mipmap.img_detail_battery_6,
                R.mipmap.img_detail_battery_5, R.mipmap.img_detail_battery_4, R.mipmap.img_detail_battery_3,
                R.mipmap.img_detail_battery_2, R.mipmap.img_detail_battery_1, R.mipmap.img_detail_battery_1,
                R.mipmap.img_detail_battery_1, R.mipmap.img_detail_battery_bg, R.mipmap.img_detail_battery_bg};
        detail.batteryInfo = new BleBatteryBaseInfoBean();
        for (int i = 0; i < soc.length; i++) {
            detail.batteryInfo.setResidualCapacityPercentage(soc[i]);
            assertEquals(soc[i], icons[i], detail.getBatteryIcon());
        }
    }

    @Test
    public void maxCurrentsAreStoredInPairsUnderTheMac() {
        AppHarness.battery();
        FmBleDetail detail = AppHarness.fragment(harness.launchConnected(), FmBleDetail.class);
        // Lets the connection run until the battery's max currents have been read and saved.
        AppHarness.idle(5000);
        // read from the battery: 0x1388 and 0xD8F0, whose high byte is negative
        assertEquals(50.0f, (Float) SpUtils.get(MAC + "maxChangeC", 0f), 0);
        assertEquals(-100.0f, (Float) SpUtils.get(MAC + "maxDisChangeC", 0f), 0);
        detail.maxChargeCurrent = 0;
        detail.maxDisChargeCurrent = 0;
        detail.saveMaxCurrent("DD2800022710FFC777", true);
        detail.saveMaxCurrent("DD290000000077", false); // no value: ignored
        // A charge value alone sets the field but leaves the stored pair at 50.0 until a discharge
        // value follows.
        assertEquals(100.0f, detail.maxChargeCurrent, 0);
        assertEquals(50.0f, (Float) SpUtils.get(MAC + "maxChangeC", 0f), 0);
        detail.saveMaxCurrent("DD290002FF38FEC777", false);
        // The discharge frame completes the pair, so both are written: 100.0 from the earlier
        // charge frame and −2.0 from 0xFF38, signed −200 hundredths.
        assertEquals(100.0f, (Float) SpUtils.get(MAC + "maxChangeC", 0f), 0);
        assertEquals(-2.0f, (Float) SpUtils.get(MAC + "maxDisChangeC", 0f), 0);
        // A zero charge value sets the field to 0 yet the stored pair keeps 100.0, since no
        // discharge value has followed.
        detail.saveMaxCurrent("DD2800020000FFFE77", true);
        assertEquals(0f, detail.maxChargeCurrent, 0);
        assertEquals(100.0f, (Float) SpUtils.get(MAC + "maxChangeC", 0f), 0);
    }

    @Test
    public void tabsStayLockedWithoutABatteryAndBackExitsOnlyWhenPressedAgainWithin2s() throws Exception {
        IndexAct index = harness.launch();
        // Tab 2 needs a connected battery: without one a toast asks to connect and pager and
        // navigation stay on 0.
        index.mNavigation.navigationGroup.getChildAt(2).performClick();
        assertEquals(index.getString(R.string.str_t_connect), ShadowToast.getTextOfLatestToast());
        assertEquals(0, index.mViewPager.getCurrentItem());
        assertEquals(0, index.mNavigation.checkIndex);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed and only shows the exit hint.
        assertTrue(index.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("Press again to exit the application", ShadowToast.getTextOfLatestToast());
        // Waiting past the 2 s window makes the next press count as a first press again.
        Thread.sleep(2500);
        index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(index.isFinishing());
        index.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0, 1)); // key held down
        assertFalse(index.isFinishing());
        // A fresh, non-repeated press inside the window finishes the activity.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(index.isFinishing());
    }

    @Test
    public void backOnAnotherTabReturnsToTheFirst() {
        AppHarness.battery();
        IndexAct index = harness.launchConnected();
        index.mNavigation.navigationGroup.getChildAt(3).performClick();
        assertEquals(3, index.mViewPager.getCurrentItem());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A repeated event from a held key leaves the tab unchanged.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0, 1));
        assertEquals(3, index.mViewPager.getCurrentItem());
        // On any tab but the first, Back is consumed by moving pager and navigation to 0, and the
        // activity does not finish.
        assertTrue(index.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(0, index.mViewPager.getCurrentItem());
        assertEquals(0, index.mNavigation.checkIndex);
        assertFalse(index.isFinishing());
    }
}
