/*
 * Holds two style resource ids as integer constants for lookups from code.
 */
package app.resid;

public final class StyleIds {
    public static final int dialogStyle = 2131952209;
    public static final int themeStyle = 2131952208;
}
