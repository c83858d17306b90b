/*
 * Holds two drawable resource ids as integer constants for lookups from code.
 */
package app.resources2;

public final class DrawableIds {
    public static final int iconEnd = 2131230909;
    public static final int iconStart = 2131230906;
}
