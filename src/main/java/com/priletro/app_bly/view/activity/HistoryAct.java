/*
 * Shows the stored battery readings for the connected device as an area chart and as a list of
 * rows. initView opens the database box and hands historyList to the adapter, then calls
 * loadHistory before drawChart, because drawChart reads batteryHistory and appends to historyList.
 * drawChart splits the readings into runs in which the current keeps one sign, and each run
 * becomes one chart series and one HistoryBean row. The title shows the cycle count when battery
 * info is available.
 */
package com.priletro.app_bly.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.RecyclerUtils;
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
import com.priletro.app_bly.view.BaseAct;
import com.priletro.app_bly.view.adapter.AdapterHistory;
import com.priletro.baselib.ui.widget.TitleView;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean_;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class HistoryAct extends BaseAct {

    @BindView(R.id.id_ble_connect_title)
    public TitleView mtTitle;
    @BindView(R.id.id_history_chart)
    public AAChartView mChart;
    @BindView(R.id.id_history_recy)
    public RecyclerView mRecy;

    /**
     * The adapter holds this same list instance, so rows are appended to it and the adapter
     * notified rather than the list being replaced.
     */
    public List<HistoryBean> historyList;
    public AdapterHistory adapter;
    public Box<BleBatteryBaseInfoBean> box;
    public List<BleBatteryBaseInfoBean> batteryHistory;

    @Override
    public int getLayoutId() {
        return R.layout.act_history;
    }

    @Override
    public void initView() {
        // box must be set before loadHistory, which queries it.
        box = MyApp.getInstance().getBoxStore().boxFor(BleBatteryBaseInfoBean.class);
        historyList=new ArrayList<>();
        adapter=new AdapterHistory(activity,historyList);
        mRecy.setLayoutManager(RecyclerUtils.createLinearLayoutManager(activity));
        mRecy.setAdapter(adapter);
        loadHistory();
        drawChart();
        // The cycles label is set only when battery info is non-null; otherwise the title keeps
        // its layout text.
        BleBatteryBaseInfoBean bean = BleManager.getBatteryInfo();
        if (bean!=null)
            mtTitle.setTitleRight(getString(R.string.str_cycles)+":"+bean.getCycles(),null);
    }

    @Override
    public void initListener() {

    }

    /**
     * 加载历史数据
     */
    public final void loadHistory() {
        // Keeps readings whose mac equals the connected device's mac ignoring case and whose
        // current string is neither "0.0" nor "0", taking at most the first 1000.
        // getConnectedBean() is dereferenced directly, so a device must be connected when this
        // screen opens.
        batteryHistory = box.query()
                .equal(BleBatteryBaseInfoBean_.mac, BleManager.getConnectedBean().getMac(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .notEqual(BleBatteryBaseInfoBean_.current, "0.0", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .notEqual(BleBatteryBaseInfoBean_.current, "0", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .find(0,1000);
    }

    /**
     * 绘制折线图
     */
    public final void drawChart() {
        List<String> xAxisCategories = new ArrayList<>();
        List<List<BleBatteryBaseInfoBean>> chartData = new ArrayList<>();
        // Groups consecutive readings by sign of current, with zero counted as non-negative; e.g.
        // currents 1.2, 0.5, -0.3, -1.0, 2.0 give runs [1.2, 0.5], [-0.3, -1.0], [2.0]. A current
        // string that is not a number makes parseDouble throw.
        for (int i = 0; i < batteryHistory.size(); i++) {
            BleBatteryBaseInfoBean batteryInfo = batteryHistory.get(i);
            double current = Double.parseDouble(batteryInfo.getCurrent());
            boolean isOneGroup = false;
            if (i != 0) {
                double prevValue = Double.parseDouble(batteryHistory.get(i - 1).getCurrent());
                isOneGroup=!((current>=0&&prevValue<0)||(current<0&&prevValue>=0));//符号不一致则不在一组
            }
            if(!isOneGroup)//当前数据与上一个电流不在一组
                    chartData.add(new ArrayList<>());
            // The first reading always starts a run (isOneGroup stays false at i == 0), so the
            // last run always exists here.
            chartData.get(chartData.size()-1).add(batteryInfo);
        }
        AASeriesElement[] seriesArr = new AASeriesElement[chartData.size()];
        // posX is shared by all runs and advances only between points inside a run, so a run's
        // last point and the next run's first point share an x value and the areas touch. E.g.
        // runs of sizes 2 and 3 get x values 0,1 and 1,2,3, and the labels are readings 0, 2, 3
        // and 4 for x 0 to 3.
        for (int i = 0,posX=0; i < chartData.size(); i++) {
            List<BleBatteryBaseInfoBean> run = chartData.get(i);
            HistoryBean historyBean = new HistoryBean();
            float[][] data = new float[run.size()][];
            for (int j = 0; j < run.size(); j++) {
                BleBatteryBaseInfoBean bean = run.get(j);
                // Called for every point, so each row ends up holding the last reading of its run.
                historyBean.setBatteryDetail(bean);
                // The y value is the residual capacity parsed as a float.
                data[j] = new float[]{
                        posX,
                        Float.parseFloat(bean.getResidualCapacity()),
                };
                if (j==run.size()-1){
                    try {
                        // Min and max voltage come from the run's last reading; if either fails to
                        // parse, the trace is printed and the row is still added.
                        historyBean.setMinV(Float.parseFloat(bean.getMinV()));
                        historyBean.setMaxV(Float.parseFloat(bean.getMaxV()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (j!=run.size()-1){
                    posX=posX+1;
                    // Takes characters 8 to 15 of instDate as the axis label; a date string
                    // shorter than 16 characters throws.
                    xAxisCategories.add(bean.getInstDate().substring(8, 16));
                }
                if (i==chartData.size()-1&&j==run.size()-1)
                    xAxisCategories.add(bean.getInstDate().substring(8, 16));
            }
            String fillColor = "rgba(112,227,110,0.6)";
            String color = "#70E36E";
            // The negated test makes a NaN minimum current pick orange as well as a negative one;
            // green is used otherwise.
            if (!(historyBean.getMinCurrent() >= 0.0f)) {
                fillColor = "rgba(255,115,0,0.6)";
                color = "#FF7300";
            }
            seriesArr[i] = new AASeriesElement()
                    .name("")
                    .allowPointSelect(false)
                    .data(data)
                    .fillOpacity(0.2f)
                    .lineWidth(2.0f)
                    .fillColor(fillColor)
                    .color(color)
                    .showInLegend(false)
            ;
            historyList.add(historyBean);
        }
        AAChartModel aaChartModel = new AAChartModel()
                .chartType(AAChartType.Areaspline)
                .title("").subtitle("")
                .categories(xAxisCategories.toArray(new String[xAxisCategories.size()]))
                .markerSymbolStyle(AAChartSymbolStyleType.BorderBlank)
                .dataLabelsEnabled(false)
                .xAxisLabelsEnabled(true)
                .yAxisVisible(true)
                .yAxisLabelsEnabled(true)
                .yAxisTitle("")
                .backgroundColor("#20000000")
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(800)
                        .scrollPositionX(10.0f)
                )
                .series(seriesArr);

        // The chart is made visible only when there is data; with no readings its visibility is
        // left as the layout sets it.
        if (batteryHistory.size() > 0) mChart.setVisibility(View.VISIBLE);
        mChart.aa_drawChartWithChartOptions(aaChartModel.aa_toAAOptions());
        // Notified once, after every run's row has been appended.
        adapter.notifyDataSetChanged();
    }
}
