/*
 * Renders one history record per row: the date, then current, temperature and voltage with unit
 * suffixes, and a title built from a charge or discharge label, the capacity change in AH and the
 * residual capacity percentage. Style 1 selects the charge label and colour; any other style
 * selects the discharge ones. The chosen colour is applied to both the title and the date. Every
 * numeric string passes through localizeDecimal, which reads the language resource again on each
 * call.
 */
package com.priletro.app_bly.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.app_bly.R;
import com.priletro.app_bly.bean.HistoryBean;

import java.util.List;

public class AdapterHistory extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {
    public Context context;

    public AdapterHistory(Context context, @Nullable List<HistoryBean> data) {
        super(R.layout.adapter_history, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HistoryBean item) {
        helper.setText(R.id.id_adapter_history_te_date, item.getDate());
        helper.setText(R.id.id_adapter_history_current, localizeDecimal(item.getCurrent()) + " A");
        helper.setText(R.id.id_adapter_history_temp, localizeDecimal(item.getTemp()) + " ℃");
        helper.setText(R.id.id_adapter_history_v, localizeDecimal(item.getV()) + " V");
        int color;
        // Only a style of exactly 1 counts as charge, so 0, 2 or any other value falls to the
        // discharge branch.
        if (item.getStyle() == 1) {
            // With capacity change "12.5" and percentage "80" under language "7", the title is the
            // charge label followed by "  12,5 AH  80".
            helper.setText(R.id.id_adapter_history_title, context.getString(R.string.str_charge_start) + "  " + localizeDecimal(item.getCapacityChange()) + " AH  " + localizeDecimal(item.getResidualCapacityPercentage()));
            color = R.color.color_text_charge;
        } else {
            helper.setText(R.id.id_adapter_history_title, context.getString(R.string.str_discharge_start) + "  " + localizeDecimal(item.getCapacityChange()) + " AH  " + localizeDecimal(item.getResidualCapacityPercentage()));
            color = R.color.color_text_discharge;
        }
        // ContextCompat turns the colour resource id into a colour int, which setTextColor
        // expects.
        helper.setTextColor(R.id.id_adapter_history_title, ContextCompat.getColor(context, color));
        helper.setTextColor(R.id.id_adapter_history_te_date, ContextCompat.getColor(context, color));

    }

    // Uses a comma as decimal separator when the language resource is "7"
    public final String localizeDecimal(String str) {
        if ("7".equals(context.getString(R.string.language))) {
            return str.replace(".", ",");
        }
        return str;
    }
}
