/*
 * Holds three string resource ids as integer constants for lookups from code.
 */
package app.resources2;

public final class StringIds {
    public static final int buttonText = 2132018391;
    public static final int messageText = 2132018392;
    public static final int titleText = 2132018394;
}
