/*
 * Full-screen list picker built on AlertDialog. onCreate inflates the layout and fills a
 * RecyclerView with AdapterCheckDialog over items. A tapped row is reported to the listener before
 * the dialog closes. show stretches the window to match the parent and sets a bottom animation.
 * The constructor is protected, so callers in this package or subclasses create it and set items
 * and listener through the public fields.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.res.ViewIds;
import app.util.RecyclerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priletro.app_bly.R;
import com.priletro.baselib.bean.KeyValueBean;
import com.priletro.baselib.ui.adapter.AdapterCheckDialog;

import java.util.List;

public class CheckDialog extends AlertDialog {
    public Button cancelButton;
    public Context context;

    public AdapterCheckDialog adapter;
    public RecyclerView recyclerView;
    /**
     * The same list object backs the adapter and the click lookup, so positions in one match the
     * other.
     */
    public List<KeyValueBean> items;
    public OnItemSelectListener listener;

    protected CheckDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_check_dialo);
        recyclerView = findViewById(ViewIds.id_view_check_dialog_revy);
        // items are read only here, so assign them before the first show.
        adapter = new AdapterCheckDialog(context, items);
        recyclerView.setLayoutManager(RecyclerUtils.createLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Reports the tapped row and then closes the dialog.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the dialog's items list with the adapter position, which matches only
                // while the adapter still holds this same list.
                KeyValueBean keyValueBean = items.get(position);
                if (listener != null) {
                    listener.onSelected(keyValueBean);
                }
                // The dialog closes after a selection even when no listener is set.
                dismiss();
            }
        });


        // Cancel only dismisses; the listener is not called.
        cancelButton = findViewById(ViewIds.id_view_check_dialog_cancel_but);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(), which has already run onCreate. With MATCH_PARENT for both
        // width and height and the decor padding set to zero, the content fills the window edge
        // to edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.AnimBottom);
    }

    public interface OnItemSelectListener {
        void onSelected(KeyValueBean item);
    }

    /**
     * Static accessors expose the listener and the raw items list of a given dialog.
     */
    public static OnItemSelectListener getListener(CheckDialog dialog) {
        return dialog.listener;
    }

    public static List getItems(CheckDialog dialog) {
        return dialog.items;
    }
}
