/*
 * Stand-in for the chart library's (AAChartCore) chart view, which no registry serves (the real one
 * renders in a web view): a plain view that keeps the options it was given and draws each series
 * as a line over a faint area, x along the categories, y from 0 to the highest point, with the
 * categories written under the plot.
 */
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions;

public class AAChartView extends View {

    /** What is drawn now; null until a chart is drawn. */
    public AAOptions aaOptions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        aaOptions = options;
        invalidate();
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        aa_drawChartWithChartOptions(model.aa_toAAOptions());
    }

    /** Replaces what is drawn with the model's series and categories. */
    public void aa_refreshChartWithChartModel(AAChartModel model) {
        aa_drawChartWithChartOptions(model.aa_toAAOptions());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (aaOptions == null) return;
        // Colours go through Color.parseColor, so an rgba() string, which AAChartCore accepts,
        // throws here.
        if (!TextUtils.isEmpty(aaOptions.backgroundColor)) canvas.drawColor(Color.parseColor(aaOptions.backgroundColor));
        float density = getResources().getDisplayMetrics().density;
        float textSize = 10 * density;
        float left = 8 * density, top = 8 * density, right = getWidth() - 8 * density;
        float bottom = getHeight() - (aaOptions.xAxisLabelsEnabled ? textSize * 2 : 8 * density);
        float maxX = Math.max(1, aaOptions.categories.length - 1), maxY = 0;
        for (AASeriesElement element : aaOptions.series) {
            for (float[] point : element.data) {
                maxX = Math.max(maxX, point[0]);
                maxY = Math.max(maxY, point[1]);
            }
        }
        if (maxY <= 0) maxY = 1;
        float scaleX = (right - left) / maxX, scaleY = (bottom - top) / maxY;
        for (AASeriesElement element : aaOptions.series) {
            if (element.data.length == 0) continue;
            Path line = new Path();
            for (int i = 0; i < element.data.length; i++) {
                // Points are joined by straight segments, where an areaspline in AAChartCore is
                // smoothed. No title, y-axis or legend is drawn here either.
                float x = left + element.data[i][0] * scaleX, y = bottom - element.data[i][1] * scaleY;
                if (i == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            // The area takes the line colour at fillOpacity and ignores fillColor, which
            // AAChartCore uses for the area when set.
            int color = TextUtils.isEmpty(element.color) ? Color.GRAY : Color.parseColor(element.color);
            Path area = new Path(line);
            area.lineTo(left + element.data[element.data.length - 1][0] * scaleX, bottom);
            area.lineTo(left + element.data[0][0] * scaleX, bottom);
            area.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setAlpha((int) (255 * element.fillOpacity));
            canvas.drawPath(area, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(element.lineWidth * density);
            canvas.drawPath(line, paint);
        }
        if (!aaOptions.xAxisLabelsEnabled) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < aaOptions.categories.length; i++) {
            canvas.drawText(aaOptions.categories[i], left + i * scaleX, getHeight() - textSize / 2, paint);
        }
    }
}
