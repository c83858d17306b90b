/*
 * Holds four layout resource ids as integer constants for code that inflates or refers to those
 * layouts.
 */
package app.resources2;

public final class LayoutIds {
    public static final int layoutFooter = 2131492965;
    public static final int layoutItem = 2131492966;
    public static final int layoutList = 2131492967;
    public static final int layoutMain = 2131492968;
}
