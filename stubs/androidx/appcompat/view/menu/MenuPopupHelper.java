// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper: shows a MenuBuilder's items in the
// framework's popup menu at an anchor view and hands a tapped item back to the MenuBuilder.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

public class MenuPopupHelper {
    final Context context;
    final MenuBuilder menu;
    final View anchor;
    private boolean forceShowIcon;
    public PopupMenu.OnDismissListener onDismiss;
    PopupMenu popup;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchor) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
    }

    private void setForceShowIcon(boolean force) {
        forceShowIcon = force;
    }

    /** Shows the popup; false when there is no anchor to show it at. */
    public boolean tryShow() {
        if (anchor == null) {
            return false;
        }
        // Shown through the framework's PopupMenu, where the library builds its own popup window.
        popup = new PopupMenu(context, anchor);
        Menu shown = popup.getMenu();
        ArrayList<MenuItemImpl> items = menu.items;
        for (int i = 0; i < items.size(); i++) {
            MenuItemImpl item = items.get(i);
            // The position goes in as order, so the framework keeps the MenuBuilder's sequence.
            MenuItem copy = shown.add(item.group, i, i, item.title);
            copy.setIcon(item.getIcon()).setEnabled(item.enabled).setVisible(item.visible).setCheckable(item.checkable);
            copy.setChecked(item.checked);
        }
        for (MenuItemImpl item : items) {
            if (item.exclusive) {
                shown.setGroupCheckable(item.group, true, true);
            }
        }
        popup.setForceShowIcon(forceShowIcon || menu.s);
        popup.setOnMenuItemClickListener(copy -> items.get(copy.getItemId()).invoke());
        popup.setOnDismissListener(onDismiss);
        popup.show();
        return true;
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
