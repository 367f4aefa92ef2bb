/*
 * Charts the stored history of the connected battery and lists it. loadRecords pulls up to 1000
 * stored base-info records for the connected MAC with non-zero current. buildChart splits them
 * into runs of same-sign current, draws one area series per run, and fills historyList with one
 * HistoryBean per run, last run first. Reloads happen in loadData while visible, on the refresh
 * click and on every thirteenth base-info event; a reset event drops the records and empties the
 * chart and list. initView must run first, since it opens the box and creates the list and
 * adapter.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.Logger;
import app.util.RecyclerUtils;
import app.message.EventMessage;
import app.ble.BleManager;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolStyleType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAScrollablePlotArea;
import com.priletro.app_bly.MyApp;
import com.priletro.app_bly.R;
import com.priletro.app_bly.bean.HistoryBean;
import com.priletro.app_bly.view.BaseFm;
import com.priletro.app_bly.view.adapter.AdapterHistory;
import com.priletro.baselib.ui.widget.TitleView;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean_;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FmHistory extends BaseFm {

    @BindView(R.id.id_ble_connect_title)
    public TitleView mtTitle;
    @BindView(R.id.id_history_chart)
    public AAChartView mChart;
    @BindView(R.id.id_history_recy)
    public RecyclerView mRecy;

    public Box<BleBatteryBaseInfoBean> batteryBox;
    /**
     * Null until the first load and again after a reset; loadData and onMessage treat null as
     * nothing loaded yet.
     */
    public List<BleBatteryBaseInfoBean> batteryRecords;
    public List<HistoryBean> historyList;
    public AdapterHistory historyAdapter;
    /**
     * Counts base-info events since the last event-driven reload; it is set back to 0 on each such
     * reload and on reset.
     */
    public int refreshCount = 0;

    public static FmHistory newInstance(){
        return new FmHistory();
    }

    @Override
    public void loadData() {
        // Records and chart reload only when the userVisible flag is set; the cycles title below
        // updates either way.
        if (userVisible){
            if (batteryRecords == null || batteryRecords.size() <= 1000) {
                loadRecords();
                buildChart();
            }
        }
        // When getBatteryInfo returns null, the title keeps its current text.
        BleBatteryBaseInfoBean bean = BleManager.getBatteryInfo();
        if(bean != null){
            mtTitle.setTitleRight(getString(R.string.str_cycles)+":"+bean.getCycles(), null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_history;
    }

    @Override
    public void initView() {
        batteryBox = MyApp.getInstance().getBoxStore().boxFor(BleBatteryBaseInfoBean.class);
        historyList = new ArrayList<>();
        historyAdapter = new AdapterHistory(context, historyList);
        mRecy.setLayoutManager(RecyclerUtils.createLinearLayoutManager(context));
        mRecy.setAdapter(historyAdapter);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    public final void loadRecords(){
        Logger.logDebug("history---->getData");
        // getConnectedBean must be non-null here. The two notEqual clauses drop records whose
        // current string is "0.0" or "0", and find(0, 1000) returns at most 1000 matches in query
        // order, since no ordering is set.
        batteryRecords = batteryBox.query()
                .equal(BleBatteryBaseInfoBean_.mac, BleManager.getConnectedBean().getMac(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .notEqual(BleBatteryBaseInfoBean_.current, "0.0", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .notEqual(BleBatteryBaseInfoBean_.current, "0", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .find(0, 1000);
    }

    public final void buildChart(){
        List<String> dates = new ArrayList<>();
        historyList.clear();
        float[][] data = null;

        List<List<BleBatteryBaseInfoBean>> recordGroups = new ArrayList<>();
        // 电流正负变化时另起一组
        for (int i = 0; i < batteryRecords.size(); i++) {
            BleBatteryBaseInfoBean info = batteryRecords.get(i);
            double current = Double.parseDouble(info.getCurrent());
            boolean isOneGroup = i != 0;
            if (i != 0){
                double previousCurrent = Double.parseDouble(batteryRecords.get(i-1).getCurrent());
                if ((current >= 0 && previousCurrent < 0) || (current < 0 && previousCurrent >= 0)){
                    isOneGroup = false;
                }
            }
            if (!isOneGroup){
                recordGroups.add(new ArrayList<>());
            }
            recordGroups.get(recordGroups.size()-1).add(info);
        }

        // The x counter is shared across groups. It advances after every point except a group's
        // last, so each group's last point and the next group's first share an x and the areas
        // meet.
        AASeriesElement[] elements = new AASeriesElement[recordGroups.size()];
        int idx = 0;
        for (int j = 0; j< recordGroups.size(); j++){
            List<BleBatteryBaseInfoBean> group = recordGroups.get(j);
            HistoryBean bean = new HistoryBean();
            // A fresh array per group, so each series holds its own points; every residualCapacity
            // must parse as a float.
            data = new float[group.size()][];
            for (int i = 0; i < group.size(); i++) {
                BleBatteryBaseInfoBean record = group.get(i);
                bean.setBatteryDetail(record);
                data[i] = new float[]{idx, Float.parseFloat(record.getResidualCapacity())};
                // With group sizes 2, 2 and 1, the points get x 0,1 | 1,2 | 2, and dates collects
                // the 1st, 3rd and 5th records' instDate (the last through the final-record
                // branch), giving three labels for x 0–2. Each instDate needs at least 16
                // characters for substring(8, 16).
                if (i != group.size()- 1){
                    idx++;
                    dates.add(record.getInstDate().substring(8, 16));
                }
                if (j == recordGroups.size()-1 && i == group.size()-1){
                    dates.add(record.getInstDate().substring(8, 16));
                }

            }
            // The colours are read after every record in the group has gone through
            // setBatteryDetail: a non-negative getMinCurrent picks green, otherwise orange.
            String fillColor = bean.getMinCurrent() >= 0? "rgba(112,227,110,0.6)" : "rgba(255,115,0,0.6)";
            String color = bean.getMinCurrent() >= 0? "#70E36E" : "#FF7300";
            elements[j] = new AASeriesElement()
                    .name("")
                    .allowPointSelect(false)
                    .data(data)
                    .fillOpacity(0.2f)
                    .lineWidth(2f)
                    .fillColor(fillColor)
                    .color(color)
                    .showInLegend(false);

            historyList.add(bean);
        }

        AAChartModel model = new AAChartModel()
                .chartType(AAChartType.Areaspline)
                .title("")
                .subtitle("")
                .categories(dates.toArray(new String[dates.size()]))
                .markerSymbolStyle(AAChartSymbolStyleType.BorderBlank)
                .dataLabelsEnabled(false)
                .xAxisLabelsEnabled(true)
                .yAxisVisible(true)
                .yAxisLabelsEnabled(true)
                .yAxisTitle("")
                .markerRadius(1f)
                .backgroundColor("#20000000")
                .scrollablePlotArea(
                        new AAScrollablePlotArea()
                                .minWidth(800)
                                .scrollPositionX(10f)
                )
                .series(elements);
        // With no records a model with no series is still drawn, but the chart is not made visible
        // here.
        if (batteryRecords.size() > 0){
            mChart.setVisibility(View.VISIBLE);
        }
        mChart.aa_drawChartWithChartModel(model);
        // Reversed only after drawing, so the list shows the last group first while the chart
        // keeps query order.
        Collections.reverse(historyList);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(EventMessage msg) {
        super.onMessage(msg);
        if (msg.getCode() == 4102) {
            //基础消息，每13次刷新一次
            if ((batteryRecords == null || batteryRecords.size() <= 1000) && ++refreshCount > 12){
                refreshCount = 0;
                loadRecords();
                buildChart();
            }
        } else if (msg.getCode() == 4101) {
            //清空记录
            if (batteryRecords == null){
                return;
            }
            batteryRecords.clear();
            // Setting null, not just clearing, lets the next loadData or base-info event pass the
            // null guard and reload.
            batteryRecords = null;
            AAChartModel model = new AAChartModel()
                    .series(new AASeriesElement[0]);
            mChart.aa_refreshChartWithChartModel(model);
            mChart.setVisibility(View.GONE);
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            refreshCount = 0;
        }
    }


    @OnClick(R.id.id_history_refresh)
    public void onViewClicked() {
        // Reloads at once, without the event counter or the visibility flag.
        loadRecords();
        buildChart();
    }
}
