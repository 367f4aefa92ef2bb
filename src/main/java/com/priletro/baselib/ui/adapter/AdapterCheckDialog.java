/*
 * List adapter for the check dialog that shows each KeyValueBean's text in a row and hides the
 * divider line on the last row only.
 */
package com.priletro.baselib.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.res.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.app_bly.R;
import com.priletro.baselib.bean.KeyValueBean;

import java.util.List;

public class AdapterCheckDialog extends BaseQuickAdapter<KeyValueBean, BaseViewHolder> {
    public Context context;
    public AdapterCheckDialog(Context context, @Nullable List<KeyValueBean> data) {
        super(R.layout.adapter_check_dialog, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KeyValueBean item) {
        // An empty or null key falls back to keyId, e.g. key "" with keyId "3" shows "3".
        if(TextUtils.isEmpty(item.getKey())){
            helper.setText(ViewIds.id_adapter_check_dialog_te,item.getKeyId());
        }else {
            helper.setText(ViewIds.id_adapter_check_dialog_te,item.getKey());
        }
        // With four items and no header, only layout position 3 passes false and hides its line;
        // the others pass true and keep it visible.
        if(helper.getLayoutPosition() == getItemCount() -1){
            helper.setGone(ViewIds.id_adapter_check_dialog_line,false);
        }else {
            helper.setGone(ViewIds.id_adapter_check_dialog_line,true);
        }
    }
}
