/*
 * Adapts a SupportSubMenu to the platform SubMenu interface by forwarding each call to the
 * delegate. The header and icon setters return this wrapper rather than whatever the delegate
 * returns, so chained calls stay on the android.view.SubMenu type. getItem passes the delegate's
 * item through wrapMenuItem from MenuWrapper, so callers receive a wrapped MenuItem.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportSubMenu;

class SubMenuWrapper extends MenuWrapper implements SubMenu {
    /**
     * The superclass receives the same object, but it is kept here with the SupportSubMenu type so
     * that the submenu-only methods can be called without a cast.
     */
    private final SupportSubMenu delegate;

    SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        this.delegate = subMenu;
    }

    @Override
    public void clearHeader() {
        this.delegate.clearHeader();
    }

    @Override // android.view.SubMenu
    public MenuItem getItem() {
        return wrapMenuItem(this.delegate.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(int i) {
        this.delegate.setHeaderIcon(i);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int i) {
        this.delegate.setHeaderTitle(i);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.delegate.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int i) {
        this.delegate.setIcon(i);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderIcon(Drawable drawable) {
        this.delegate.setHeaderIcon(drawable);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderTitle(CharSequence charSequence) {
        this.delegate.setHeaderTitle(charSequence);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setIcon(Drawable drawable) {
        this.delegate.setIcon(drawable);
        return this;
    }
}
