/*
 * Abstract base fragment that caches its host activity and context and borrows the loading dialog
 * its LibBaseAct host created. It calls loadData each time the fragment becomes visible through
 * the user-visible-hint path. Subclasses supply loadData and may override onVisible and
 * onInvisible. The dataLoaded and lazyLoadEnabled flags are only initialised here; nothing in this
 * class reads them.
 */
package com.priletro.baselib.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.loading.dialog.LoadingDialog;

public abstract class LibBaseFm extends Fragment {
    public Context context;
    public Activity activity;

    public View rootView;
    public LoadingDialog loadingDialog;

    /**是否对用户可见*/
    public boolean userVisible = false;
    public boolean dataLoaded = false;
    public boolean lazyLoadEnabled = true;

    public abstract void loadData();

    /**
     * The null check and the catch let this be called even when no dialog was borrowed, for
     * example under a host that is not a LibBaseAct.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        // Clears any earlier message so the dialog shows without text.
        loadingDialog.setMessage("");
        loadingDialog.show();
    }

    public void onInvisible() {

    }

    /**
     * Runs loadData on every visible hint, not only the first, because dataLoaded is not checked
     * here.
     */
    public void onVisible() {
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        // The cast requires the attaching context to be an Activity.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the host is not a LibBaseAct, the failed cast is printed and loadingDialog stays
            // null; the host's dialog must already exist, which its onCreate ensures.
            loadingDialog = ((LibBaseAct) getActivity()).loadingDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the base class, so userVisible always mirrors the stored hint
        // before the matching callback runs.
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }
}
