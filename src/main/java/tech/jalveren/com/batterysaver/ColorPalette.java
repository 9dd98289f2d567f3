package tech.jalveren.com.batterysaver;

/**
 * A basic {@link tech.jalveren.com.batterysaver.ColorProvider} implementation which takes
 * an array of colors, and uses each of the colors in turn when asked for a
 * color through the interface methods.
 */
class ColorPalette implements ColorProvider {
    /**
     * Both arrays must be set and non-empty before a getter runs, or the modulo fails. Positions
     * past the end wrap, e.g. position 5 with 3 colors uses index 2.
     */
    private int[] indicatorColors;
    private int[] dividerColors;

    public final int getIndicatorColor(int position) {
        return indicatorColors[position % indicatorColors.length];
    }

    void setIndicatorColors(int... colors) {
        indicatorColors = colors;
    }

    public final int getDividerColor(int position) {
        return dividerColors[position % dividerColors.length];
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
    }

}
