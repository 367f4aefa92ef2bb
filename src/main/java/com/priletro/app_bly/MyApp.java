/*
 * The application entry point. onCreate records the instance, then sets up logging and SpUtils,
 * then builds the ObjectBox store under files/objectbox, so all of these are ready before any
 * screen runs.
 */
package com.priletro.app_bly;

import android.app.Application;

import app.lib.base.common.SpUtils;
import app.message.BleMessageSchema;
import app.util.LogConfig;

import io.objectbox.BoxStore;

import java.io.File;

/**
 * The application: sets up logging and the saved settings, and holds the one ObjectBox store.
 */
public class MyApp extends Application {

    private static MyApp instance;

    /**
     * Kept across Application instances of the process, so a newly created one closes the store
     * the previous one opened before opening its own.
     */
    private static BoxStore boxStore;

    /**
     * Null until onCreate has run.
     */
    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogConfig.initLog(this);
        SpUtils.init(this);
        if (boxStore != null) {
            boxStore.close();
        }
        // The schema comes from BleMessageSchema, and the store's files live in the app's private
        // files directory.
        boxStore = BleMessageSchema.createSchema().directory(new File(getFilesDir(), "objectbox")).build();
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }
}
