/*
 * Hosts three child pages in a swipeable pager with a titled indicator, opens the web page from
 * either of two entries, and lets the user switch the app language. Choosing a different language
 * stores its tag, disconnects BLE, and restarts MainActivity in a cleared task so the whole UI is
 * built again.
 */
package com.priletro.app_bly.view.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.language.dialog.LanguageDialog;
import app.language.dialog.LanguageSelection;
import app.language.core.LanguageKeys;
import app.lib.base.common.SpUtils;
import app.lib.base.common.WebUrls;
import app.ble.BleManager;

import com.priletro.app_bly.R;
import com.priletro.app_bly.view.BaseFm;
import com.priletro.app_bly.view.MainActivity;
import com.priletro.app_bly.view.adapter.MyPagerAdapter;
import com.priletro.baselib.ui.widget.CustomViewPager;
import com.priletro.baselib.ui.widget.MagicIndicatorView;
import com.priletro.web.WebAct;
import com.priletro.web.WebExtra;

import java.util.Arrays;

public class FmBleMy extends BaseFm {

    @BindView(R.id.id_my_indicator) public MagicIndicatorView mIndicator;
    @BindView(R.id.id_my_pager) public CustomViewPager mPager;
    public MyPagerAdapter pagerAdapter;

    public static FmBleMy newInstance() {
        return new FmBleMy();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_ble_my;
    }

    @Override
    public void initView() {
        // Uses the child fragment manager because the pages live inside this fragment.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mPager.setCanMove(true);
        // A limit of 3 is more than the two neighbours any of the three pages can have, so all
        // pages stay created while swiping.
        mPager.setOffscreenPageLimit(3);

        mIndicator.setTextBold(true);
        mIndicator.setColorId(R.color.color_text_fff, R.color.color_navigation_on);
        // Titles are given in page order and bound to mPager.
        mIndicator.setData(mPager, Arrays.asList(new String[]{getString(R.string.str_my_item_1), getString(R.string.str_my_item_2), getString(R.string.str_my_item_3)}));
    }

    public final void showLanguageDialog() {
        // Spanish, Japanese, Dutch and Polish are switched off in the selection passed to the
        // dialog.
        LanguageSelection selection = new LanguageSelection.Builder()
                .disableSpanish()
                .disableJapanese()
                .disableDutch()
                .disablePolish()
                .build();

        LanguageDialog.display(context, selection, new LanguageDialog.OnLanguageSelectedListener() {
            @Override
            public void onSelected(String languageTag) {
                // Picking the language already stored does nothing, so no restart happens.
                if (languageTag.equals(SpUtils.get(LanguageKeys.languageKey, ""))) return;
                SpUtils.edit().put(LanguageKeys.languageKey, languageTag).apply();
                BleManager.disconnect();
                Intent intent = new Intent(FmBleMy.this.getActivity(), MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the task before
                // MainActivity starts, and finish() then ends this fragment's activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                FmBleMy.this.startActivity(intent);
                FmBleMy.this.getActivity().finish();
            }
        });
    }

    @OnClick({R.id.id_my_gw, R.id.id_my_change_language, R.id.id_my_website})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No break here: gw falls through to the website case, so both open the same web page.
            case R.id.id_my_gw:

                case R.id.id_my_website:
                    WebAct.start(context, new WebExtra(WebUrls.url, R.drawable.draw_title_bg));
                break;
            case R.id.id_my_change_language:
                showLanguageDialog();
                break;
        }
    }
}
