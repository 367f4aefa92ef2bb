/*
 * Stand-in for the permission library's (shortened name c.l.a) requester, which no registry
 * serves: it asks the Context for the real state of each permission in the request and reports,
 * from the main thread's queue, either that all are granted or which are not. It shows no dialog.
 */
package c.l.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 b(Context context) {
        return new a_2(context);
    }

    public void c(d_2 request, final b_2 listener) {
        final List<String> denied = new ArrayList<>();
        for (String permission : request.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (denied.isEmpty()) listener.a();
                else listener.b(denied);
            }
        });
    }
}
