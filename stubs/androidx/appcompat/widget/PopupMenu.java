// Stand-in for androidx.appcompat.widget.PopupMenu: a MenuBuilder (`b`, also `mMenu`) shown at an anchor
// view. `d` (also `mMenuItemClickListener`) receives item taps and `e` the dismissal.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu {
    public final MenuBuilder b;
    public final MenuBuilder mMenu;
    public OnMenuItemClickListener d;
    public OnMenuItemClickListener mMenuItemClickListener;
    public OnDismissListener e;
    public final MenuPopupHelper mPopup;
    private final Context context;

    public PopupMenu(Context context, View anchor) {
        this.context = context;
        b = mMenu = new MenuBuilder(context);
        mMenu.callback = this::onMenuItemClick;
        mPopup = new MenuPopupHelper(context, mMenu, anchor);
        mPopup.onDismiss = popup -> {
            if (e != null) {
                e.onDismiss(this);
            }
        };
    }

    private boolean onMenuItemClick(MenuItem item) {
        OnMenuItemClickListener listener = d != null ? d : mMenuItemClickListener;
        return listener != null && listener.onMenuItemClick(item);
    }

    /**
     * The framework's MenuInflater reads only android: attributes, where the library's inflater
     * also reads app:showAsAction.
     */
    public void inflate(int menuRes) {
        new MenuInflater(context).inflate(menuRes, mMenu);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        e = listener;
    }

    public Menu getMenu() {
        return mMenu;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public interface OnDismissListener {
        void onDismiss(PopupMenu menu);
    }
}
