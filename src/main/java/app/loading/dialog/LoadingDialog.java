/*
 * Loading dialog with a progress bar and an optional message, set up entirely during construction.
 * The constructor stores the message and both cancel flags before it calls initView, which
 * inflates the layout, fills or hides the tip text and applies the cancel settings. setMessage can
 * later replace the text and show or hide the tip.
 */
package app.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.res.ViewIds;

import com.priletro.app_bly.R;

public class LoadingDialog extends Dialog {
    public Context context;
    public String message;
    public TextView tipView;
    public ProgressBar progressBar;

    /**
     * initView reads this during construction, so the tip always starts visible; changing the flag
     * afterwards has no effect unless initView runs again.
     */
    public boolean showTip = true;
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;

    public LoadingDialog(Context context, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.message = message;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        initView();
    }

    public final void initView() {
        // Any exception during inflation or setup is printed and swallowed, which leaves the
        // dialog without this content.
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_loading, null);
            tipView = view.findViewById(ViewIds.tipTextView);
            progressBar = view.findViewById(ViewIds.progressBar1);
            if (showTip) {
                tipView.setText(message);
            } else {
                tipView.setVisibility(View.GONE);
            }
            setContentView(view);
            setCancelable(cancelable);
            setCanceledOnTouchOutside(canceledOnTouchOutside);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMessage(String msg) {
        message = msg;
        // Null or empty text hides the tip view, and a non-empty message makes it visible again
        // even after it was hidden.
        if (TextUtils.isEmpty(msg)) {
            tipView.setText("");
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(msg);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
