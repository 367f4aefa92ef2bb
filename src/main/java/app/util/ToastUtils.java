package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    // 保证只有一个toast，重复使用
    public static Toast toast;

    public static void showToast(Context context, String msg) {
        try {
            // Made once with the first context's application and then reused. Later calls only
            // change the text, so a new message replaces the shown one instead of queueing.
            if (null == toast) {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
            }

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(msg);
            toast.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
