/*
 * Shows each BaoHuBean as a status card with its short and full names taken from string resources.
 * Every bind first resets the card to the normal background, icon and "Normal" label. It then
 * switches to the error visuals and the "protection" label when a non-empty errorKeyword, set
 * through setErrorKeyword, occurs within the short name.
 */
package com.priletro.app_bly.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.app_bly.R;
import com.priletro.lib_ble.bean.BaoHuBean;

import java.util.List;

public class BaoCuoAdapter extends BaseQuickAdapter<BaoHuBean, BaseViewHolder> {
    public Context context;
    /**
     * Null or empty means no card is marked. Matching is a case-sensitive substring test on the
     * short name only.
     */
    public String errorKeyword;

    public BaoCuoAdapter(Context context, @Nullable List<BaoHuBean> data) {
        super(R.layout.adapter_adapter_baocuo, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaoHuBean item) {
        String name = context.getString(item.getNameId());
        String shortName = context.getString(item.getNameShortId());
        helper.setText(R.id.id_adapter_baocuo_te1, shortName);
        helper.setText(R.id.id_adapter_baocuo_te2, name);
        // The normal state is written first because rows are recycled; without it, a card that
        // matched earlier would keep its error visuals.
        helper.setBackgroundRes(R.id.id_adapter_baocuo_group, R.mipmap.img_err_msg_0);
        helper.setBackgroundRes(R.id.id_adapter_baocuo_te3, R.drawable.draw_baocuo_nomal);
        helper.setImageResource(R.id.id_adapter_baocuo_img, R.mipmap.img_err_msg_0_1);
        helper.setText(R.id.id_adapter_baocuo_te3, "Normal");

        if (!TextUtils.isEmpty(errorKeyword)) {
            // A keyword "OV" marks a short name "OVP" but not "ov".
            if (shortName.contains(errorKeyword)) {
                helper.setBackgroundRes(R.id.id_adapter_baocuo_group, R.mipmap.img_err_msg_1);
                helper.setBackgroundRes(R.id.id_adapter_baocuo_te3, R.drawable.draw_baocuo_err);
                helper.setImageResource(R.id.id_adapter_baocuo_img, R.mipmap.img_err_msg_1_1);
                helper.setText(R.id.id_adapter_baocuo_te3, "protection");
            }
        }
    }

    /**
     * Setting the keyword affects only rows bound afterwards, so visible cards redraw only after
     * the caller refreshes the adapter.
     */
    public void setErrorKeyword(String errorKeyword) {
        this.errorKeyword = errorKeyword;
    }
}
