/*
 * Passes to c.c.a_2.l the toString result of a call chain that starts at c.c.a_2.u(context) and
 * sets several flags, the strings "applog" and "log", and a few numbers.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;

public class LogConfig {

    public static void initLog(Context context) {
        c.c.a_2.l(c.c.a_2.u(context)
                .z(true)
                .t(true)
                .w("applog")
                .y(false)
                .x(true)
                .v("log")
                .r(false)
                .B(true)
                .s(6)
                .u(2)
                .C(1)
                .D(0)
                .A(3)
                .q(new c.c.a_2.e_2<ArrayList>() {
                    @Override
                    public String a(ArrayList list) {
                        return "ALog Formatter ArrayList { " + list.toString() + " }";
                    }
                })
                .toString());
    }

}
