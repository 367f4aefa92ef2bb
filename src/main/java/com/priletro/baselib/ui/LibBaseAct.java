/*
 * Base activity that, in onCreate, builds a shared loading dialog and applies ImmersionBar status
 * bar handling. It also passes every getResources call through AutoSize's global density
 * conversion first. Fragments extending LibBaseFm read the loadingDialog field from their host in
 * their own onCreate, so the activity's onCreate must have run by then.
 */
package com.priletro.baselib.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.loading.dialog.LoadingDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.priletro.app_bly.R;

import me.jessyan.autosize.AutoSizeCompat;

public class LibBaseAct extends AppCompatActivity {
   public Activity activity;
    public LoadingDialog loadingDialog;
    public ImmersionBar immersionBar ;

    /**
     * Builds the dialog with this activity as owner and the connecting string as its text, then
     * cancels it at once so it stays hidden until a caller shows it.
     */
    public final void initLoadingDialog(){
        loadingDialog = new LoadingDialog(activity, getString(R.string.str_connect), true, false);
        loadingDialog.cancel();
    }

    /**
     * Works only after onCreate has run initLoadingDialog, because loadingDialog is assigned
     * nowhere else.
     */
    public void hideLoading(){
        loadingDialog.dismiss();
    }

    @Override
    public Resources getResources() {
        // A failed density conversion is printed and ignored, so the unadjusted resources are
        // still returned.
        try{
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());//如果没有自定义需求用这个方法
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initLoadingDialog, which builds the dialog with it.
        activity = this;
        initLoadingDialog();
        // The field keeps the ImmersionBar handle for later use; the chained call below is what
        // applies the bar settings.
        immersionBar = ImmersionBar.with(activity);
        ImmersionBar.with(activity)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ImmersionBar 3 releases itself with the activity; it has no destroy call to make here.
    }
}
