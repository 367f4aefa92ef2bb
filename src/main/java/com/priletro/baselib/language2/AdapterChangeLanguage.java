/*
 * Binds LanguageBean items to rows that show the language name. A row turns blue when its state
 * equals the app's current R.string.language string; otherwise it is dark grey. The divider line
 * is set on every row and then changed on the last row, whose position equals getItemCount() - 1.
 */
package com.priletro.baselib.language2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ui.res.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.app_bly.R;

import java.util.List;

public class AdapterChangeLanguage extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    public Context context;
    public List<LanguageBean> items;

    public AdapterChangeLanguage(Context context, @Nullable List<LanguageBean> data) {
        super(R.layout.adapter_change_language, data);
        this.context = context;
        this.items = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LanguageBean item) {
        helper.setText(ViewIds.id_adapter_change_language_te, item.getName());

        String state = context.getString(R.string.language);
        // The default colour is reset on every bind because holders are recycled. Without the
        // reset, a row that once showed the current language would stay blue.
        helper.setTextColor(ViewIds.id_adapter_change_language_te, ContextCompat.getColor(context, R.color.color_text_333));
        // equals is called on getState(), so every item needs a non-null state.
        if (item.getState().equals(state)) {
            helper.setTextColor(ViewIds.id_adapter_change_language_te, ContextCompat.getColor(context, R.color.color_text_blue));
        }

        // Set for every row before the last-row check, so a recycled holder does not keep the last
        // row's divider state.
        helper.setGone(ViewIds.id_adapter_change_language_line, true);
        if (helper.getLayoutPosition() == getItemCount() - 1)
            helper.setGone(ViewIds.id_adapter_change_language_line, false);
    }
}
