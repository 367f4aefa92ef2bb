/*
 * Wraps a MagicIndicator tab strip. setData stores the titles and an optional ViewPager, then
 * setupIndicator builds a CommonNavigator whose adapter creates one color-transition title per
 * entry and a fixed-size rounded line under the selected one. The adapter reads the color, size
 * and bold fields when it builds views, so set them before setData. Tapping a title moves the
 * ViewPager when one is present, and ViewPagerHelper.bind keeps the strip in step with paging;
 * without a pager, setCurrentItem moves the selection.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.ui.res.ViewIds;
import app.common.base.util.DensityUtils;

import com.priletro.app_bly.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MagicIndicatorView extends RelativeLayout {
    public MagicIndicator magicIndicator;
    public List<String> titles;
    public Context context;
    /**
     * Color resource ids, resolved through ContextCompat.getColor when the views are built;
     * setColorId must also pass resource ids.
     */
    public int normalColor = R.color.color_text_fff;
    public int selectedColor = R.color.color_text_blue;
    /**
     * Optional; null disables tap-to-page and the pager binding.
     */
    public ViewPager viewPager;
    /**
     * 字体大小
     */
    public int textSize = 30;
    /**
     * 字体是否加粗
     */
    public boolean textBold = false;

    public MagicIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MagicIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.magiv_indicator_view, this);
        magicIndicator = findViewById(ViewIds.magic_indicator);
    }

    /**
     * Each call builds a new navigator and adapter and replaces the previous ones on the
     * indicator; this is the only way new titles or styling take effect.
     */
    public void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode divides the strip's width among the titles instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        //设置adapter
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null titles give an empty strip instead of failing.
                return titles == null ? 0 : titles.size();
            }

            //初始化下标
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtils.dpToPx(MagicIndicatorView.this.context, 5));
                linePagerIndicator.setLineWidth(DensityUtils.dpToPx(MagicIndicatorView.this.context, 28));
                linePagerIndicator.setRoundRadius(DensityUtils.dpToPx(MagicIndicatorView.this.context, 3));
                // Separate start and end interpolators move the line's two edges at different
                // rates while a page is swiped.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.2f));
                //设置线的颜色
                linePagerIndicator.setColors(ContextCompat.getColor(MagicIndicatorView.this.context, selectedColor));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                //设置文字颜色
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MagicIndicatorView.this.context, normalColor));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MagicIndicatorView.this.context, selectedColor));

                // index is below the count returned by getCount(), so titles must not shrink until the
                // indicator is rebuilt.
                colorTransitionPagerTitleView.setText(titles.get(index));
                // textSize is in millimetres, the density library's design subunit.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_MM, textSize);
                // Bold or regular follows the textBold value at build time.
                colorTransitionPagerTitleView.setTypeface(textBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                colorTransitionPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //回调
                        if(viewPager != null){
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // Binding makes the pager's scroll and selection events drive the strip; without it the
        // strip moves only through setCurrentItem.
        if(viewPager != null){
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }
    }

    /**
     * Stored only; takes effect at the next setData or setupIndicator.
     */
    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    /**
     * Stored only, like textBold; the size is read when the title views are rebuilt.
     */
    public void setTextSizeAuto(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Both arguments must be color resource ids; they apply at the next rebuild.
     */
    public void setColorId(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    /**
     * Calls the indicator's page callback directly without moving any ViewPager.
     */
    public void setCurrentItem(int currentItem) {
        magicIndicator.onPageSelected(currentItem);
    }

    /**
     * Stores both before building, so the new adapter and the binding see the new pager and
     * titles.
     */
    public void setData(ViewPager viewPager, List<String> titles) {
        this.viewPager = viewPager;
        this.titles = titles;
        setupIndicator();
    }

    /**
     * Keeps any earlier viewPager, so the rebuilt strip is bound again to that pager.
     */
    public void setData(List<String> titles) {
        this.titles = titles;
        setupIndicator();

    }

    public MagicIndicator getMagicIndicator(){
        return magicIndicator;
    }

    /**
     * Static accessors return the given view's stored context, color ids, titles and pager.
     */
    public static Context getContextOf(MagicIndicatorView view){
        return view.context;
    }
    public static int getNormalColor(MagicIndicatorView view){
        return view.normalColor;
    }
    public static int getSelectedColor(MagicIndicatorView view){
        return view.selectedColor;
    }
    public static List getTitles(MagicIndicatorView view){
        return view.titles;
    }
    public static ViewPager getViewPager(MagicIndicatorView view){
        return view.viewPager;
    }
}
