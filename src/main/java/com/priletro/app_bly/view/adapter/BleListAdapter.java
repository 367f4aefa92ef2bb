/*
 * Adapter for the device list that hands each BleBean to the row's BleView, which does all the
 * drawing.
 */
package com.priletro.app_bly.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.app_bly.R;
import com.priletro.app_bly.view.widget.BleView;
import com.priletro.lib_ble.bean.BleBean;

import java.util.List;

public class BleListAdapter extends BaseQuickAdapter<BleBean, BaseViewHolder> {
    public BleListAdapter(Context context,@Nullable List<BleBean> data) {
        super(R.layout.adapter_bel_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BleBean item) {
        // All per-field rendering lives in BleView.setBle, so this row needs only this one call.
        BleView bleView = helper.getView(R.id.id_adapter_ble_item);
        bleView.setBle(item);
    }
}
