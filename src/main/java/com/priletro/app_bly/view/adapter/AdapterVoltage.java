/*
 * Shows one voltage per row with a 1-based "NO." label. The row's group view blinks with the alpha
 * animation resource while the bean's state flag is true, and the animation is cleared otherwise.
 */
package com.priletro.app_bly.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.app_bly.R;
import com.priletro.lib_ble.bean.BleVoltageBean;

import java.util.List;

public class AdapterVoltage extends BaseQuickAdapter<BleVoltageBean, BaseViewHolder> {
    public Context context;

    public AdapterVoltage(Context context, @Nullable List<BleVoltageBean> data) {
        super(R.layout.adapter_voltage, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BleVoltageBean item) {
        helper.setText(R.id.id_adapter_batteries_voltage, item.getVoltage() + " V");
        // The label is the layout position plus one, so three items are labelled NO.1, NO.2 and
        // NO.3.
        helper.setText(R.id.id_adapter_batteries_voltage_num, "NO." + (helper.getLayoutPosition() + 1));
        // Only items whose state is true start the alpha animation; a recycled row stops it.
        if (item.isState()) {
            playAlphaAnimation(helper.getView(R.id.id_adapter_batteries_voltage_group));
        } else {
            helper.getView(R.id.id_adapter_batteries_voltage_group).clearAnimation();
        }
    }

    /**
     * Loads a fresh Animation from R.anim.alpha through the view's own context and starts it,
     * which replaces any animation already on that view. Each rebind of a flagged row therefore
     * restarts the blink.
     */
    public final void playAlphaAnimation(View view) {
        Animation alphaAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha);
        view.startAnimation(alphaAnimation);
    }
}
