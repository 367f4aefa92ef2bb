/*
 * Base for the app's activities. It wraps the context in a stored language tag and applies
 * AutoSize density scaling whenever resources are requested. In onCreate it always runs the same
 * steps in order: layout, ButterKnife binding, optional EventBus registration, initView, then
 * initListener. Subclasses supply the layout id and both init hooks, and opt into EventBus by
 * overriding useEventBus.
 */
package com.priletro.app_bly.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.lib.base.common.SpUtils;
import app.language.core.LanguageHelper;
import app.language.core.LanguageKeys;
import app.util.EventBusUtils;

import com.priletro.baselib.ui.LibBaseAct;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.module.base.event.StickyEventMessage;
import app.message.EventMessageList;
import app.message.EventMessage;

public abstract class BaseAct extends LibBaseAct {

    public abstract int getLayoutId();

    public Unbinder unbinder;

    @Override
    public void attachBaseContext(Context newBase) {
        // With nothing stored, "es-rES" is used; a stored empty or null value leaves newBase
        // unwrapped.
        String language = ((String) SpUtils.get(LanguageKeys.languageKey, "es-rES"));
        Context context = newBase;
        if (!TextUtils.isEmpty(language)) {
            context = LanguageHelper.wrapContext(context, language);
        }
        super.attachBaseContext(context);
    }

    @Override
    public Resources getResources() {
        // The density conversion runs on every call, before the resources are returned, so every
        // caller gets scaled values.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, which looks the annotated views up
        // in the window.
        setContentView(getLayoutId());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        unbinder = ButterKnife.bind(this);
        if (useEventBus())
            EventBusUtils.register(this);
        // initView runs before initListener, so listeners can attach to objects initView creates,
        // such as an adapter.
        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (useEventBus())
            EventBusUtils.unregister(this);
    }

    public boolean useEventBus() {
        return false;
    }

    public abstract void initView();

    public abstract void initListener();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListMessage(EventMessageList eventMessage) {
    }

    /**
     * As a sticky subscriber it also receives the latest sticky StickyEventMessage as soon as the
     * activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyMessage(StickyEventMessage eventMessage) {
    }
}
