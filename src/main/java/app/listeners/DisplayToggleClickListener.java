package app.listeners;

import android.view.View;

import brabelio.midimuse.MyRender;

public final class DisplayToggleClickListener implements View.OnClickListener {

    public final MyRender renderer;

    public DisplayToggleClickListener(MyRender renderer) {
        this.renderer = renderer;
    }


    @Override
    public void onClick(View v) {
        // Passes true to showMenu, where MenuItemClickListener2 passes false.
        renderer.showMenu(v, true);
    }
}
