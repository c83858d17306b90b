/*
 * Gives a view a context themed by its styleOverlay attribute, optionally topped by an
 * android:theme or themeOverlay attribute. wrapContext reads the style id first, wraps the context
 * in a ContextThemeWrapper with that id, then applies the theme id over it. Both private readers
 * recycle their TypedArray before returning.
 */
package app.theme;

import app.resources.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeContextWrapper {
    private static final int[] THEME_ATTRS;
    private static final int[] STYLE_ATTRS;

    static {
        THEME_ATTRS = new int[]{android.R.attr.theme, AttrIds.themeOverlay};
        STYLE_ATTRS = new int[]{AttrIds.styleOverlay};
    }

    /**
     * Prefers android:theme over themeOverlay. It returns the android:theme id when that is set,
     * otherwise the overlay id, otherwise 0. For example, with theme 0 and overlay X the result is
     * X, and with theme T and overlay X it is T.
     */
    private static int readThemeResId(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, ThemeContextWrapper.THEME_ATTRS);
        int id1 = a.getResourceId(0, 0);
        int id2 = a.getResourceId(1, 0);
        a.recycle();
        if(id1 != 0) {
            id2 = id1;
        }
        return id2;
    }

    /**
     * Resolves styleOverlay from the attributes, falling back to defStyleAttr and then to
     * defStyleRes; it returns 0 when none of them supplies a value.
     */
    private static int readStyleResId(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, ThemeContextWrapper.STYLE_ATTRS, defStyleAttr, defStyleRes);
        int id1 = a.getResourceId(0, 0);
        a.recycle();
        return id1;
    }

    // Wraps the context in the styled theme unless it already uses it, then applies the theme attribute on top.
    public static Context wrapContext(Context baseContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = ThemeContextWrapper.readStyleResId(baseContext, attrs, defStyleAttr, defStyleRes);
        boolean sameTheme = baseContext instanceof ContextThemeWrapper && ((ContextThemeWrapper)baseContext).getThemeResId() == styleId;
        // A zero style, or a base context that is already a ContextThemeWrapper with this exact
        // style, returns the base context unchanged, so nested views do not stack identical
        // wrappers. In that case the theme attributes are never read.
        if(styleId != 0 && !sameTheme) {
            ContextThemeWrapper result = new ContextThemeWrapper(baseContext, styleId);
            // The theme id is read from the base context, not from the new wrapper, so it resolves
            // against the attributes as written.
            int themeId = ThemeContextWrapper.readThemeResId(baseContext, attrs);
            if(themeId != 0) {
                // Passing force=true lets the theme attribute's values override those already set
                // by the style overlay.
                result.getTheme().applyStyle(themeId, true);
            }
            return result;
        }
        return baseContext;
    }
}
