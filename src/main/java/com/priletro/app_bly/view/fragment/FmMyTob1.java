/*
 * Shows a battery's status as labelled rows: charge and discharge switch icons, temperature, total
 * voltage, current, average cell voltage, MAC, production date and cycle count. A base-info event
 * stores the bean, and fillItems copies its values into the rows. A reset event puts placeholders
 * back through resetItems without touching the stored bean. Clicks on the bound buttons arrive at
 * onViewClicked, where the settings button opens the advanced settings screen.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.NumberUtils;
import app.message.EventMessage;
import app.ble.BleManager;

import com.priletro.app_bly.R;
import com.priletro.app_bly.view.BaseFm;
import com.priletro.app_bly.view.activity.AdvancedSetAct;
import com.priletro.app_bly.view.widget.MyItemView;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;

public class FmMyTob1 extends BaseFm {

    @BindView(R.id.id_my_temp)
    public MyItemView mItemTemp;
    @BindView(R.id.id_my_voltage)
    public MyItemView mItemVoltage;
    @BindView(R.id.id_my_current)
    public MyItemView mItemCurrent;
    @BindView(R.id.id_my_a_v)
    public MyItemView mItemAV;
    @BindView(R.id.id_my_cd)
    public MyItemView mItemCd;
    @BindView(R.id.id_my_fd)
    public MyItemView mItemFd;
    @BindView(R.id.id_my_mac)
    public MyItemView mItemMAC;
    @BindView(R.id.id_my_date)
    public MyItemView mItemDate;
    @BindView(R.id.id_my_cycles)
    public MyItemView mItemCycles;
    @BindView(R.id.id_my_serial)
    public MyItemView mItemSerial;

    /**
     * Last base-info bean received; fillItems returns without changes while it is null.
     */
    public BleBatteryBaseInfoBean batteryInfo;

    public static FmMyTob1 newInstance() {
        return new FmMyTob1();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_my_tob_1;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sets both switch icons to off and the value rows to placeholder dashes with their units.
     */
    public final void resetItems() {
        mItemCd.setImgResources(R.mipmap.img_check_off);
        mItemFd.setImgResources(R.mipmap.img_check_off);
        mItemTemp.setValue("-℃");
        mItemVoltage.setValue("-V");
        mItemCurrent.setValue("-A");
        mItemAV.setValue("-V");
        mItemMAC.setValue("-");
        mItemDate.setValue("-");
        mItemCycles.setValue("-");
    }

    public final void fillItems() {
        if (batteryInfo == null) {
            return;
        }
        mItemCd.setImgResources(batteryInfo.isCharge() ? R.mipmap.img_check_on : R.mipmap.img_check_off);
        mItemFd.setImgResources(batteryInfo.isDisCharge() ? R.mipmap.img_check_on : R.mipmap.img_check_off);
        mItemTemp.setValue(batteryInfo.getTemp() + "℃");
        mItemVoltage.setValue(batteryInfo.getTotalV() + "V");
        mItemCurrent.setValue(batteryInfo.getCurrent() + "A");
        // Average cell voltage is the total over the cell count: "52.8" over "16" gives 3.3,
        // formatted to three decimals. Both strings must parse, or the call throws; a count of 0
        // gives an infinite float rather than an exception.
        float totalV = Float.parseFloat(batteryInfo.getTotalV());
        int cellCount = Integer.parseInt(batteryInfo.getBatteryNumber());
        mItemAV.setValue(NumberUtils.formatDecimal(totalV / cellCount, 3) + "V");
        // Without a connected bean the MAC row keeps whatever it showed before.
        if (BleManager.getConnectedBean() != null) {
            mItemMAC.setValue(BleManager.getConnectedBean().getMac());
        }
        mItemDate.setValue(batteryInfo.getDateOfProduction());
        mItemCycles.setValue(batteryInfo.getCycles());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onMessage(EventMessage msg) {
        super.onMessage(msg);
        if (msg.getCode() == 4102) {
            //基础消息就更新
            dismissLoading();
            // dismissLoading runs before the rows are filled, so the loading state ends once data
            // arrives, even if filling the rows throws.
            batteryInfo = (BleBatteryBaseInfoBean) msg.getData();
            fillItems();
        } else if (msg.getCode() == 4101) {
            //清空显示
            resetItems();
        }
    }


    /**
     * Clicks on the reset, set and cycles views all arrive here and are told apart by view id in
     * the switch.
     */
    @OnClick({R.id.id_my_reset, R.id.id_my_set, R.id.id_my_cycles})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_my_set:
                openAdvancedSettings();
                break;
        }
    }


    public final void openAdvancedSettings() {
        AdvancedSetAct.start(context, false);
    }



}
