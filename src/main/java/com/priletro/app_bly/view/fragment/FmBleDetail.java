/*
 * Shows live readings of the connected BLE battery and keeps two per-device maximum currents that
 * scale the current gauge. Event messages drive it. Code 4102 delivers a BleBatteryBaseInfoBean
 * that refreshViews renders, 258 and 259 carry hex replies that saveMaxCurrent decodes, and 4101
 * clears the screen on disconnect. loadMaxCurrents first reads both maximums from SpUtils under
 * keys prefixed with the device MAC; if the charge maximum is missing, it queues device reads
 * tagged 258 and 259. refreshViews also counts its calls in saveCountdown and stores the info in
 * an ObjectBox box at intervals. Tapping the name opens a rename dialog whose result is kept in a
 * second box.
 */
package com.priletro.app_bly.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import c.j.a.a.l.c_2;
import app.lib.base.common.SpUtils;
import app.lib.base.common.WebUrls;
import app.util.Logger;
import app.util.NumberUtils;
import app.util.InputUtils;
import app.ble.BleManager;
import app.ble.ChangeNameCache;
import app.message.EventMessage;

import com.priletro.app_bly.MyApp;
import com.priletro.app_bly.R;
import com.priletro.app_bly.view.BaseFm;
import com.priletro.app_bly.view.widget.CurrentView;
import com.priletro.app_bly.view.widget.TempView;
import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;
import com.priletro.lib_ble.bean.ChangeNameBean;
import com.priletro.lib_ble.bean.WriteBean;
import com.priletro.web.WebAct;
import com.priletro.web.WebExtra;

import io.objectbox.Box;

import java.util.Arrays;

public class FmBleDetail extends BaseFm {

    public final int mode = 1;

    @BindView(R.id.id_detail_name) public TextView mTeName;
    @BindView(R.id.id_detail_temp) public TextView mTeTemp;
    @BindView(R.id.id_detail_temp_view) public TempView mTempView;
    @BindView(R.id.id_detail_temp_group1) public LinearLayout mTeTempGroup;
    @BindView(R.id.id_detail_temp1) public TextView mTeTemp1;
    @BindView(R.id.id_detail_temp_view1) public TempView mTempView1;
    @BindView(R.id.id_detail_voltage) public TextView mTeVoltage;
    @BindView(R.id.id_detail_power) public TextView mTePower;
    @BindView(R.id.id_detail_cycles) public TextView mTeCycles;
    @BindView(R.id.id_detail_te_sy_b) public TextView mTeSyB;
    @BindView(R.id.id_detail_te_sy) public TextView mTeSy;
    @BindView(R.id.id_detail_current_view) public CurrentView mCurrentView;
    @BindView(R.id.id_detail_current_te) public TextView mTeCurrent;
    @BindView(R.id.id_detail_img_dl) public ImageView mImgDL;

    /**
     * Latest info from a 4102 message, replaced as a whole each time; it is null until the first
     * one arrives, and refreshViews and getBatteryIcon check for that.
     */
    public BleBatteryBaseInfoBean batteryInfo;
    public Box<BleBatteryBaseInfoBean> batteryInfoStore;
    public Box<ChangeNameBean> changeNameStore;

    public int saveCountdown = 1; // 保存倒计数，小于0时保存一次电池数据
    /**
     * A zero in either maximum means not yet known: refreshViews then leaves the current gauge
     * alone and saveMaxCurrent stores nothing.
     */
    public float maxChargeCurrent = 0.f; // 最大充电电流
    public float maxDisChargeCurrent = 0.f; //最大放电电流

    public int state = 0;

    @Override
    public void loadData() {
        // macKey needs a connected device for its prefix, so the maximums are only loaded while
        // one is connected.
        if (BleManager.getConnectedBean() != null) {
            loadMaxCurrents();
        }
    }

    public static FmBleDetail newInstance() {
        return new FmBleDetail();
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        if (message.getCode() == 4102) { // 电池基本信息
            // refreshViews runs before loadMaxCurrents, so the first refresh after connecting can
            // skip the current gauge until both maximums are known.
            batteryInfo = (BleBatteryBaseInfoBean) message.getData();
            refreshViews();
            loadMaxCurrents();
        } else if(message.getCode() == 4103){
            // Code 4103 changes nothing on this screen.
            return;
        } else if (message.getCode() == 4101) { // 蓝牙断开
            // The next device's maximums are loaded or read anew.
            maxChargeCurrent = maxDisChargeCurrent = 0.f;
            mTeName.setText("-");
            resetDisplay();
        } else if (message.getCode() == 258) { // 最大充电电流
            Logger.logDebug("充电最大电流-->" + (String) message.getData());
            // The data is the raw hex reply string; true stores the decoded value as the charge
            // maximum.
            saveMaxCurrent((String) message.getData(), true);
            refreshViews();

        } else if (message.getCode() == 259) { // 最大放电电流
            Logger.logDebug("放电最大电流-->" + (String) message.getData());

            saveMaxCurrent((String) message.getData(), false);
            refreshViews();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_ble_detail;
    }

    @Override
    public void initView() {
        batteryInfoStore = MyApp.getInstance().getBoxStore().boxFor(BleBatteryBaseInfoBean.class);
        changeNameStore = MyApp.getInstance().getBoxStore().boxFor(ChangeNameBean.class);
    }

    @Override public boolean useEventBus() {return true;}

    @OnClick({R.id.id_detail_refresh, R.id.id_detail_name, R.id.id_detail_gw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_detail_refresh:
                // Placeholders go up first so old readings don't stay on screen while the queued
                // writes are answered.
                resetDisplay();
                BleManager.enqueueSavedWrites();
                break;
            case R.id.id_detail_name:
                showRenameDialog();
                break;
            case R.id.id_detail_gw:
                WebAct.start(context, new WebExtra(WebUrls.url, R.drawable.draw_title_bg));
                break;
        }
    }

    /**
     * Drops a 4-byte header and a 3-byte trailer, so a 9-byte frame leaves 2 payload bytes; a
     * 7-byte frame gives an empty array, and a shorter one makes copyOfRange throw
     * IllegalArgumentException.
     */
    public final byte[] stripFrame(byte[] frame) {
        return Arrays.copyOfRange(frame, 4, frame.length - 3);
    }

    public final void saveMaxCurrent(String hexData, boolean isCharge) {
        final byte[] data = stripFrame(c_2.c(hexData));
        // Fewer than two payload bytes can't hold a value, so the reply is ignored and the
        // maximums stay as they are.
        if (data.length < 2) return;

        // Reads a big-endian 16-bit value in hundredths. data[0] is not masked, so the high byte
        // keeps its sign: bytes 0x27 0x10 give 10000, or 100.0, and 0xFF 0x9C give -100, or -1.0.
        float value = ((data[0] << 8) + (data[1] & 0xFF)) / 100.0F;
        value = (float) NumberUtils.round1(value);

        if (isCharge) {
            maxChargeCurrent = value;
        } else {
            maxDisChargeCurrent = value;
        }

        // Nothing is stored until both replies have been decoded; the pair is then written
        // together under this device's MAC-prefixed keys.
        if (maxChargeCurrent != 0.0 && maxDisChargeCurrent != 0.0) {
            SpUtils.edit()
                    .put(macKey("maxChangeC"), maxChargeCurrent)
                    .put(macKey("maxDisChangeC"), maxDisChargeCurrent)
                    .apply();
        }
    }

    /**
     * Picks a battery image by remaining-capacity percentage in steps of ten with exclusive
     * bounds: exactly 100 gives level 10, 95 gives 9, 90 gives 8, 15 and 5 both give 1, and 0 or
     * below gives the empty background. An empty percentage counts as 0, and no info at all shows
     * level 1.
     */
    public final int getBatteryIcon() {
        if (batteryInfo == null) {
            return R.mipmap.img_detail_battery_1;
        }
        String percentage = batteryInfo.getResidualCapacityPercentage();
        float value = Float.parseFloat(TextUtils.isEmpty(percentage) ? "0" : percentage);
        if (value == 100) return R.mipmap.img_detail_battery_10;
        else if (value > 90) return R.mipmap.img_detail_battery_9;
        else if (value > 80) return R.mipmap.img_detail_battery_8;
        else if (value > 70) return R.mipmap.img_detail_battery_7;
        else if (value > 60) return R.mipmap.img_detail_battery_6;
        else if (value > 50) return R.mipmap.img_detail_battery_5;
        else if (value > 40) return R.mipmap.img_detail_battery_4;
        else if (value > 30) return R.mipmap.img_detail_battery_3;
        else if (value > 20) return R.mipmap.img_detail_battery_2;
        else if (value > 10) return R.mipmap.img_detail_battery_1;
        else if (value > 0) return R.mipmap.img_detail_battery_1;
        else return R.mipmap.img_detail_battery_bg;
    }

    public final String macKey(String key) {
        // 以设备MAC为前缀，区分不同蓝牙设备的配置
        String mac = BleManager.getConnectedBean().getMac();
        return mac + key;
    }

    public final void loadMaxCurrents() {
        // Once both maximums are nonzero, neither storage nor the device is asked again until a
        // disconnect sets them back to 0.
        if (maxChargeCurrent != 0 && maxDisChargeCurrent != 0) return;
        // Stored values default to 0, so a device seen for the first time loads as unknown.
        this.maxChargeCurrent = (Float) SpUtils.get(macKey("maxChangeC"), 0.f);
        this.maxDisChargeCurrent = (Float) SpUtils.get(macKey("maxDisChangeC"), 0.f);

        //说明数据还没有 提交读取
        if (this.maxChargeCurrent == 0) {
            // The middle two requests are tagged 258 and 259, the codes onMessage decodes into the
            // maximums. The outer two are tagged 257, a code onMessage doesn't handle.
            BleManager.enqueueWrite(
                    new WriteBean("DD5A00025678FF3077", 257),
                    new WriteBean("DDA52800FFD877", 258), // 最大充电电流
                    new WriteBean("DDA52900FFD777", 259), // 最大放电电流
                    new WriteBean("DD5A01020000FFFD77", 257)
            );
        }
    }

    public final float toPercent(float temp) {
        // 将-30~100的温度映射为0~100的百分比
        float total = 40 + 30 + 30 + 30;
        // total is 130, so 25 degrees gives (25 + 30) / 130 ≈ 0.423, about 42.3; temperatures
        // outside -30..100 land outside 0..100.
        float p = (temp + 30) / total;

        return p * 100;
    }

    /**
     * Puts every reading back to placeholder text and zero progress; called on disconnect and
     * before a manual refresh.
     */
    public final void resetDisplay() {
        mTeTemp.setText("-");
        mTempView.setProgress(0.f);
        mTeTemp1.setText("-");
        mTempView1.setProgress(0.f);
        mTeSyB.setText("-%");
        mTeSy.setText("-/-AH");
        mCurrentView.setProgress(0.f);
        mTeCurrent.setText("-A");
        mTeVoltage.setText("-V");
        mTePower.setText("-W");
        mTeCycles.setText("-");
        mImgDL.setImageResource(R.mipmap.img_detail_battery_bg);
    }

    /**
     * saveCountdown starts at 1, so the first two calls only count down to -1. The third call
     * saves and leaves the counter at 0, and from then on every second call saves. While either
     * voltage is empty the counter keeps falling, and the first call with both voltages present
     * saves.
     */
    public final void tickSaveCounter() {
        //最高、最低电压都已加载时才保存电池数据
        if (saveCountdown < 0 && !TextUtils.isEmpty(batteryInfo.getMaxV()) && !TextUtils.isEmpty(batteryInfo.getMinV())) {
            batteryInfoStore.put(batteryInfo);
            saveCountdown = 1;
        }

        saveCountdown--;
    }

    public final void refreshViews() {

        // Nothing to draw before the first 4102 message.
        if (batteryInfo == null) {
            return;
        }

        //最新的电池温度
        mTeName.setText(BleManager.getConnectedBean().getName());
        // With one sensor its value fills both gauges; a second sensor then overrides only the
        // second gauge.
        if(batteryInfo.getTemps() != null){
            if (batteryInfo.getTemps().size() >= 1) {
                float temp = Float.parseFloat(batteryInfo.getTemps().get(0));
                mTeTemp.setText(String.valueOf(temp));
                mTempView.setProgress(toPercent(temp));
                mTeTemp1.setText(String.valueOf(temp));
                mTempView1.setProgress(toPercent(temp));
            }

            if (batteryInfo.getTemps().size() >= 2) {
                float temp = Float.parseFloat(batteryInfo.getTemps().get(1));
                mTeTemp1.setText(String.valueOf(temp));
                mTempView1.setProgress(toPercent(temp));
            }
        }

        mTeSyB.setText(batteryInfo.getResidualCapacityPercentage() + "%");
        mTeSy.setText(batteryInfo.getResidualCapacity() + "/" + batteryInfo.getStandardCapacity() + "AH");

        // Scaled only when both maximums are known; otherwise the gauge keeps its last progress.
        // Charging (current >= 0) is a share of the charge maximum, and discharging is a negative
        // share of the discharge maximum: -5 A against a 50 A maximum gives -10.
        if (maxChargeCurrent != 0 && maxDisChargeCurrent != 0) {
            float current = Float.parseFloat(batteryInfo.getCurrent());
            if (current >= 0) {
                mCurrentView.setProgress(current / maxChargeCurrent * 100);
            } else {
                mCurrentView.setProgress(-Math.abs(current / maxDisChargeCurrent * 100));
            }
        }

        mImgDL.setImageResource(getBatteryIcon());
        mTeCurrent.setText(batteryInfo.getCurrent() + "A");
        mTeVoltage.setText(batteryInfo.getTotalV() + "V");
        // Volts times amps, cut to an int toward zero, so 52.3 V at -5 A shows -261W.
        mTePower.setText((int) (Float.parseFloat(batteryInfo.getTotalV()) * Float.parseFloat(batteryInfo.getCurrent())) + "W");
        mTeCycles.setText(batteryInfo.getCycles());
        //保存最新的
        tickSaveCounter();
    }

    /**
     * Prefills the field with the connected device's current name.
     */
    public final void showRenameDialog() {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_dialog, null);
        EditText ed = view.findViewById(R.id.id_view_dilaog_ed);
        final String title = getString(R.string.str_rename);
        ed.setHint(title);
        ed.setText(BleManager.getConnectedBean().getName());
        // The positive button carries the cancel label and only hides the keyboard; the negative
        // button carries the confirm label and does the save.
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                InputUtils.hideKeyboard(context, ed);
                            }
                        }).setNegativeButton(R.string.str_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The trimmed text is saved through ChangeNameCache, keyed by the
                                // device MAC, and shown in the name label at once.
                                String newName = ed.getText().toString().trim();
                                //最新的名字保存
                                ChangeNameCache.saveName(changeNameStore, new ChangeNameBean(BleManager.getConnectedBean().getMac(), newName));
                                mTeName.setText(newName);
                                InputUtils.hideKeyboard(context, ed);
                            }
                        })
                .create();

        // A tap outside the dialog doesn't close it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

    }
}
