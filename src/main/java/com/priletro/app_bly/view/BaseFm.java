/*
 * Base for the app's fragments, mirroring the activity base. The view is inflated from
 * getLayoutId, ButterKnife-bound to the root view and passed through initView. EventBus
 * registration, when useEventBus is overridden to true, follows the view's lifetime rather than
 * the fragment's.
 */
package com.priletro.app_bly.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.module.base.event.StickyEventMessage;
import app.util.EventBusUtils;
import app.message.EventMessageList;
import app.message.EventMessage;

import com.priletro.baselib.ui.LibBaseFm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFm extends LibBaseFm {

    public abstract int getLayoutId();

    public abstract void initView();

    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // rootView and dataLoaded are inherited fields; dataLoaded is set only after binding and
        // initView have completed.
        dataLoaded = true;
        if (useEventBus())
            EventBusUtils.register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here pairs with registering in onCreateView, so a fragment whose view is
        // recreated registers again without a duplicate registration.
        if (useEventBus())
            EventBusUtils.unregister(this);
    }

    public boolean useEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListMessage(EventMessageList eventMessage) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyMessage(StickyEventMessage eventMessage) {
    }
}
