/*
 * Opens MyRender's menu anchored on the clicked view when the velocity button is clicked.
 */
package app.listeners;

import android.view.View;

import brabelio.midimuse.MyRender;

public final class VelocityButtonClickListener implements View.OnClickListener {

    public final MyRender renderer;

    public VelocityButtonClickListener(MyRender renderer) {
        this.renderer = renderer;
    }


    @Override
    public void onClick(View v) {
        // Passes true to showMenu, where PianoMenuItemListener passes false.
        renderer.showMenu(v, true);
    }
}
