/*
 * Runs a background BLE housekeeping loop: onCreate starts a CountDownTimer whose one-second
 * onTick calls into BleManager, and onFinish restarts it so the loop keeps going while the service
 * lives. The tickCount field is shared across ticks and paces the work. onDestroy cancels the
 * timer. Binding hands out a LocalBinder whose doTask only logs.
 */
package com.priletro.lib_ble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import app.ble.BleManager;
import app.util.Logger;

public class BleService extends Service {

    /**
     * Counts ticks since the last scan. Only the very first tick sees 0, because after the reset
     * at 40 it is incremented to 1 in the same tick.
     */
    public int tickCount = 0;
    public final int maxTicks = 40;
    public final int tickInterval = 5;

    public Context service;

    @Override
    public IBinder onBind(Intent intent) {

        return new LocalBinder();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.service = this;

        // Runs for a day with one tick per second and restarts itself when finished.
        timer = new CountDownTimer(86400000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {


                if (tickCount == 0) {
                    BleManager.startScan();
                    BleManager.enqueueSavedWrites();
                }




                if (BleManager.getConnectedBean() != null && BleManager.getBatteryInfo() == null) {

                    BleManager.reset();

                }

                // Ticks 1, 6, 11 ... 36 of each cycle replay saved writes.
                if (tickCount % tickInterval == 1) {
                    BleManager.enqueueSavedWrites();

                }

                // Trace: the first tick (count 0) scans, counts 1 to 40 follow, and the tick at 40
                // scans again and resets, so scans come every 40 ticks.
                if (tickCount >= maxTicks) {
                    BleManager.startScan();
                    tickCount = 0;
                }

                tickCount++;

            }



            @Override
            public void onFinish() {

                timer.start();

            }

        };

        timer.start();

    }

    public CountDownTimer timer;

    @Override
    public void onDestroy() {

        super.onDestroy();
        timer.cancel();
        timer = null;

    }

    public static void stopBleService(Context context) {

        Log.e("BleLog", "BleService stop");

        context.stopService(new Intent(context, BleService.class));

    }

    public class LocalBinder extends Binder {

        public void doTask() {

            Logger.logDebug("doTask");

        }

    }

}
