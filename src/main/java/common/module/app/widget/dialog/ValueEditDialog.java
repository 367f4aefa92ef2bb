/*
 * Builds and shows an AlertDialog around a numeric EditText for one AdvancedBean. The text is read
 * only when confirm is pressed and is passed to the callback; cancel closes the dialog with no
 * call.
 */
package common.module.app.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.priletro.app_bly.R;
import com.priletro.app_bly.bean.AdvancedBean;

/**
 * Edits one parameter: titled with the bean's key, the field starts with its current reading and
 * hints its unit. Confirm hands the trimmed text to the callback, which writes it to the board.
 */
public class ValueEditDialog {
    public Context context;
    public AdvancedBean bean;
    public ValueCallback callback;

    public interface ValueCallback {
        void onValueConfirmed(String newValue);
    }

    public ValueEditDialog(Context context, AdvancedBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Must be set before the user confirms, because the confirm handler calls it without a check.
     */
    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }

    public void show() {
        final EditText ed = new EditText(context);
        // Accepts digits and one decimal point; without the signed flag, a minus sign cannot be
        // typed.
        ed.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ed.setText(bean.getResult());
        ed.setHint(bean.getValue());
        new AlertDialog.Builder(context)
                .setTitle(bean.getKey())
                .setView(ed)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Trimmed before it is handed on, e.g. " 3.3 " arrives as "3.3".
                        callback.onValueConfirmed(ed.getText().toString().trim());
                    }
                })
                .show();
    }
}
