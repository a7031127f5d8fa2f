/*
 * Mutable holder for header and footer heights and enable flags, drag and bounce flags, and
 * current and maximum scroll offsets, all starting at 0 or false.
 */
package springview;

public final class SpringSettings {
    public int headerHeight;
    public int footerHeight;
    public boolean headerEnabled;
    public boolean footerEnabled;
    public boolean dragging;
    public int scrollOffset;
    public int maxOffset;
    public boolean bouncing;
}
