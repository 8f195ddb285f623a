// Stand-in for androidx.appcompat.view.menu.MenuItemImpl: one item of a MenuBuilder, holding what a
// popup shows (title, icon, group, order, check and enabled state).
package androidx.appcompat.view.menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuItemImpl implements MenuItem {
    final MenuBuilder menu;
    final int group, id, order;
    CharSequence title, condensedTitle;
    Drawable icon;
    int iconRes;
    boolean checkable, checked, exclusive, enabled = true, visible = true;
    Intent intent;
    OnMenuItemClickListener clickListener;
    View actionView;
    int showAsAction;

    MenuItemImpl(MenuBuilder menu, int group, int id, int order, CharSequence title) {
        this.menu = menu;
        this.group = group;
        this.id = id;
        this.order = order;
        this.title = title;
    }

    /** Runs the item's own listener, then the menu's; true when one of them handled the click. */
    public boolean invoke() {
        if (clickListener != null && clickListener.onMenuItemClick(this)) {
            return true;
        }
        return menu.dispatch(this);
    }

    @Override public int getItemId() { return id; }
    @Override public int getGroupId() { return group; }
    @Override public int getOrder() { return order; }
    @Override public MenuItem setTitle(CharSequence title) { this.title = title; return this; }
    @Override public MenuItem setTitle(int title) { return setTitle(menu.context.getText(title)); }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { condensedTitle = title; return this; }
    @Override public CharSequence getTitleCondensed() { return condensedTitle != null ? condensedTitle : title; }
    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; iconRes = 0; return this; }
    @Override public MenuItem setIcon(int iconRes) { this.iconRes = iconRes; icon = null; return this; }

    @Override public Drawable getIcon() {
        if (icon == null && iconRes != 0) {
            icon = menu.context.getDrawable(iconRes);
        }
        return icon;
    }

    @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public Intent getIntent() { return intent; }
    /**
     * Shortcuts are dropped and read back as 0, where the library stores them.
     */
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { return this; }
    @Override public char getNumericShortcut() { return 0; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { return this; }
    @Override public char getAlphabeticShortcut() { return 0; }
    @Override public MenuItem setCheckable(boolean checkable) { this.checkable = checkable; return this; }
    @Override public boolean isCheckable() { return checkable; }

    @Override public MenuItem setChecked(boolean checked) {
        if (checked && exclusive) {
            menu.uncheckGroup(group);
        }
        this.checked = checked;
        return this;
    }

    @Override public boolean isChecked() { return checked; }
    @Override public MenuItem setVisible(boolean visible) { this.visible = visible; return this; }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setEnabled(boolean enabled) { this.enabled = enabled; return this; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { clickListener = listener; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int actionEnum) { showAsAction = actionEnum; }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { showAsAction = actionEnum; return this; }
    @Override public MenuItem setActionView(View view) { actionView = view; return this; }

    @Override public MenuItem setActionView(int resId) {
        actionView = android.view.LayoutInflater.from(menu.context).inflate(resId, null);
        return this;
    }

    @Override public View getActionView() { return actionView; }
    /**
     * Providers are ignored and read back as null, unlike the library's item.
     */
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    /**
     * Action views never expand here, unlike the library's item.
     */
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }
}
