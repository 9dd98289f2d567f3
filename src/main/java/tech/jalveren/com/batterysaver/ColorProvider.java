package tech.jalveren.com.batterysaver;

/**
 * Allows complete control over the colors drawn in the tab layout.
 */
public interface ColorProvider {

    /**
     * Called with a zero-based tab index on each draw.
     */
    public int getIndicatorColor(int position);

    public int getDividerColor(int position);

}
