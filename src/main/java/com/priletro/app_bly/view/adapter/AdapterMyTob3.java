/*
 * Lists BaoHuBean entries as rows pairing a name, resolved from a string resource id, with a times
 * value. It keeps its own reference to the data list so it can give the final row a different
 * separator-line state from every other row.
 */
package com.priletro.app_bly.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.app_bly.R;
import com.priletro.lib_ble.bean.BaoHuBean;

import java.util.List;

public class AdapterMyTob3 extends BaseQuickAdapter<BaoHuBean, BaseViewHolder> {
    public Context context;
    /**
     * This is the same list handed to super, and the last-row check in convert relies on it
     * staying the adapter's backing list.
     */
    public List<BaoHuBean> list;

    public AdapterMyTob3(Context context, @Nullable List<BaoHuBean> data) {
        super(R.layout.adapter_my_tob3, data);
        this.list = data;
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaoHuBean item) {
        helper.setText(R.id.id_adapter_my_tob3_key, context.getString(item.getNameId()));
        helper.setText(R.id.id_adapter_my_tob3_value, item.getTimes());
        // The line is reset on every bind so that a recycled view which was last before does not
        // keep the last-row state. With 5 items, only position 4 gets false.
        helper.setGone(R.id.id_adapter_my_tob3_line, true);
        if (helper.getLayoutPosition() == list.size() - 1) {
            helper.setGone(R.id.id_adapter_my_tob3_line, false);
        }
    }
}
