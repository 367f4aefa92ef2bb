/*
 * Requests Bluetooth and location permissions through the c.l.a classes and reports the outcome to
 * a PermissionCallback. The set requested depends on the platform version: API 31 and above adds
 * BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT to the four permissions asked for on
 * older versions. Both branches fill the same five texts from string resources, and the listener's
 * a and b methods forward to onGranted and onDenied.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.priletro.app_bly.R;

import java.util.List;

public class PermissionUtils {

    public static void requestPermissions(Context context, PermissionCallback callback) {
        c.l.a.d_2 request;
        // Build.VERSION_CODES.S is API 31, the level that introduced the Bluetooth scan, advertise
        // and connect permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            request = new c.l.a.d_2.b_2()
                    .o(context.getString(R.string.str_premission_rational_message))
                    .k(context.getString(R.string.str_premission_denied_message))
                    .j(context.getString(R.string.str_premission_denied_close_btn_text))
                    .l(context.getString(R.string.str_premission_denied_settings_btn_text))
                    .n(context.getString(R.string.str_premission_rational_btn_text))
                    .m(Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .i();
        } else {
            request = new c.l.a.d_2.b_2()
                    .o(context.getString(R.string.str_premission_rational_message))
                    .k(context.getString(R.string.str_premission_denied_message))
                    .j(context.getString(R.string.str_premission_denied_close_btn_text))
                    .l(context.getString(R.string.str_premission_denied_settings_btn_text))
                    .n(context.getString(R.string.str_premission_rational_btn_text))
                    .m(
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .i();
        }

        c.l.a.b_2 listener = new c.l.a.b_2() {
            @Override
            public void a() {
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) callback.onGranted();
            }

            @Override
            public void b(List<String> permissions) {
                if (callback != null) callback.onDenied(permissions);
            }
        };

        // The built request and the listener are handed to c.l.a.a_2.b(context).c, which decides
        // when a or b runs.
        c.l.a.a_2.b(context).c(request, listener);
    }

    /**
     * onDenied receives the list of permission names passed to the listener's b method.
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied(List<String> permissions);
    }

}
