/*
 * Hosts a four-page pager driven by a bottom navigation bar. Once permissions are granted it
 * initializes BLE and binds BleService, running the binder's doTask on connection. Pages other
 * than the first open only while a device is connected, and event-bus messages move the pager and
 * then refresh whether swiping is allowed. On the first page, back must be pressed twice within
 * two seconds to finish; onDestroy disconnects, unbinds and stops the service.
 */
package com.priletro.app_bly.view.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import butterknife.BindView;

import app.util.Logger;
import app.util.PermissionUtils;
import app.util.ToastUtils;
import app.message.EventMessage;
import app.ble.BleManager;

import com.priletro.app_bly.MyApp;
import com.priletro.app_bly.R;
import com.priletro.app_bly.view.BaseAct;
import com.priletro.app_bly.view.MainActivity;
import com.priletro.app_bly.view.adapter.MainPagerAdapter;
import com.priletro.baselib.ui.widget.BottomNavigationBar;
import com.priletro.baselib.ui.widget.BottomNavigationView;
import com.priletro.baselib.ui.widget.CustomViewPager;
import com.priletro.lib_ble.BleService;
import com.priletro.lib_pullalive.JobAliveService;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class IndexAct extends BaseAct {

    @BindView(R.id.id_index_view_pager)
    public CustomViewPager mViewPager;
    @BindView(R.id.id_index_navigation)
    public BottomNavigationBar mNavigation;

    /**
     * Static, so it is shared across instances; set by a first back press and cleared by a timer
     * thread.
     */
    public static Boolean exitPending = false;

    /**
     * Stays null until the service connects, and onDestroy unbinds only when it is set.
     */
    public BleService.LocalBinder bleBinder;
    public MainPagerAdapter pagerAdapter;

    /**
     * On disconnection only a log line is written; bleBinder keeps the old binder.
     */
    public ServiceConnection bleConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.logDebug("onServiceConnected-->" + name.toString());
            bleBinder=(BleService.LocalBinder) service;
            bleBinder.doTask();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.logDebug("onServiceDisconnected-->" + name.toString());
        }
    };

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_index;
    }

    /**
     * Without a connected device, tapping tab 0 does nothing and tapping another tab shows a toast
     * and puts the checked tab back to 0 without moving the pager.
     */
    private void switchTab(int index) {
        if (BleManager.getConnectedBean() != null) {
            mViewPager.setCurrentItem(index);
        } else {
            if (index != 0) {
                ToastUtils.showToast(activity, getString(R.string.str_t_connect));
                mNavigation.setCheckIndex(0);
            }
        }
    }
    public static void start(Context cxt) {
        cxt.startActivity(new Intent(cxt, IndexAct.class));
    }

    @Override
    public void initView() {
        // BLE init and binding happen only in onGranted; on denial nothing runs, so bleBinder
        // stays null.
        PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Logger.logDebug("PermissionUtils");
                BleManager.init(MyApp.getInstance());//初始化蓝牙
                Intent intent=new Intent(activity, BleService.class);
                bindService(intent,bleConnection,BIND_AUTO_CREATE);
            }
            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
        startJobAlive();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all four pages alive when moving between them.
        mViewPager.setOffscreenPageLimit(3);

        mNavigation.setColor(R.color.color_navigation_on, R.color.color_navigation_off);
        mNavigation.setStyle(BottomNavigationBar.Style.normal);
        mNavigation.setBackgroundResource(R.drawable.draw_bottom);
        mNavigation.setNavigationViews(
                new BottomNavigationView(activity, R.mipmap.img_index_1_on, R.mipmap.img_index_1_off, getString(R.string.str_tab_1)),
                new BottomNavigationView(activity, R.mipmap.img_index_2_on, R.mipmap.img_index_2_off, getString(R.string.str_tab_2)),
                new BottomNavigationView(activity, R.mipmap.img_index_3_on, R.mipmap.img_index_3_off, getString(R.string.str_tab_3)),
                new BottomNavigationView(activity, R.mipmap.img_index_4_on, R.mipmap.img_index_4_off, getString(R.string.str_tab_4))
        );
        mNavigation.setListener(this::switchTab);
    }

    @Override
    public void initListener() { }

    /**
     * 退出应用
     * */
    public final void handleBackPress() {
        // The first press sets the flag and starts a new Timer that clears it after 2000 ms; a
        // press inside that window finishes the activity.
        if(!exitPending){//再按一次退出应用
            exitPending=true;
            ToastUtils.showToast(activity,"Press again to exit the application");
            new Timer().schedule(new TimerTask() {//延迟一定时间操作
                @Override
                public void run() {
                    exitPending=false;
                }
            },2000);
        }else{
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connection is closed and the service unbound before the service is stopped.
        BleManager.disconnect();//断开蓝牙连接
        // unbindService is called only when the connection callback has delivered a binder.
        if (bleBinder != null) unbindService(bleConnection);
        BleService.stopBleService(activity);//释放蓝牙服务
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down is handled here; repeats fall through to the default
        // handling. Returning true consumes the key so the default back action does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (mViewPager.getCurrentItem()==0){
                handleBackPress();
            }else{
                // From any page but the first, back returns to page 0 and syncs the bar instead of
                // leaving.
                mViewPager.setCurrentItem(0);
                mNavigation.setCheckIndex(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        // 4099 selects page 1 and 4100 or 4101 select page 0; any other code returns early without
        // calling refreshState.
        switch (message.getCode()){
            case 4099:
                mViewPager.setCurrentItem(1);
                mNavigation.setCheckIndex(1);
                break;
            case 4100:
            case 4101:
                mViewPager.setCurrentItem(0);
                mNavigation.setCheckIndex(0);
                break;
            default:
                return;
        }
        refreshState();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // After state is restored, MainActivity is started and this instance finished, so a
        // restored instance is not kept; a failure is only printed.
        super.onRestoreInstanceState(savedInstanceState);
        //重启app
        try {
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The pager can be swiped only while a device is connected, so no swipe reaches a locked tab.
     */
    public final void refreshState() {
        mViewPager.setCanMove(BleManager.getConnectedBean() != null);
    }

    public final void startJobAlive() {
        // The keep-alive job is started only on API level 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//JobScheduler
            JobAliveService.startJob(activity);
        }
    }
}
