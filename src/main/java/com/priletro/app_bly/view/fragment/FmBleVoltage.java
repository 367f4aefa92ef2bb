/*
 * Shows a connected battery's total voltage, a 1–7 cell charge gauge, max and min cell voltage
 * with their spread, and a per-cell voltage grid. Bus events deliver either a base-info bean or a
 * voltage bean; onMessage caches whichever arrived and calls updateVoltage, which redraws each
 * part whose bean is non-null. A reset event nulls both caches and calls clearVoltage to show
 * placeholders. initView must have run before either draw method, since both use the cellViews,
 * voltageList and voltageAdapter it creates.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.NumberUtils;
import app.util.RecyclerUtils;
import app.message.EventMessage;

import com.priletro.app_bly.R;
import com.priletro.app_bly.view.BaseFm;
import com.priletro.app_bly.view.adapter.AdapterVoltage;
import com.priletro.baselib.ui.widget.TitleView;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBatteryVoltageBean;
import com.priletro.lib_ble.bean.BleVoltageBean;

import java.util.ArrayList;
import java.util.List;

public class FmBleVoltage extends BaseFm {
    @BindView(R.id.id_ble_voltage_title)
    public TitleView mTitle;
    @BindView(R.id.id_voltage_cell_1)
    public ImageView mCell1;
    @BindView(R.id.id_voltage_cell_2)
    public ImageView mCell2;
    @BindView(R.id.id_voltage_cell_3)
    public ImageView mCell3;
    @BindView(R.id.id_voltage_cell_4)
    public ImageView mCell4;
    @BindView(R.id.id_voltage_cell_5)
    public ImageView mCell5;
    @BindView(R.id.id_voltage_cell_6)
    public ImageView mCell6;
    @BindView(R.id.id_voltage_cell_7)
    public ImageView mCell7;
    @BindView(R.id.id_voltage_dy)
    public TextView  mTeDy;
    @BindView(R.id.id_voltage_dyc)
    public TextView  mTeDyc;
    @BindView(R.id.id_voltage_max)
    public TextView  mTeCellMax;
    @BindView(R.id.id_voltage_min)
    public TextView  mTeCellMin;
    @BindView(R.id.id_voltage_recy)
    public RecyclerView mRecy;
    /**
     * The seven gauge cells in order; lighting N cells means showing the first N entries, so this
     * order decides which cells appear.
     */
    public ImageView[] cellViews;
    public AdapterVoltage voltageAdapter;
    /**
     * Most recent bean of each kind, kept so an event carrying one kind can redraw with the
     * last-seen other kind; both are null before their first event and after a reset.
     */
    public BleBatteryBaseInfoBean batteryBaseInfo;
    public BleBatteryVoltageBean batteryVoltage;
    /**
     * The same list instance the adapter was given; it is cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged shows the new rows.
     */
    public List<BleVoltageBean> voltageList;

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_ble_voltage;
    }

    @Override
    public void initView() {
        // Built from the bound views, so it must run after view binding; clearVoltage indexes 0–3
        // and updateVoltage up to 6, which needs all seven entries.
        cellViews = new ImageView[]{
                mCell1, mCell2, mCell3, mCell4, mCell5, mCell6, mCell7
        };
        voltageList = new ArrayList<>();
        voltageAdapter = new AdapterVoltage(context, voltageList);
        mRecy.setLayoutManager(RecyclerUtils.createGridLayoutManager(context, 4));
        mRecy.setAdapter(voltageAdapter);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 清空电池信息
     */
    public final void clearVoltage(){
        // Every value becomes a placeholder, and the gauge falls back to four lit cells.
        mTeDy.setText("-V");
        for (ImageView cellView : cellViews) {
            cellView.setVisibility(View.GONE);
        }
        //默认点亮4格
        for (int i = 0; i < 4; i++) {
            cellViews[i].setVisibility(View.VISIBLE);
        }
        mTeCellMax.setText("Max voltage ：-V");
        mTeCellMin.setText("Min voltage ：-V");
        mTeDyc.setText("-V");
        voltageList.clear();
        voltageAdapter.notifyDataSetChanged();

    }


    public final void updateVoltage(){
        if (batteryBaseInfo != null){
            //1、总电压
            mTeDy.setText(batteryBaseInfo.getTotalV() + "V");
            //2电池点亮格数
            int litCount = 0;
            // The percentage string must parse as an int or parseInt throws. The thresholds are
            // exclusive lower bounds: 95 gives 7, 71 gives 6, 70 gives 5, 16 gives 3, 11 gives 2,
            // and 10 or below, negatives included, gives 1, so at least one cell stays lit.
            int percent = Integer.parseInt(batteryBaseInfo.getResidualCapacityPercentage());
            if (percent > 90){
                litCount = 7;
            }else if (percent > 70){
                litCount = 6;
            }else if (percent > 50){
                litCount = 5;
            }else if (percent > 30){
                litCount = 4;
            }else if (percent > 15){
                litCount = 3;
            }else if (percent > 10){
                litCount = 2;
            }else {
                litCount = 1;
            }
            // All cells are hidden before the first litCount are shown, so a drop from 7 to 3
            // hides cells 4 to 7.
            for (ImageView cellView : cellViews) {
                cellView.setVisibility(View.GONE);
            }
            for (int i = 0; i < litCount; i++) {
                cellViews[i].setVisibility(View.VISIBLE);
            }
        }
        if (batteryVoltage != null){
            mTeCellMax.setText(getString(R.string.str_max_voltage) + " ："+ batteryVoltage.getMaxV() +"V");
            mTeCellMin.setText(getString(R.string.str_min_voltage) + " ："+ batteryVoltage.getMinV() +"V");
            // Spread between the highest and lowest cell: a max of "3.412" and a min of "3.398"
            // give about 0.014, shown with three decimals. Both strings must parse as floats.
            float dyc = Float.parseFloat(batteryVoltage.getMaxV()) - Float.parseFloat(batteryVoltage.getMinV());
            mTeDyc.setText(NumberUtils.formatDecimal(dyc, 3)+"V");
            voltageList.clear();
            voltageList.addAll(batteryVoltage.getList());
            voltageAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onMessage(EventMessage msg) {
        super.onMessage(msg);
        // 4102 and 4103 each replace one bean, then redraw using the latest copy of the other.
        // 4101 resets the display and both beans. Any other code returns without redrawing.
        if (msg.getCode() == 4102){
            //基础消息就更新
            batteryBaseInfo = (BleBatteryBaseInfoBean) msg.getData();
        }else if (msg.getCode() == 4103){
            //电压
            batteryVoltage = (BleBatteryVoltageBean) msg.getData();
        }else {
            if (msg.getCode() == 4101){
                // Both caches are dropped so that a later single event cannot redraw values from
                // before the reset alongside new ones.
                batteryBaseInfo = null;
                batteryVoltage = null;
                clearVoltage();
            }
            return;
        }
        updateVoltage();
    }

}
