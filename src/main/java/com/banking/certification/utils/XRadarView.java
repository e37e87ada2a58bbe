/*
 * Draws, in order, the layer polygons, the axis lines, the data fill, the data border, the vertex
 * dots and the titles, reusing one shared Path. The axis count is the longer of titles and
 * percents, and fewer than three axes draws nothing. The radius is sized from the view so the
 * widest title fits beside the chart and one text line fits above and below it. The setters only
 * store values and invalidate, so they can be called in any order.
 */
package com.banking.certification.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar chart: one axis per title (the first pointing up, then clockwise), layerCount concentric
 * polygons, and the data polygon whose vertices sit at percents (0..1) of the radius. With colors
 * (one per axis) the data area is filled as triangles centre→axis i→axis i+1 in colors[i].
 */
public class XRadarView extends View {

    /**
     * These arrays start empty rather than null, so onDraw can read their lengths without checks.
     * The setters keep this rule by turning null into an empty array.
     */
    private String[] titles = new String[0];
    private double[] percents = new double[0];
    /**
     * May stay null, in which case the data area uses regionPaint's single colour.
     */
    private int[] colors;
    private boolean enabledPolygon = true;
    private boolean enabledBorder = true;
    private boolean enabledShowPoint = true;
    /**
     * This is the number of rings drawn. Zero or a negative value draws no rings, but the axes
     * still appear.
     */
    private int layerCount = 5;

    private final Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public XRadarView(Context context) {
        this(context, null);
    }

    public XRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layerPaint.setStyle(Paint.Style.STROKE);
        layerPaint.setStrokeWidth(2);
        layerPaint.setColor(Color.parseColor("#DDDDDD"));
        regionPaint.setStyle(Paint.Style.FILL);
        regionPaint.setColor(Color.parseColor("#801779FF"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.parseColor("#1779FF"));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.parseColor("#1779FF"));
        titlePaint.setColor(Color.parseColor("#333333"));
        // Sizes here are raw pixels and are not scaled by screen density.
        titlePaint.setTextSize(30);
    }

    public void setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        invalidate();
    }

    public void setPercents(double[] percents) {
        this.percents = percents == null ? new double[0] : percents;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setEnabledPolygon(boolean enabledPolygon) {
        this.enabledPolygon = enabledPolygon;
        invalidate();
    }

    public void setEnabledBorder(boolean enabledBorder) {
        this.enabledBorder = enabledBorder;
        invalidate();
    }

    public void setEnabledShowPoint(boolean enabledShowPoint) {
        this.enabledShowPoint = enabledShowPoint;
        invalidate();
    }

    /**
     * The text size also changes the radius, because the margins are derived from it.
     */
    public void setTitleSize(int titleSize) {
        titlePaint.setTextSize(titleSize);
        invalidate();
    }

    public void setLayerCount(int layerCount) {
        this.layerCount = layerCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Arrays of different lengths are allowed: missing percents count as 0, and missing titles
        // are simply not drawn.
        int count = Math.max(titles.length, percents.length);
        if (count < 3) return;
        float textSize = titlePaint.getTextSize();
        float maxTitleWidth = 0;
        for (String title : titles) {
            if (title != null) maxTitleWidth = Math.max(maxTitleWidth, titlePaint.measureText(title));
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float gap = textSize / 2;
        // Take a 600x500 view with 30-px text and a widest title of 90 px: cx is 300, cy is 250
        // and gap is 15. The radius is min(300-90-15, 250-30-15) = min(195, 205) = 195.
        float radius = Math.min(cx - maxTitleWidth - gap, cy - textSize - gap);
        // A view too small for its titles draws nothing rather than using a negative radius.
        if (radius <= 0) return;

        float[] sin = new float[count];
        float[] cos = new float[count];
        for (int i = 0; i < count; i++) {
            // Angle 0 points straight up: x grows with sin and y falls with cos. With 4 axes, the
            // second points right (sin 1, cos 0), so the axes run clockwise.
            sin[i] = (float) Math.sin(2 * Math.PI * i / count);
            cos[i] = (float) Math.cos(2 * Math.PI * i / count);
        }

        // layers and axes
        for (int layer = 1; layer <= layerCount; layer++) {
            // Float division spaces the rings evenly. For example, radius 195 with 5 layers gives
            // 39, 78, 117, 156 and 195.
            float r = radius * layer / layerCount;
            path.reset();
            for (int i = 0; i < count; i++) {
                if (i == 0) path.moveTo(cx + r * sin[i], cy - r * cos[i]);
                else path.lineTo(cx + r * sin[i], cy - r * cos[i]);
            }
            path.close();
            canvas.drawPath(path, layerPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, cx + radius * sin[i], cy - radius * cos[i], layerPaint);
        }

        // data vertices
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            // Percents are clamped to 0..1, so 1.3 draws at the outer ring and -0.2 at the centre.
            double p = i < percents.length ? Math.max(0, Math.min(1, percents[i])) : 0;
            xs[i] = cx + (float) (radius * p) * sin[i];
            ys[i] = cy - (float) (radius * p) * cos[i];
        }
        if (enabledPolygon) {
            // Colours are used only when there is at least one per axis. A shorter array falls
            // back to the single-colour fill.
            if (colors != null && colors.length >= count) {
                for (int i = 0; i < count; i++) {
                    // The modulo closes the last triangle back to axis 0.
                    int next = (i + 1) % count;
                    path.reset();
                    path.moveTo(cx, cy);
                    path.lineTo(xs[i], ys[i]);
                    path.lineTo(xs[next], ys[next]);
                    path.close();
                    regionPaint.setColor(colors[i]);
                    canvas.drawPath(path, regionPaint);
                }
            } else {
                // dataPath resets the shared Path on each call, so it is called again for the
                // border rather than reusing this result.
                canvas.drawPath(dataPath(xs, ys), regionPaint);
            }
        }
        if (enabledBorder) {
            canvas.drawPath(dataPath(xs, ys), borderPaint);
        }
        if (enabledShowPoint) {
            for (int i = 0; i < count; i++) {
                // Dots have a fixed radius of 6 px.
                canvas.drawCircle(xs[i], ys[i], 6, pointPaint);
            }
        }

        // titles just outside the outer layer, aligned away from the centre
        for (int i = 0; i < titles.length; i++) {
            // Null and empty titles are skipped, which leaves that axis unlabelled.
            if (TextUtils.isEmpty(titles[i])) continue;
            float x = cx + (radius + gap) * sin[i];
            float y = cy - (radius + gap) * cos[i];
            // Titles clearly right of centre (sin > 0.1) are left-aligned and those clearly left
            // are right-aligned. Those near the top or bottom are centred, so the text always
            // grows away from the chart.
            titlePaint.setTextAlign(sin[i] > 0.1f ? Paint.Align.LEFT : sin[i] < -0.1f ? Paint.Align.RIGHT : Paint.Align.CENTER);
            // Adding 0.35 of the text size centres the text vertically on its anchor. The cos term
            // then moves top titles up and bottom titles down by half a line.
            canvas.drawText(titles[i], x, y + textSize * 0.35f - cos[i] * textSize * 0.5f, titlePaint);
        }
    }

    /**
     * Traces the vertices in axis order and closes back to the first. It relies on at least three
     * points, which onDraw checks.
     */
    private Path dataPath(float[] xs, float[] ys) {
        path.reset();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            path.lineTo(xs[i], ys[i]);
        }
        path.close();
        return path;
    }
}
