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

    public List<AdvancedBean> beans;
    /**
     * Stays -1 until an editable row is clicked. It is kept so the dialog callback writes to the
     * row that opened it.
     */
    public int clickedPosition = -1;
    public boolean canChange = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_advanced_set;
    }

    @Override
    public void initView() {
        // When false, all row clicks are ignored. The adapter also receives this flag.
        canChange = getIntent().getBooleanExtra("canChange", false);
        mRecy.setLayoutManager(RecyclerUtils.createLinearLayoutManager(activity));
        beans = new ArrayList<>();
        adapter = new AdapterAdvancedSetting(activity, beans, canChange);
        mRecy.setAdapter(adapter);
        // Fills the same list the adapter already holds, which is why notifyDataSetChanged
        // follows.
        initBeans();
        adapter.notifyDataSetChanged();
        // Must run after initBeans, because each query is tagged with its bean's index.
        sendWriteList();
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdvancedBean bean = beans.get(position);
                if (canChange) {
                    // Rows whose isCanChange is false never open the editor.
                    if (!bean.isCanChange()) return;
                    clickedPosition = position;
                    ValueEditDialog dialog = new ValueEditDialog(activity, bean);
                    dialog.setCallback(new ValueEditDialog.ValueCallback() {
                        @Override
                        public void onValueConfirmed(String newValue) {
                            AdvancedBean bean = beans.get(clickedPosition);
                            String writeValue = BleProtocolDispatcher.buildParameter(bean.getCmd(), bean.getNumber(), newValue);
                            // Two writes are queued in order: the new parameter tagged 100, then
                            // the row's own command tagged with its position. onMessage treats
                            // that tag as a row index, so the reply refreshes this row.
                            BleManager.enqueueWrite(new WriteBean(writeValue, 100),
                                    new WriteBean(bean.getWrite(), clickedPosition));
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * List order is the contract: each bean's index is the tag its query is sent with and the
     * index onMessage updates. Inserting or reordering rows shifts that mapping. Several rows
     * share one command string, yet each is still queried separately under its own index.
     */
    public final void initBeans() {
        beans.add(new AdvancedBean(getString(R.string.str_protection_1), "V", "DDA52400FFDC77", 3));
        beans.add(new AdvancedBean(getString(R.string.cell_OV_release), "V", "DDA52500FFDB77", 3));
        beans.add(new AdvancedBean(getString(R.string.cell_OV_release_delay), "S", "DDA53D00FFC377", 4));


        beans.add(new AdvancedBean(getString(R.string.cell_under_voltage), "V", "DDA52600FFDA77", 3));
        beans.add(new AdvancedBean(getString(R.string.cell_UV_release), "V", "DDA52700FFD977", 3));
        beans.add(new AdvancedBean(getString(R.string.cell_UV_release_delay), "S", "DDA53D00FFC377", 4));

        beans.add(new AdvancedBean(getString(R.string.pack_over_voltage), "V", "DDA52000FFE077", 2));
        beans.add(new AdvancedBean(getString(R.string.pack_OV_release), "V", "DDA52100FFDF77", 2));
        beans.add(new AdvancedBean(getString(R.string.pack_OV_release_delay), "S", "DDA53C00FFC477", 4));
        beans.add(new AdvancedBean(getString(R.string.pack_under_voltage), "V", "DDA52200FFDE77", 2));
        beans.add(new AdvancedBean(getString(R.string.pack_UV_release), "V", "DDA52300FFDD77", 2));
        beans.add(new AdvancedBean(getString(R.string.pack_UV_release_delay), "S", "DDA53C00FFC477", 4));

        beans.add(new AdvancedBean(getString(R.string.chg_over_temp), "℃", "DDA51800FFE877", 5));
        beans.add(new AdvancedBean(getString(R.string.chg_OT_release), "℃", "DDA51900FFE777", 5));
        beans.add(new AdvancedBean(getString(R.string.chg_OT_release_delay), "S", "DDA53A00FFC677", 4));
        beans.add(new AdvancedBean(getString(R.string.chg_low_temp), "℃", "DDA51A00FFE677", 5));
        beans.add(new AdvancedBean(getString(R.string.chg_LT_release), "℃", "DDA51B00FFE577", 5));
        beans.add(new AdvancedBean(getString(R.string.chg_LT_release_delay), "S", "DDA53A00FFC677", 4));

        beans.add(new AdvancedBean(getString(R.string.dis_over_temp), "℃", "DDA51C00FFE477", 5));
        beans.add(new AdvancedBean(getString(R.string.dis_OT_release), "℃", "DDA51D00FFE377", 5));
        beans.add(new AdvancedBean(getString(R.string.dis_OT_release_delay), "S", "DDA53B00FFC577", 4));
        beans.add(new AdvancedBean(getString(R.string.dis_low_temp), "℃", "DDA51E00FFE277", 5));
        beans.add(new AdvancedBean(getString(R.string.dis_LT_release), "℃", "DDA51F00FFE177", 5));
        beans.add(new AdvancedBean(getString(R.string.dis_LT_release_delay), "S", "DDA53B00FFC577", 4));

        beans.add(new AdvancedBean(getString(R.string.over_charge_current), "A", "DDA52800FFD877", 6));
        beans.add(new AdvancedBean(getString(R.string.over_charge_current_release), "S", "DDA53E00FFC277", 7));
        beans.add(new AdvancedBean(getString(R.string.over_charge_current_delay), "S", "DDA53E00FFC277", 4));
        beans.add(new AdvancedBean(getString(R.string.over_dis_current), "A", "DDA52900FFD777", 6));
        beans.add(new AdvancedBean(getString(R.string.over_dis_current_release), "S", "DDA53F00FFC177", 7));
        beans.add(new AdvancedBean(getString(R.string.over_dis_current_delay), "S", "DDA53F00FFC177", 4));

        beans.add(new AdvancedBean(getString(R.string.sense_resistor), "mR", "DDA52C00FFD477", 1));

        beans.add(new AdvancedBean(getString(R.string.hardware_over_current), "A", "DDA53800FFC877", 8));
        beans.add(new AdvancedBean(getString(R.string.hardware_over_current_delay), "mS", "DDA53800FFC877", 9));
        beans.add(new AdvancedBean(getString(R.string.hardware_DsgOver_current), "A", "DDA53800FFC877", 10));
        beans.add(new AdvancedBean(getString(R.string.hardware_DsgOver_current_delay), "uS", "DDA53800FFC877", 11));

        beans.add(new AdvancedBean(getString(R.string.hard_cell_over_voltage), "V", "DDA53600FFCA77", 3));
        beans.add(new AdvancedBean(getString(R.string.hard_cell_over_voltage_delay), "S", "DDA53900FFC777", 12));
        beans.add(new AdvancedBean(getString(R.string.hard_cell_under_voltage), "V", "DDA53700FFC977", 3));
        beans.add(new AdvancedBean(getString(R.string.hard_cell_under_voltage_delay), "S", "DDA53900FFC777", 13));

        beans.add(new AdvancedBean(getString(R.string.SC_release_time), "S", "DDA53900FFC777", 14));

        beans.add(new AdvancedBean(getString(R.string.balance_start_voltage), "V", "DDA52A00FFD677", 3));
        beans.add(new AdvancedBean(getString(R.string.balance_window), "V", "DDA52B00FFD577", 3));

        beans.add(new AdvancedBean(getString(R.string.fet_ctrl_time), "S", "DDA53000FFD077", 0));

        AdvancedBean nominalPower = new AdvancedBean(getString(R.string.nominal_power), "AH", "DDA51000FFF077", 2);
        // Only the rows from here on call setCanChange. Every row above is built without it.
        nominalPower.setCanChange('\u0010', 100);//可修改
        beans.add(nominalPower);
        AdvancedBean cyclePower = new AdvancedBean(getString(R.string.cycle_power), "AH", "DDA51100FFEF77", 2);
        cyclePower.setCanChange('\u0011', 100);//可修改
        beans.add(cyclePower);
        AdvancedBean fullChargeVol = new AdvancedBean(getString(R.string.full_charge_vol), "V", "DDA51200FFEE77", 3);
        fullChargeVol.setCanChange('\u0012', 1000);//可修改
        beans.add(fullChargeVol);
        AdvancedBean chargeEndVol = new AdvancedBean(getString(R.string.charge_end_vol), "V", "DDA51300FFED77", 3);
        chargeEndVol.setCanChange('\u0013', 1000);//可修改
        beans.add(chargeEndVol);
        AdvancedBean voltageCap80 = new AdvancedBean(getString(R.string.voltage_cap80), "V", "DDA53200FFCE77", 3);
        voltageCap80.setCanChange('2', 1000);//可修改
        beans.add(voltageCap80);
        AdvancedBean voltageCap60 = new AdvancedBean(getString(R.string.voltage_cap60), "V", "DDA53300FFCD77", 3);
        voltageCap60.setCanChange('3', 1000);
        beans.add(voltageCap60);
        AdvancedBean voltageCap40 = new AdvancedBean(getString(R.string.voltage_cap40), "V", "DDA53400FFCC77", 3);
        voltageCap40.setCanChange('4', 1000);
        beans.add(voltageCap40);
        AdvancedBean voltageCap20 = new AdvancedBean(getString(R.string.voltage_cap20), "V", "DDA53500FFCB77", 3);
        voltageCap20.setCanChange('5', 1000);
        beans.add(voltageCap20);
        AdvancedBean dischargingRate = new AdvancedBean(getString(R.string.discharging_rate), "%", "DDA51400FFEC77", 1);
        dischargingRate.setCanChange('\u0014', 10);
        beans.add(dischargingRate);
        AdvancedBean packNum = new AdvancedBean(getString(R.string.pack_num), "", "DDA52F00FFD177", 0);
        packNum.setCanChange('/', 1);
        beans.add(packNum);
        beans.add(new AdvancedBean(getString(R.string.cycle_count), "", "DDA51700FFE977", 0));
        beans.add(new AdvancedBean(getString(R.string.serial_number), "", "DDA51600FFEA77", 3));
        for (AdvancedBean bean : beans) {
            Logger.logDebug(bean.toString());
        }
    }

    public final void sendWriteList() {
        List<WriteBean> writeBeans = new ArrayList<>();
        // Goes first in the batch and is tagged -1, which is no row index.
        writeBeans.add(new WriteBean("DD5A00025678FF3077", -1));

        for (int i = 0; i < beans.size(); i++) {
            writeBeans.add(new WriteBean(beans.get(i).getWrite(), i));
        }
        // Enqueued as one batch, so the order is kept: the -1 entry first, then the rows in list
        // order.
        BleManager.enqueueWrites(writeBeans);
    }

    @Override
    public void onMessage(EventMessage eventMessage) {
        super.onMessage(eventMessage);
        // The event code is used as a row index, and its data string is stored on that bean.
        // Lookup exceptions are caught and printed, so they do not escape the handler.
        int position = eventMessage.getCode();
        if (position >= 0 && position < beans.size()) {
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
     * canChange decides whether rows can be edited on the opened screen.
     */
    public static void start(Context context, boolean canChange) {
        Intent intent = new Intent(context, AdvancedSetAct.class);
        intent.putExtra("canChange", canChange);
        context.startActivity(intent);
    }
}
