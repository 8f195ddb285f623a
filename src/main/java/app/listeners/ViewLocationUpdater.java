/*
 * Records the board view's top edge on screen in MyRender.boardTop. As a Runnable it can be posted
 * to run after layout, when the position is known.
 */
package app.listeners;

import brabelio.midimuse.MyRender;

public final class ViewLocationUpdater
    implements Runnable
{
    public final MyRender renderer;

    @Override
    public final void run() {
        int[] location = new int[2];
        (((MyRender) renderer).boardView).getLocationOnScreen(location);
        MyRender.boardTop = location[1];
    }

    public ViewLocationUpdater(MyRender render) { renderer = render; }
}
