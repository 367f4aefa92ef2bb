/*
 * Stand-in for the scan rule of the Bluetooth LE library the app was built with (not served),
 * under the shortened names the app calls: built with b_2.a_2, whose c(ms) sets how long a scan
 * runs and b() builds the rule.
 */
package c.g.a.e;

public class b_2 {

    public final long scanTimeout;

    b_2(long scanTimeout) {
        this.scanTimeout = scanTimeout;
    }

    public static class a_2 {

        private long scanTimeout = 10000;

        public a_2 c(long scanTimeout) {
            this.scanTimeout = scanTimeout;
            return this;
        }

        public b_2 b() {
            return new b_2(scanTimeout);
        }
    }
}
