/*
 * Stand-in for the error type of the Bluetooth LE library the app was built with (not served):
 * what failed, handed to the failure callbacks. The app only prints it.
 */
package com.clj.fastble.exception;

/**
 * FastBle's error type carries a code and a description, while this one holds only a message.
 */
public class BleException extends Exception {

    public BleException(String message) {
        super(message);
    }
}
