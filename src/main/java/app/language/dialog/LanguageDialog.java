/*
 * Shows a full-screen dialog that lists the languages a LanguageSelection switches on and reports
 * the tapped entry's language code to a listener. The dialog's content, the list and its adapter
 * are all created in onCreate, and entries are added by addLanguages once both a selection and the
 * list exist. Tapping an entry passes its code to the listener, if there is one, and dismisses the
 * dialog; the cancel view only dismisses.
 */
package app.language.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.res.ViewIds;
import app.util.RecyclerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priletro.app_bly.R;
import com.priletro.baselib.language2.AdapterChangeLanguage;
import com.priletro.baselib.language2.LanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends Dialog {
    public Context context;
    public List<LanguageBean> languages;
    public AdapterChangeLanguage adapter;
    public RecyclerView recyclerView;

    public LanguageSelection selection;
    public OnLanguageSelectedListener listener;

    public LanguageDialog(Context context) {
        super(context, R.style.dialogStyle);
        this.context = context;
    }

    /**
     * Receives the language code of the tapped entry, which is an empty string for the automatic
     * entry.
     */
    public interface OnLanguageSelectedListener {
        void onSelected(String language);
    }


    // 创建一个新的Dialog
    public static void display(Context context, LanguageSelection selection, OnLanguageSelectedListener listener) {
        LanguageDialog dialog = new LanguageDialog(context);
        // show has to come before setSelection, because show runs onCreate, which creates the list
        // and adapter that addLanguages needs; the listener is in place before any entry can be
        // tapped.
        dialog.show();
        dialog.setListener(listener);
        dialog.setSelection(selection);
    }

    // 根据配置添加可选语言
    private void addLanguages() {
        // Returns early when run from initView before a selection is set, or from setSelection
        // before onCreate has created the list.
        if (selection == null) return;
        if (languages == null) return;
        // Entries are appended in this fixed order, which differs from their third constructor
        // values: Dutch with "1" is listed after Spanish with "6". The automatic entry has an
        // empty code, which applyLocale would skip.
        if (selection.getAuto()) {
            languages.add(new LanguageBean(
                    "\u81ea\u52a8",
                    "",
                    "-1"
            ));
        }
        if (selection.getChinese()) {
            languages.add(new LanguageBean(
                    "\u4e2d\u6587",
                    "zh",
                    "0"
            ));
        }
        if (selection.getEnglish()) {
            languages.add(new LanguageBean(
                    "English",
                    "en",
                    "3"
            ));
        }
        if (selection.getFrench()) {
            languages.add(new LanguageBean(
                    "Fran\u00e7ais",
                    "fr-rFR",
                    "2"
            ));
        }

        if (selection.getGerman()) {
            languages.add(new LanguageBean(
                    "Deutsche",
                    "de-rDE",
                    "4"
            ));
        }

        if (selection.getItalian()) {
            languages.add(new LanguageBean(
                    "Italiano",
                    "it",
                    "5"
            ));
        }

        if (selection.getSpanish()) {
            languages.add(new LanguageBean(
                    "Espa\u00f1ol",
                    "es-rES",
                    "6"
            ));
        }

        if (selection.getDutch()) {
            languages.add(new LanguageBean(
                    "Nederland",
                    "nl",
                    "1"
            ));
        }

        if (selection.getSwedish()) {
            languages.add(new LanguageBean(
                    "Svenska",
                    "sv-rSE",
                    "7"
            ));
        }

        if (selection.getJapanese()) {
            languages.add(new LanguageBean(
                    "\u65e5\u672c\u8a9e",
                    "ja-rJP",
                    "8"
            ));
        }

        if (selection.getPolish()){
            languages.add(new LanguageBean(
                    "Polski ",
                    "pl-rPL",
                    "11"
            ));
        }

        // Nothing is cleared first, so every call appends again; calling setSelection twice on a
        // created dialog lists each enabled language twice.
        adapter.notifyDataSetChanged();
    }

    // 初始化界面
    private void initView() {
        recyclerView = findViewById(ViewIds.id_view_change_language_recy);
        recyclerView.setLayoutManager(RecyclerUtils.createLinearLayoutManager(context));
        RecyclerUtils.addDivider(recyclerView, ContextCompat.getColor(context, R.color.color_text_999));

        // A fresh empty list is created on every onCreate and handed to the adapter, so
        // addLanguages fills this list.
        languages = new ArrayList<>();
        adapter = new AdapterChangeLanguage(context, languages);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener may be null, in which case the tap only dismisses. position indexes
                // into languages, the list given to the adapter.
                if (getListener(LanguageDialog.this) != null) {
                    getListener(LanguageDialog.this).onSelected(((LanguageBean) getLanguages(LanguageDialog.this).get(position)).getLanguage());
                }
                dismiss();
            }
        });
        // Adds nothing when onCreate runs from display's show call, because selection is still
        // null at that point.
        addLanguages();
        findViewById(ViewIds.id_view_change_language_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stores the selection and appends its languages at once, which has an effect only if onCreate
     * has already run.
     */
    public void setSelection(LanguageSelection selection) {
        this.selection = selection;
        addLanguages();
    }

    public void setListener(OnLanguageSelectedListener listener) {
        this.listener = listener;
    }

    public static OnLanguageSelectedListener getListener(LanguageDialog dialog) {
        return dialog.listener;
    }

    /**
     * Returns the list without a type parameter, which is why the click handler casts each item to
     * LanguageBean.
     */
    public static List getLanguages(LanguageDialog dialog) {
        return dialog.languages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent view; show later forces the window itself to match the parent
        // in both directions.
        View container = LayoutInflater.from(context).inflate(R.layout.view_change_language, null);
        setContentView(container);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        // On the first show this has already run onCreate, and the window is then sized to match
        // the parent on both axes, with zero decor padding and the AnimBottom window animation.
        super.show();
        // 设置弹窗全屏、无边距及动画
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.AnimBottom);
    }

}
