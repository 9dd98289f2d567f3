/*
 * Draws a tab row's selection indicator, its bottom border and the dividers between child tab
 * views. The owner passes in the current page and the fractional scroll offset through
 * setScrollPosition. onDraw uses them to slide the indicator between the current and next tab and
 * to blend its color. Colors come from a custom ColorProvider when one is set and otherwise from a
 * default ColorPalette. Setting indicator or divider colors directly drops the custom provider,
 * and every setter invalidates so the next draw shows the change.
 */
package tech.jalveren.com.batterysaver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The container of the tab layout.
 */
class SlidingTabStrip extends LinearLayout {

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int bottomBorderColor;

    private final Paint dividerPaint;
    private final float dividerHeight;

    private int selectedPosition;
    private float positionOffset;

    private ColorProvider customColorizer;
    /**
     * Fallback colors, used whenever customColorizer is null; the color setters below replace its
     * arrays.
     */
    private final ColorPalette defaultColorizer;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout, as a view group, skips onDraw by default, so this call is needed for the
        // indicator and lines to be drawn at all.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        // withAlpha keeps the RGB channels and replaces the alpha, here 38 out of 255, about 15%
        // opacity.
        bottomBorderColor = withAlpha(themeForegroundColor, (byte) 38);

        defaultColorizer = new ColorPalette();
        defaultColorizer.setIndicatorColors(0xFF33B5E5);
        defaultColorizer.setDividerColors(withAlpha(themeForegroundColor, (byte) 64));

        // Sizes are dp converted to pixels: at density 2.0 the border is 4 px and the indicator 12
        // px.
        bottomBorderThickness = (int) (2.0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);

        selectedIndicatorThickness = (int) (6.0f * density);
        selectedIndicatorPaint = new Paint();

        // Fraction of the strip height used by each divider; onDraw clamps it to the range 0 to 1.
        dividerHeight = 0.5f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (2.0f * density));
    }

    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Weights color1 by r and color2 by 1 - r on each channel and returns an opaque color; for
     * example, r = 0.25 with red 200 in color1 and red 0 in color2 gives red 50.
     */
    private static int blendColors(int color1, int color2, float r) {
        final float r1 = 1 - r;
        return Color.rgb(
                (int) ((Color.red(color1) * r) + (Color.red(color2) * r1)),
                (int) ((Color.green(color1) * r) + (Color.green(color2) * r1)),
                (int) ((Color.blue(color1) * r) + (Color.blue(color2) * r1))
        );
    }


    void setScrollPosition(int position, float offset) {
        selectedPosition = position;
        positionOffset = offset;
        invalidate();
    }

    void setCustomTabColorizer(ColorProvider customTabColorizer) {
        this.customColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // Example: 0.5 of a 48 px strip gives 24 px dividers, which separatorTop later centres
        // starting at 12 px.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);
        final ColorProvider colorizer = (customColorizer != null)
                ? customColorizer
                : defaultColorizer;

        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = colorizer.getIndicatorColor(selectedPosition);

            // Only while moving toward an existing next tab do the indicator edges interpolate
            // linearly; offset 0.5 between tabs spanning 0–100 and 100–250 gives 50–175.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = colorizer.getIndicatorColor(selectedPosition + 1);
                // Blending is skipped when both tabs share a color, which keeps that color's
                // alpha, since blendColors always returns an opaque result.
                if (color != nextColor) {
                    color = blendColors(nextColor, color, positionOffset);
                }

                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

        final int separatorTop = (height - dividerHeightPx) / 2;
        // Stops one short so that no divider follows the last tab; each divider is drawn on its
        // tab's right edge.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(colorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                    separatorTop + dividerHeightPx, dividerPaint);
        }
    }
}
