/*
 * Shows the battery protection entries as a vertical list. initView gives the adapter the same
 * baoHuList object. Each 4104 event replaces the list's contents with the entries of the received
 * bean and notifies the adapter, and every other event code is ignored.
 */
package com.priletro.app_bly.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.RecyclerUtils;
import app.message.EventMessage;

import com.priletro.app_bly.R;
import com.priletro.app_bly.view.BaseFm;
import com.priletro.app_bly.view.adapter.AdapterMyTob3;
import com.priletro.lib_ble.bean.BaoHuBean;
import com.priletro.lib_ble.bean.BleBatteryBaoHuBean;

import java.util.ArrayList;
import java.util.List;

public class FmMyTob3 extends BaseFm {
    public static FmMyTob3 newInstance() {
        return new FmMyTob3();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_my_tob_3;
    }

    @BindView(R.id.id_my_tob3_recy)
    public RecyclerView mRecy;

    public List<BaoHuBean> baoHuList;
    public AdapterMyTob3 adapter;
    /**
     * Static, so the last received bean is shared by all instances and outlives any single
     * fragment.
     */
    public static BleBatteryBaoHuBean batteryBaoHu;

    @Override
    public void initView() {
        baoHuList = new ArrayList<>();
        adapter = new AdapterMyTob3(context,baoHuList);
        mRecy.setLayoutManager(RecyclerUtils.createLinearLayoutManager(context));
        mRecy.setAdapter(adapter);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        if (message.getCode() == 4104) {    //电池保护信息
            // Clearing first makes each message replace the shown entries instead of appending to
            // them. initView must already have run, or baoHuList is still null.
            baoHuList.clear();
            batteryBaoHu = (BleBatteryBaoHuBean)message.getData();
            baoHuList.addAll(batteryBaoHu.getList());
            adapter.notifyDataSetChanged();
        }
    }
}
