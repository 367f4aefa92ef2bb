/*
 * Builds a Robolectric device around the app for the tests to drive. The constructor grants the
 * permissions and switches the default Bluetooth adapter on, and battery() puts a BatteryStandIn
 * in range. start and follow fully set up activities and record each controller, so finishAll can
 * later pause, stop and destroy those still alive. launch and launchConnected chain these steps
 * with idle, which advances the main looper's clock, because the app's splash, scans and reads all
 * run on posted delays. fragment and row reach into screens for a live fragment or a laid-out list
 * row to tap or check.
 */
package com.priletro.app_bly;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priletro.app_bly.view.MainActivity;
import com.priletro.app_bly.view.activity.IndexAct;
import com.priletro.app_bly.view.fragment.FmBleConnect;
import com.priletro.lib_ble.BleService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.battery.BatteryStandIn;

/**
 * What the phone and its user do around the app under Robolectric: permissions granted, Bluetooth
 * on, the battery stand-in in range, activities started from the intents the app sends, the bound
 * service created, the looper run.
 */
public class AppHarness {
    /**
     * Granted in the constructor, so the app's permission checks find them all granted. The list
     * covers the older Bluetooth permissions as well as the scan, advertise and connect ones.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every activity built by start, in start order; finishAll walks this list to end them.
     */
    public final List<ActivityController<?>> controllers = new ArrayList<>();

    public AppHarness() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Each call makes a new BatteryStandIn and puts it in range. Its MAC is the one both test
     * classes use as MAC, and its -61 signal ranks it against other devices in the scan list.
     */
    public static BatteryStandIn battery() {
        return new BatteryStandIn("BMS-Demo", "A4:C1:38:12:34:56", -61).putInRange();
    }

    /**
     * Advances the main looper's clock by the given span and runs every post that falls due within
     * it; zero runs only what is already due.
     */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The controller is kept
     * so finishAll can tear it down.
     */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the activity that the given one asked for last. */
    public Activity follow(Activity from) {
        // Takes the next intent off the shadow's queue of started activities, so each call
        // consumes one. The class is loaded from the component name and the same intent is handed
        // to the new activity; an unknown class fails the test as an AssertionError.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The launcher start: splash, then the main screen; once the permissions are granted the app
     * binds BleService, which the system creates.
     */
    public IndexAct launch() {
        // The service is built but not yet created. Its onBind binder is registered so that a
        // bindService call for BleService is answered with it.
        ServiceController<BleService> service = Robolectric.buildService(BleService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BleService.class), service.get().onBind(null));
        MainActivity splash = start(MainActivity.class, null);
        // 2600 ms passes the point where the splash starts IndexAct; ConnectJobsTest finds nothing
        // started at 2490 ms and IndexAct started 20 ms later.
        idle(2600);
        IndexAct index = (IndexAct) follow(splash);
        // onCreate runs here, after IndexAct is resumed. The launch test then expects a scan
        // result and three queued reads after only 10 ms more.
        service.create();
        return index;
    }

    /** The live page of the given type in an activity. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /**
     * Returns the first fragment of that type among those the manager holds now. A page not yet
     * added, or already removed, is not found, and the test fails naming the type.
     */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Row `position` of a RecyclerView laid out at full length. */
    public static View row(RecyclerView list, int position) {
        // The width is fixed at 1080 px and the height left unspecified, so the list can grow to
        // lay out all its rows. The position must be below the adapter's count, or the holder
        // lookup finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // Lets the work posted by the click run before the caller checks its result.
        idle(10);
    }

    /** Launches, lets the first scan find the battery, taps it and waits for the first readings. */
    public IndexAct launchConnected() {
        // Gives the scan 1500 ms to list devices, then taps row 0, the strongest device listed,
        // which is the battery in the tests that use this. 3000 ms then covers the connect and the
        // first replies.
        IndexAct index = launch();
        idle(1500);
        tapRow(fragment(index, FmBleConnect.class).mRecy, 0);
        idle(3000);
        return index;
    }

    /** Ends the test's activities; the looper runs first so no posted work (ButterKnife's click re-enable) is cut off. */
    public void finishAll() {
        idle(0);
        for (ActivityController<?> controller : controllers) {
            // Activities already destroyed are skipped; those that only finished themselves are
            // still taken through pause, stop and destroy.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }
}
