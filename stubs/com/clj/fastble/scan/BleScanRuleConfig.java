/*
 * Stand-in for the scan rule of the Bluetooth LE library the app was built with (not served):
 * built with its Builder, whose setScanTimeOut(ms) sets how long a scan runs.
 */
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    public final long scanTimeout;

    BleScanRuleConfig(long scanTimeout) {
        this.scanTimeout = scanTimeout;
    }

    public static class Builder {

        private long scanTimeout = 10000;

        public Builder setScanTimeOut(long scanTimeout) {
            this.scanTimeout = scanTimeout;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(scanTimeout);
        }
    }
}
