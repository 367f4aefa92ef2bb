/*
 * Protection and error page. A two-column grid lists the entries of the battery's protection
 * record, and the adapter gets a keyword text derived from the battery's base info. initView seeds
 * both from BleManager's current snapshots. Events with code 65543 or 65555 later replace the base
 * info or the protection list and redraw.
 */
package com.priletro.app_bly.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.message.EventMessage;
import app.ble.BleManager;

import com.priletro.app_bly.R;
import com.priletro.app_bly.view.BaseAct;
import com.priletro.app_bly.view.adapter.BaoCuoAdapter;
import com.priletro.baselib.ui.widget.TitleView;
import com.priletro.lib_ble.bean.BaoHuBean;
import com.priletro.lib_ble.bean.BleBatteryBaoHuBean;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 报错页
 */

public class BaoCuoAct extends BaseAct {
    @BindView(R.id.id_act_err_msg_recy)
    public RecyclerView mRecy;
    @BindView(R.id.id_act_err_msg_title)
    public TitleView mTitle;

    public BaoCuoAdapter adapter;
    public List<BaoHuBean> list;

    /**
     * These fields are static, so the latest snapshots are shared by every instance and outlive
     * the activity; initView and onMessage both overwrite them.
     */
    public static BleBatteryBaseInfoBean baseInfo;
    public static BleBatteryBaoHuBean protectionInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_err_msg;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        adapter = new BaoCuoAdapter(activity, list);
        mRecy.setLayoutManager(new GridLayoutManager(activity, 2));
        mRecy.setAdapter(adapter);
        baseInfo = BleManager.getBatteryInfo();
        protectionInfo = BleManager.getBatteryProtection();
        // A null snapshot is skipped, leaving the grid empty or the keyword unset.
        if (protectionInfo != null)
            list.addAll(protectionInfo.getList());
        if (baseInfo != null) {
            adapter.setErrorKeyword(baseInfo.getProtectionOfStateStrNewState(activity));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onMessage(EventMessage eventMessage) {
        super.onMessage(eventMessage);
        if (eventMessage.getCode() == 65543) {
            BaoCuoAct.baseInfo = (BleBatteryBaseInfoBean) eventMessage.getData();
            adapter.setErrorKeyword(baseInfo.getProtectionOfStateStrNewState(activity));
            adapter.notifyDataSetChanged();
        } else if (eventMessage.getCode() == 65555) {
            // Cleared before refilling so the grid shows only the newest protection record instead
            // of appending to the previous one.
            list.clear();
            BaoCuoAct.protectionInfo = (BleBatteryBaoHuBean) eventMessage.getData();
            list.addAll(protectionInfo.getList());
            adapter.notifyDataSetChanged();
        }
    }
}
