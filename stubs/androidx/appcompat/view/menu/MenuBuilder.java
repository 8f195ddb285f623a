// Stand-in for androidx.appcompat.view.menu.MenuBuilder: a Menu that keeps its items sorted by order, as
// the popup shows them. `s` asks the popup to show the items' icons.
package androidx.appcompat.view.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

public class MenuBuilder implements Menu {
    final Context context;
    final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public boolean s;
    /** Receives the clicks of items that have no listener of their own. */
    public MenuItem.OnMenuItemClickListener callback;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    @Override
    public MenuItem add(int group, int id, int order, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, group, id, order, title);
        int i = items.size();
        while (i > 0 && items.get(i - 1).order > order) {
            i--;
        }
        items.add(i, item);
        return item;
    }

    boolean dispatch(MenuItemImpl item) {
        return callback != null && callback.onMenuItemClick(item);
    }

    void uncheckGroup(int group) {
        for (MenuItemImpl item : items) {
            if (item.group == group && item.exclusive) {
                item.checked = false;
            }
        }
    }

    @Override public MenuItem add(CharSequence title) { return add(0, 0, 0, title); }
    @Override public MenuItem add(int titleRes) { return add(0, 0, 0, context.getText(titleRes)); }
    @Override public MenuItem add(int group, int id, int order, int titleRes) { return add(group, id, order, context.getText(titleRes)); }
    /**
     * Submenus throw here, while androidx's MenuBuilder builds a submenu.
     */
    @Override public SubMenu addSubMenu(CharSequence title) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(int titleRes) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(int group, int id, int order, CharSequence title) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(int group, int id, int order, int titleRes) { throw new UnsupportedOperationException(); }

    /**
     * Adds no items and returns 0, where the library queries the package manager for matching
     * activities.
     */
    @Override
    public int addIntentOptions(int group, int id, int categoryOrder, ComponentName caller, Intent[] specifics,
            Intent intent, int flags, MenuItem[] outSpecificItems) {
        return 0;
    }

    @Override public void removeItem(int id) { items.remove(findItem(id)); }
    @Override public void removeGroup(int group) { items.removeIf(item -> item.group == group); }
    @Override public void clear() { items.clear(); }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (MenuItemImpl item : items) {
            if (item.group == group) {
                item.checkable = checkable;
                item.exclusive = exclusive;
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (MenuItemImpl item : items) {
            if (item.group == group) {
                item.visible = visible;
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (MenuItemImpl item : items) {
            if (item.group == group) {
                item.enabled = enabled;
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (MenuItemImpl item : items) {
            if (item.visible) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        for (MenuItemImpl item : items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    @Override public int size() { return items.size(); }
    @Override public MenuItem getItem(int index) { return items.get(index); }
    /**
     * Does nothing here, while the library closes the menu's open presenters.
     */
    @Override public void close() { }
    /**
     * Shortcuts never match in this stub, while the library matches items by their shortcut keys.
     */
    @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return false; }
    @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return false; }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        MenuItem item = findItem(id);
        return item != null && ((MenuItemImpl) item).invoke();
    }

    @Override public void setQwertyMode(boolean isQwerty) { }
}
