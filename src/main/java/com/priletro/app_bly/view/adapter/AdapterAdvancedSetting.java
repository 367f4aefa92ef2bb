/*
 * Binds each AdvancedBean to a setting row showing its key and its combined result-and-value text.
 * When the adapter is built with showArrow true, each row's right-hand image visibility is driven
 * by the bean's canChange flag.
 */
package com.priletro.app_bly.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.app_bly.R;
import com.priletro.app_bly.bean.AdvancedBean;

import java.util.List;

public class AdapterAdvancedSetting extends BaseQuickAdapter<AdvancedBean, BaseViewHolder> {

    public Context context;
    public boolean showArrow = false;

    public AdapterAdvancedSetting(Context context, @Nullable List<AdvancedBean> data, boolean showArrow) {
        super(R.layout.adapter_advanced_setting, data);
        this.context = context;
        this.showArrow = showArrow;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AdvancedBean item) {
        helper.setText(R.id.id_adapter_advanced_setting_key, item.getKey());
        helper.setText(R.id.id_adapter_advanced_setting_value, item.getResultAndValue());
        // The flag goes straight into setGone, so the arrow's state follows canChange row by row.
        // Without showArrow the image is never touched and keeps whatever state the layout or a
        // recycled row left on it.
        if (showArrow)
            helper.setGone(R.id.id_adapter_parameter_setting_right_img, item.isCanChange());
    }
}
