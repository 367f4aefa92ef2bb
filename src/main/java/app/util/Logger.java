/*
 * Prefixes each message with the current time from DateUtils and forwards it to c.c.a_2.n while
 * enabled is true.
 */
package app.util;

public class Logger {

    public static boolean enabled = true;

    public static void logDebug(String debug){
        if (enabled){
            c.c.a_2.n(DateUtils.getCurrentTime() + "  " + debug);
        }
    }

    /**
     * Produces exactly the same output as logDebug.
     */
    public static void logInfo(String info){
        if (enabled){
            c.c.a_2.n(DateUtils.getCurrentTime() + "  " + info);
        }
    }

}
