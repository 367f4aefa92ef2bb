/*
 * Splash screen. It drops any BLE connection, restores the saved device name and MAC into
 * BleConstants and reloads the rename cache from storage. After 2.5 seconds it opens IndexAct and
 * finishes itself.
 */
package com.priletro.app_bly.view;

import app.lib.base.common.SpUtils;
import app.ble.BleConstants;
import app.ble.BleManager;
import app.ble.ChangeNameCache;

import com.priletro.app_bly.MyApp;
import com.priletro.app_bly.R;
import com.priletro.app_bly.view.activity.IndexAct;
import com.priletro.lib_ble.bean.ChangeNameBean;

public class MainActivity extends BaseAct {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        BleManager.disconnect();
        // Missing entries default to empty strings rather than null.
        BleConstants.savedName = ((String) SpUtils.get("name", ""));
        BleConstants.savedMac = ((String) SpUtils.get("mac", ""));
        // The no-argument Handler uses the current thread's looper, which is the main thread here
        // because initView runs from onCreate.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing opens once the user has left the splash.
                if (isDestroyed()) return;
                // 跳转首页
                IndexAct.start(activity);
                finish();
            }
        }, 2500);

        immersionBar.statusBarDarkFont(true).init();

        ChangeNameCache.reload(MyApp.getInstance().getBoxStore().boxFor(ChangeNameBean.class));
    }

    @Override
    public void initListener() {

    }
}
