/*
 * Shows battery voltage data: the total voltage, the charge level as one to seven lit cell icons,
 * the highest and lowest cell voltage and their difference, and the per-cell voltages in a
 * four-column grid. Data arrives through the event bus in onMessage. Codes 4102 and 4103 store a
 * bean and call refreshView, and 4101 drops both beans and calls resetView. initView must run
 * before any message arrives, because it builds the cellViews array, the list and the adapter that
 * both redraw methods use.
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
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBatteryVoltageBean;
import com.priletro.lib_ble.bean.BleVoltageBean;

import java.util.ArrayList;
import java.util.List;

public class FmMyTob2 extends BaseFm{
    public static FmMyTob2 newInstance() {
        return new FmMyTob2();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_my_tob_2;
    }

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
    /**
     * Holds icons 1 to 7 in order, so showing the first n entries lights n cells from the start.
     */
    public ImageView[] cellViews;
    @BindView(R.id.id_voltage_dy)
    public TextView mTeDy;     //总电压
    @BindView(R.id.id_voltage_dyc)
    public TextView mTeDyc;    //单体电压差
    @BindView(R.id.id_voltage_max)
    public TextView mTeCellMax;    //最高单体电压
    @BindView(R.id.id_voltage_min)
    public TextView mTeCellMin;
    @BindView(R.id.id_voltage_recy)
    public RecyclerView mRecy;

    /**
     * The same list object is handed to the adapter, so it is only cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    public List<BleVoltageBean> voltageList; //recyclerView的list
    public AdapterVoltage voltageAdapter;
    public BleBatteryBaseInfoBean baseInfo;
    public BleBatteryVoltageBean voltageBean;

    @Override
    public void initView() {
        // Must run after view binding, otherwise the array would capture null views.
        cellViews = new ImageView[]{mCell1, mCell2, mCell3, mCell4, mCell5, mCell6, mCell7};
        voltageList = new ArrayList<>();
        voltageAdapter = new AdapterVoltage(context,voltageList);
        mRecy.setLayoutManager(RecyclerUtils.createGridLayoutManager(context, 4));
        mRecy.setAdapter(voltageAdapter);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * 重置总电压、单体电压、高单/低单
     *
     */
    public final void resetView() {   //重置界面数据
        mTeDy.setText("-V");    //重置总电压
        // All seven are hidden first and then the first four are shown, which gives the default
        // four-cell display with no data.
        for (ImageView imageView : cellViews) {
            imageView.setVisibility(View.GONE);     //默认4格电
        }
        for (int i = 0; i < 4; i++) {
            cellViews[i].setVisibility(View.VISIBLE);
        }
        mTeCellMax.setText(getString(R.string.str_max_voltage) + " ：V");
        mTeCellMin.setText(getString(R.string.str_min_voltage) + " ：V");
        mTeDyc.setText("-V");   //重置单体电压差
        voltageList.clear();
        voltageAdapter.notifyDataSetChanged();
    }

    /**
     * 根据基础信息和电压信息刷新界面显示
     */
    public final void refreshView() {
        if (baseInfo != null) {
            mTeDy.setText(baseInfo.getTotalV() + "V");      //总电压
            // parseInt throws NumberFormatException if the percentage string is not a plain
            // integer.
            int percent = Integer.parseInt(baseInfo.getResidualCapacityPercentage());
            // Every threshold is a strict greater-than. For example 91 lights 7 cells, 90 or 75
            // light 6, 11 lights 2, and 10 or less, including negatives, lights 1.
            int litCount = 1;
            if (percent > 90) {
                litCount = 7;
            } else if (percent > 70) {
                litCount = 6;
            } else if (percent > 50) {
                litCount = 5;
            } else if (percent > 30) {
                litCount = 4;
            } else if (percent > 15) {
                litCount = 3;
            } else if (percent > 10) {
                litCount = 2;
            }
            // Hiding all icons before showing litCount lets the display shrink when the level
            // drops. Without this step, icons from a higher earlier reading would stay visible.
            for (ImageView imageView : cellViews) {
                imageView.setVisibility(View.GONE);
            }
            for (int i = 0; i < litCount; i++) {
                cellViews[i].setVisibility(View.VISIBLE);
            }
        }
        if (voltageBean != null) {
            mTeCellMax.setText(getString(R.string.str_max_voltage) + " ：" + voltageBean.getMaxV() + "V");
            mTeCellMin.setText(getString(R.string.str_min_voltage) + " ：" + voltageBean.getMinV() + "V");    //最低单体电压
            //单体电压差值，即最高单体-最低单体
            float cellDifference = (Float.parseFloat(voltageBean.getMaxV()) - Float.parseFloat(voltageBean.getMinV()));
            // The difference is float arithmetic on the two parsed strings, for example 3.412
            // minus 3.398 gives about 0.014, which is passed to formatDecimal with 3.
            mTeDyc.setText(NumberUtils.formatDecimal(cellDifference, 3) + "V");
            voltageList.clear();
            voltageList.addAll(voltageBean.getList());
            voltageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        // 4102 and 4103 store their bean and redraw using both latest beans. 4101 clears the
        // screen and both beans. Other codes are ignored.
        if (message.getCode() == 4102) {    //电池基础信息
            baseInfo = (BleBatteryBaseInfoBean) message.getData();
        } else if (message.getCode() == 4103) {    //电池电压信息
            voltageBean = (BleBatteryVoltageBean) message.getData();
        }else if(message.getCode()== 4101){
            baseInfo = null;
            voltageBean = null;
            // resetView is needed because refreshView skips null beans and so could never blank
            // the display itself.
            resetView();
            return;
        }else{
            return;
        }
        refreshView();

    }
}
