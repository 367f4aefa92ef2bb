/*
 * Screen listing the battery's advanced parameters. initBeans builds a fixed table of rows, each
 * with a label, unit, hex request string and value-type constant. sendWriteList then queues a
 * header string followed by every row's request, each tagged with its row index. onMessage reads
 * an event's code as a row index and passes its String payload to that row's setData. When opened
 * with canChange true, tapping an editable row opens ValueEditDialog; the confirmed value is
 * written and the row's request is queued again.
 */
package com.priletro.app_bly.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.module.app.widget.dialog.ValueEditDialog;
import app.util.Logger;
import app.util.RecyclerUtils;
import app.message.EventMessage;
import app.ble.protocol.BleProtocolDispatcher;
import app.ble.BleManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priletro.app_bly.R;
import com.priletro.app_bly.bean.AdvancedBean;
import com.priletro.app_bly.view.BaseAct;
import com.priletro.app_bly.view.adapter.AdapterAdvancedSetting;
import com.priletro.baselib.ui.widget.TitleView;
import com.priletro.lib_ble.bean.WriteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级设置
 */

public class AdvancedSetAct extends BaseAct {

    @BindView(R.id.id_advanced_setting_recy)
    public RecyclerView mRecy;
    @BindView(R.id.id_advanced_setting_title)
    public TitleView mTitle;

    public AdapterAdvancedSetting adapter;

    /**
     * The adapter's data list, filled in place by initBeans after the adapter is created. Row
     * order fixes each row's index, which both the write tags and onMessage rely on.
     */
    public List<AdvancedBean> beans;
    /**
     * Row whose edit dialog was opened last, which the dialog callback reads back; it stays -1
     * until the first tap.
     */
    public int clickedPosition = -1;
    /**
     * Read from the "canChange" extra in initView, defaulting to false; when false, row taps do
     * nothing.
     */
    public boolean canChange = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_advanced_set;
    }

    @Override
    public void initView() {
        canChange = getIntent().getBooleanExtra("canChange", false);
        mRecy.setLayoutManager(RecyclerUtils.createLinearLayoutManager(activity));
        beans = new ArrayList<>();
        adapter = new AdapterAdvancedSetting(activity, beans, canChange);
        mRecy.setAdapter(adapter);
        // initBeans must run before sendWriteList, which iterates beans to build the queue; with
        // an empty list only the header would be queued.
        initBeans();
        adapter.notifyDataSetChanged();
        sendWriteList();
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdvancedBean bean = beans.get(position);
                // In read-only mode the tap is ignored; in edit mode, rows whose isCanChange is
                // false also return early.
                if (canChange) {
                    if (!bean.isCanChange()) return;
                    // Kept in the field because the callback below looks the row up again by this
                    // index instead of capturing the tapped bean.
                    clickedPosition = position;
                    ValueEditDialog dialog = new ValueEditDialog(activity, bean);
                    dialog.setCallback(new ValueEditDialog.ValueCallback() {
                        @Override
                        public void onValueConfirmed(String newValue) {
                            AdvancedBean bean = beans.get(clickedPosition);
                            // buildParameter turns the row's getCmd and getNumber values plus the
                            // entered text into the string to write.
                            String writeValue = BleProtocolDispatcher.buildParameter(bean.getCmd(), bean.getNumber(), newValue);
                            // The new value goes first with tag 100. That tag is outside the 0–54
                            // row range and is not 4101, so onMessage neither updates a row nor
                            // closes the screen for it. The row's own request is then queued again
                            // under its index, matching the row onMessage would update.
                            BleManager.enqueueWrite(new WriteBean(writeValue, 100),
                                    new WriteBean(bean.getWrite(), clickedPosition));
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Opted in so BaseAct registers this activity and onMessage below receives events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Row order here is the index contract. Position i in beans is the tag sent with its request
     * and the code onMessage matches, giving 55 rows numbered 0 to 54.
     */
    public final void initBeans() {
        beans.add(new AdvancedBean(getString(R.string.str_protection_1), "V", "DDA52400FFDC77", AdvancedBean.VALUE_BASE1000));
        beans.add(new AdvancedBean(getString(R.string.cell_OV_release), "V", "DDA52500FFDB77", AdvancedBean.VALUE_BASE1000));
        // Some requests repeat across rows; this one is at index 2 and again at index 5. Each row
        // still gets its own queue entry, and such rows differ in the value-type constant passed
        // last.
        beans.add(new AdvancedBean(getString(R.string.cell_OV_release_delay), "S", "DDA53D00FFC377", AdvancedBean.VALUE_TIME));


        beans.add(new AdvancedBean(getString(R.string.cell_under_voltage), "V", "DDA52600FFDA77", AdvancedBean.VALUE_BASE1000));
        beans.add(new AdvancedBean(getString(R.string.cell_UV_release), "V", "DDA52700FFD977", AdvancedBean.VALUE_BASE1000));
        beans.add(new AdvancedBean(getString(R.string.cell_UV_release_delay), "S", "DDA53D00FFC377", AdvancedBean.VALUE_TIME));

        beans.add(new AdvancedBean(getString(R.string.pack_over_voltage), "V", "DDA52000FFE077", AdvancedBean.VALUE_BASE100));
        beans.add(new AdvancedBean(getString(R.string.pack_OV_release), "V", "DDA52100FFDF77", AdvancedBean.VALUE_BASE100));
        beans.add(new AdvancedBean(getString(R.string.pack_OV_release_delay), "S", "DDA53C00FFC477", AdvancedBean.VALUE_TIME));
        beans.add(new AdvancedBean(getString(R.string.pack_under_voltage), "V", "DDA52200FFDE77", AdvancedBean.VALUE_BASE100));
        beans.add(new AdvancedBean(getString(R.string.pack_UV_release), "V", "DDA52300FFDD77", AdvancedBean.VALUE_BASE100));
        beans.add(new AdvancedBean(getString(R.string.pack_UV_release_delay), "S", "DDA53C00FFC477", AdvancedBean.VALUE_TIME));

        beans.add(new AdvancedBean(getString(R.string.chg_over_temp), "℃", "DDA51800FFE877", AdvancedBean.VALUE_BASEWD));
        beans.add(new AdvancedBean(getString(R.string.chg_OT_release), "℃", "DDA51900FFE777", AdvancedBean.VALUE_BASEWD));
        beans.add(new AdvancedBean(getString(R.string.chg_OT_release_delay), "S", "DDA53A00FFC677", AdvancedBean.VALUE_TIME));
        beans.add(new AdvancedBean(getString(R.string.chg_low_temp), "℃", "DDA51A00FFE677", AdvancedBean.VALUE_BASEWD));
        beans.add(new AdvancedBean(getString(R.string.chg_LT_release), "℃", "DDA51B00FFE577", AdvancedBean.VALUE_BASEWD));
        beans.add(new AdvancedBean(getString(R.string.chg_LT_release_delay), "S", "DDA53A00FFC677", AdvancedBean.VALUE_TIME));

        beans.add(new AdvancedBean(getString(R.string.dis_over_temp), "℃", "DDA51C00FFE477", AdvancedBean.VALUE_BASEWD));
        beans.add(new AdvancedBean(getString(R.string.dis_OT_release), "℃", "DDA51D00FFE377", AdvancedBean.VALUE_BASEWD));
        beans.add(new AdvancedBean(getString(R.string.dis_OT_release_delay), "S", "DDA53B00FFC577", AdvancedBean.VALUE_TIME));
        beans.add(new AdvancedBean(getString(R.string.dis_low_temp), "℃", "DDA51E00FFE277", AdvancedBean.VALUE_BASEWD));
        beans.add(new AdvancedBean(getString(R.string.dis_LT_release), "℃", "DDA51F00FFE177", AdvancedBean.VALUE_BASEWD));
        beans.add(new AdvancedBean(getString(R.string.dis_LT_release_delay), "S", "DDA53B00FFC577", AdvancedBean.VALUE_TIME));

        beans.add(new AdvancedBean(getString(R.string.over_charge_current), "A", "DDA52800FFD877", AdvancedBean.VALUE_A));
        beans.add(new AdvancedBean(getString(R.string.over_charge_current_release), "S", "DDA53E00FFC277", AdvancedBean.VALUE_YS));
        beans.add(new AdvancedBean(getString(R.string.over_charge_current_delay), "S", "DDA53E00FFC277", AdvancedBean.VALUE_TIME));
        beans.add(new AdvancedBean(getString(R.string.over_dis_current), "A", "DDA52900FFD777", AdvancedBean.VALUE_A));
        beans.add(new AdvancedBean(getString(R.string.over_dis_current_release), "S", "DDA53F00FFC177", AdvancedBean.VALUE_YS));
        beans.add(new AdvancedBean(getString(R.string.over_dis_current_delay), "S", "DDA53F00FFC177", AdvancedBean.VALUE_TIME));

        beans.add(new AdvancedBean(getString(R.string.sense_resistor), "mR", "DDA52C00FFD477", AdvancedBean.VALUE_BASE10));

        // These four rows share one request and differ only in VALUE_YJ_1 to VALUE_YJ_4, the last
        // constructor argument.
        beans.add(new AdvancedBean(getString(R.string.hardware_over_current), "A", "DDA53800FFC877", AdvancedBean.VALUE_YJ_1));
        beans.add(new AdvancedBean(getString(R.string.hardware_over_current_delay), "mS", "DDA53800FFC877", AdvancedBean.VALUE_YJ_2));
        beans.add(new AdvancedBean(getString(R.string.hardware_DsgOver_current), "A", "DDA53800FFC877", AdvancedBean.VALUE_YJ_3));
        beans.add(new AdvancedBean(getString(R.string.hardware_DsgOver_current_delay), "uS", "DDA53800FFC877", AdvancedBean.VALUE_YJ_4));

        beans.add(new AdvancedBean(getString(R.string.hard_cell_over_voltage), "V", "DDA53600FFCA77", AdvancedBean.VALUE_BASE1000));
        beans.add(new AdvancedBean(getString(R.string.hard_cell_over_voltage_delay), "S", "DDA53900FFC777", AdvancedBean.VALUE_YJ_5));
        beans.add(new AdvancedBean(getString(R.string.hard_cell_under_voltage), "V", "DDA53700FFC977", AdvancedBean.VALUE_BASE1000));
        beans.add(new AdvancedBean(getString(R.string.hard_cell_under_voltage_delay), "S", "DDA53900FFC777", AdvancedBean.VALUE_YJ_6));

        beans.add(new AdvancedBean(getString(R.string.SC_release_time), "S", "DDA53900FFC777", AdvancedBean.VALUE_YJ_7));

        beans.add(new AdvancedBean(getString(R.string.balance_start_voltage), "V", "DDA52A00FFD677", AdvancedBean.VALUE_BASE1000));
        beans.add(new AdvancedBean(getString(R.string.balance_window), "V", "DDA52B00FFD577", AdvancedBean.VALUE_BASE1000));

        beans.add(new AdvancedBean(getString(R.string.fet_ctrl_time), "S", "DDA53000FFD077", AdvancedBean.VALUE_BASE));

        // setCanChange is called on the next ten rows. It pairs a key constant with a factor that
        // matches the row's value type: 100 for VALUE_BASE100, 1000 for VALUE_BASE1000, 10 for
        // VALUE_BASE10 and 1 for VALUE_BASE.
        AdvancedBean nominalPower = new AdvancedBean(getString(R.string.nominal_power), "AH", "DDA51000FFF077", AdvancedBean.VALUE_BASE100);
        nominalPower.setCanChange(AdvancedBean.FCCCapacity, 100);//可修改
        beans.add(nominalPower);
        AdvancedBean cyclePower = new AdvancedBean(getString(R.string.cycle_power), "AH", "DDA51100FFEF77", AdvancedBean.VALUE_BASE100);
        cyclePower.setCanChange(AdvancedBean.CycleCapacity, 100);//可修改
        beans.add(cyclePower);
        AdvancedBean fullChargeVol = new AdvancedBean(getString(R.string.full_charge_vol), "V", "DDA51200FFEE77", AdvancedBean.VALUE_BASE1000);
        fullChargeVol.setCanChange(AdvancedBean.FullChargeVol, 1000);//可修改
        beans.add(fullChargeVol);
        AdvancedBean chargeEndVol = new AdvancedBean(getString(R.string.charge_end_vol), "V", "DDA51300FFED77", AdvancedBean.VALUE_BASE1000);
        chargeEndVol.setCanChange(AdvancedBean.ChargeEndVol, 1000);//可修改
        beans.add(chargeEndVol);
        AdvancedBean voltageCap80 = new AdvancedBean(getString(R.string.voltage_cap80), "V", "DDA53200FFCE77", AdvancedBean.VALUE_BASE1000);
        voltageCap80.setCanChange(AdvancedBean.VoltageCap80, 1000);//可修改
        beans.add(voltageCap80);
        AdvancedBean voltageCap60 = new AdvancedBean(getString(R.string.voltage_cap60), "V", "DDA53300FFCD77", AdvancedBean.VALUE_BASE1000);
        voltageCap60.setCanChange(AdvancedBean.VoltageCap60, 1000);
        beans.add(voltageCap60);
        AdvancedBean voltageCap40 = new AdvancedBean(getString(R.string.voltage_cap40), "V", "DDA53400FFCC77", AdvancedBean.VALUE_BASE1000);
        voltageCap40.setCanChange(AdvancedBean.VoltageCap40, 1000);
        beans.add(voltageCap40);
        AdvancedBean voltageCap20 = new AdvancedBean(getString(R.string.voltage_cap20), "V", "DDA53500FFCB77", AdvancedBean.VALUE_BASE1000);
        voltageCap20.setCanChange(AdvancedBean.VoltageCap20, 1000);
        beans.add(voltageCap20);
        AdvancedBean dischargingRate = new AdvancedBean(getString(R.string.discharging_rate), "%", "DDA51400FFEC77", AdvancedBean.VALUE_BASE10);
        dischargingRate.setCanChange(AdvancedBean.DischargingRate, 10);
        beans.add(dischargingRate);
        AdvancedBean packNum = new AdvancedBean(getString(R.string.pack_num), "", "DDA52F00FFD177", AdvancedBean.VALUE_BASE);
        packNum.setCanChange(AdvancedBean.PackNum, 1);
        beans.add(packNum);
        // The last two rows get no setCanChange call.
        beans.add(new AdvancedBean(getString(R.string.cycle_count), "", "DDA51700FFE977", AdvancedBean.VALUE_BASE));
        beans.add(new AdvancedBean(getString(R.string.serial_number), "", "DDA51600FFEA77", AdvancedBean.VALUE_BASE1000));
        for (AdvancedBean bean : beans) {
            Logger.logDebug(bean.toString());
        }
    }

    /**
     * Builds one batch for BleManager.enqueueWrites. A fixed header string comes first, tagged -1
     * so it falls outside the row range. Each row's request follows in list order, tagged with its
     * index, giving 56 entries for the 55 rows.
     */
    public final void sendWriteList() {
        List<WriteBean> writeBeans = new ArrayList<>();
        writeBeans.add(new WriteBean("DD5A00025678FF3077", -1));

        for (int i = 0; i < beans.size(); i++) {
            writeBeans.add(new WriteBean(beans.get(i).getWrite(), i));
        }
        BleManager.enqueueWrites(writeBeans);
    }

    @Override
    public void onMessage(EventMessage eventMessage) {
        super.onMessage(eventMessage);
        int position = eventMessage.getCode();
        if (position >= 0 && position < beans.size()) {
            // The catch covers a payload that is not a String and any failure in setData; the row
            // then keeps its previous value and the list is not redrawn.
            try {
                if (beans.get(position) == null) return;
                beans.get(position).setData(((String) eventMessage.getData()));
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventMessage.getCode() == 4101) {
            finish();
        }
    }

    /**
     * Entry point for callers; canChange selects edit mode and is read back in initView.
     */
    public static void start(Context context, boolean canChange) {
        Intent intent = new Intent(context, AdvancedSetAct.class);
        intent.putExtra("canChange", canChange);
        context.startActivity(intent);
    }
}
