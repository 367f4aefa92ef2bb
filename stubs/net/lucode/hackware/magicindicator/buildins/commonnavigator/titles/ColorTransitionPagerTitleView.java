/*
 * Stand-in for the title strip library's ColorTransitionPagerTitleView (net.lucode.hackware.
 * magicindicator), which no registry serves: a centred title whose text colour blends from the
 * normal to the selected colour as its page gets selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private int normalColor;
    private int selectedColor;
    private float selectedFraction;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // This title has no side padding or end ellipsis, while the library's simple title sets 10
        // dp on each side and ellipsizes at the end.
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setSelectedFraction(selectedFraction);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        setSelectedFraction(selectedFraction);
    }

    @Override
    public void setSelectedFraction(float fraction) {
        selectedFraction = fraction;
        setTextColor((Integer) EVALUATOR.evaluate(fraction, normalColor, selectedColor));
    }
}
