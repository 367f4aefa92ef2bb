/*
 * Drives a Bluetooth device screen. Event-bus messages fill scannedBeans; refreshList copies them
 * into shownBeans minus connectedBean, sorts by descending RSSI, fixes the list height and redraws
 * the adapter. A separate BleView shows connectedBean. Tapping a row disconnects if BleManager
 * reports a connection, and otherwise starts a connect and records the tapped bean. initView must
 * run before any message is handled, since it creates both lists and the adapter.
 */
package com.priletro.app_bly.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.base.util.DensityUtils;
import app.util.Logger;
import app.util.RecyclerUtils;
import app.util.ToastUtils;
import app.util.ScreenUtils;
import app.message.EventMessageList;
import app.message.EventMessage;
import app.ble.BleManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priletro.app_bly.R;
import com.priletro.app_bly.view.BaseFm;
import com.priletro.app_bly.view.adapter.BleListAdapter;
import com.priletro.app_bly.view.widget.BleView;
import com.priletro.baselib.ui.widget.TitleView;
import com.priletro.lib_ble.bean.BleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FmBleConnect extends BaseFm {


    @BindView(R.id.id_ble_connect_title)
    public TitleView mTitle;
    @BindView(R.id.id_ble_connect_ble)
    public BleView mBleConnect;

    @BindView(R.id.id_ble_connect_recy)
    public RecyclerView mRecy;

    /**
     * Every reported device, deduplicated by MAC; this is the source that shownBeans is rebuilt
     * from.
     */
    public List<BleBean> scannedBeans;
    /**
     * The adapter's backing list. It is cleared and refilled in place because the adapter holds
     * this same reference.
     */
    public List<BleBean> shownBeans;
    public BleListAdapter adapter;
    /**
     * Set as soon as a connect is requested, before any reply arrives, and cleared only by codes
     * 4100 or 4101.
     */
    public BleBean connectedBean;


    public static FmBleConnect newInstance() {
        return new FmBleConnect();
    }

    @Override
    public void loadData() {
        // The check is needed because mBleConnect is null before binding and after unbind.
        if (mBleConnect != null) {
            updateConnectView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_ble_connect;
    }

    @Override
    public void initView() {
        scannedBeans = new ArrayList<>();
        shownBeans = new ArrayList<>();

        adapter = new BleListAdapter(context, shownBeans);
        mRecy.setLayoutManager(RecyclerUtils.createLinearLayoutManager(context));
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.logDebug("onItemChildClick-->" + position);
                // The position indexes shownBeans, the adapter's own list, so it matches the
                // tapped row.
                BleBean bleBean = shownBeans.get(position);
                // Any existing connection turns a tap into a disconnect, whichever row was tapped.
                if (BleManager.getConnectedBean() != null) {
                    BleManager.disconnect();
                    Logger.logInfo("--->点击连接蓝牙--> 有连接 断开");
                } else {
                    Logger.logInfo("连接 --> " + bleBean.getName());
                    // Even with no connected bean reported, if BleManager says any listed MAC is
                    // connected, the tap only shows a toast.
                    for (BleBean item : shownBeans) {
                        if (BleManager.isConnected(item.getMac())) {
                            ToastUtils.showToast(context, getString(R.string.str_t_connect_ble_now));
                            return;
                        }
                    }
                    BleManager.connect(bleBean, true);
                    connectedBean = bleBean;
                    showLoading();
                }
            }
        });
    }

    public final void refreshList() {
        // Scanned A, B and C with connectedBean B give shownBeans A and C, which are then sorted.
        shownBeans.clear();
        if (connectedBean != null) {
            for (BleBean bean : scannedBeans) {
                if (!bean.getMac().equals(connectedBean.getMac())) {
                    shownBeans.add(bean);
                }
            }
        } else {
            shownBeans.addAll(scannedBeans);
        }
        sortByRssi();
        adjustListHeight();
        // A full refresh is used because the list was rebuilt and reordered.
        adapter.notifyDataSetChanged();
    }


    public final void updateConnectView() {
        if (connectedBean != null) {
            mBleConnect.setVisibility(View.VISIBLE);
            mBleConnect.setBle(connectedBean);
            mBleConnect.setConnect();
        } else {
            mBleConnect.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onListMessage(EventMessageList message) {
        super.onListMessage(message);
        // Only code 4098 replaces the whole scanned list; a null payload leaves the previous list
        // untouched.
        if (message.getCode() == 4098) {
            List<BleBean> bleBeans = message.getData();
            if (bleBeans != null) {
                scannedBeans.clear();
                scannedBeans.addAll(bleBeans);
                refreshList();
            }
        }
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        // Code 4097 adds one bean unless its MAC is already present, in which case the method
        // returns without a refresh. Code 4099 only redraws the connect view. Codes 4100 and 4101
        // clear connectedBean, so that device reappears in the list on the refresh below. Any
        // other code returns before refreshList.
        if (message.getCode() == 4097) {
            BleBean bleBean = (BleBean) message.getData();
            Logger.logDebug("BleBean---->" + bleBean.toString());
            for (BleBean bean : scannedBeans) {
                if (bean.getMac().equals(bleBean.getMac())) {
                    return;
                }
            }
            scannedBeans.add(bleBean);
        } else if (message.getCode() == 4099) {
            updateConnectView();
        } else if (message.getCode() == 4100 || message.getCode() == 4101) {
            connectedBean = null;
            updateConnectView();
        } else {
            return;
        }
        refreshList();
    }


    public final void sortByRssi() {
        // Comparing o2 against o1 gives descending order, so an RSSI of -40 sorts before -70.
        Collections.sort(shownBeans, (o1, o2) -> new Integer(o2.getRssi()).compareTo(new Integer(o1.getRssi())));
    }

    @OnClick({R.id.id_ble_connect_ble, R.id.id_index_but_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_index_but_refresh: {
                // Rescans only when nothing is connected; otherwise the refresh button does
                // nothing. Both lists are emptied first so stale devices disappear before new
                // results arrive.
                if (BleManager.getConnectedBean() == null) {
                    shownBeans.clear();
                    scannedBeans.clear();
                    adapter.notifyDataSetChanged();
                    BleManager.rescan();
                }
                break;
            }
            case R.id.id_ble_connect_ble:
                // connectedBean is not cleared here; that waits for code 4100 or 4101.
                BleManager.disconnect();
                break;
        }
    }

    /**
     * 设置显示高度--最多显示6个适配器item
     */
    public final void adjustListHeight() {
        // With more than six rows the height is fixed at 920 converted through DensityUtils.dpToPx.
        // At six or fewer the current height is left unchanged.
        if (shownBeans.size() > 6) {
            ScreenUtils.getScreenHeight(context);
            // The cast requires the RecyclerView's parent to be a RelativeLayout; any other layout
            // type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecy.getLayoutParams();
            layoutParams.height = (int) DensityUtils.dpToPx(context, 920);
            mRecy.setLayoutParams(layoutParams);
        }
    }
}
