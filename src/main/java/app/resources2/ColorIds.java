/*
 * Holds one color resource id as an integer constant for lookups from code.
 */
package app.resources2;

public final class ColorIds {
    public static final int primaryColor = 2131099759;
}
