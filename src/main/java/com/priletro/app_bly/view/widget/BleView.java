/*
 * Shows one BLE device as a row with its name, MAC text, a signal-strength icon and a state label.
 * The caller fills it from a BleBean and can then restyle it as connected. initView runs in the
 * constructor, so the child view fields are set before setBle or setConnect can use them.
 */
package com.priletro.app_bly.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priletro.app_bly.R;
import com.priletro.lib_ble.bean.BleBean;

public class BleView extends LinearLayout {
    public Context context;
    public ImageView rssiImage;
    public TextView nameText;
    public TextView macText;
    public TextView stateText;
    public LinearLayout group;

    /**
     * The four icons are picked by getRssiIndex() - 1, so the bean's index must be 1 to 4: index 3
     * picks img_rssi_3, while 0 or 5 throws ArrayIndexOutOfBoundsException.
     */
    public int[] rssiIcons = new int[]{
            R.mipmap.img_rssi_1,
            R.mipmap.img_rssi_2,
            R.mipmap.img_rssi_3,
            R.mipmap.img_rssi_4,
    };

    public BleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_ble, this);
        rssiImage = findViewById(R.id.id_view_ble_img);
        nameText = findViewById(R.id.id_view_ble_name);
        macText = findViewById(R.id.id_view_ble_mac);
        stateText = findViewById(R.id.id_view_ble_state);
        group = findViewById(R.id.id_view_ble_group);
    }

    public void setBle(BleBean bean) {
        nameText.setText(bean.getName());
        macText.setText("MAC：" + bean.getMac());
        rssiImage.setImageResource(rssiIcons[bean.getRssiIndex() - 1]);
    }

    /**
     * Applies the connected styling: a translucent background on the group, the disconnect string
     * as the label, and the connect image behind the state text.
     */
    public void setConnect() {
        group.setBackgroundResource(R.color.color_text_fff_30);
        stateText.setText(context.getString(R.string.str_dis_connect));
        stateText.setBackgroundResource(R.mipmap.img_ble_connect_1);
    }
}
