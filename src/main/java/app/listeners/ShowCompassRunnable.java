/*
 * Restores the action bar to the compass icon and UiHelper.currentTitle; ActionClickListener posts
 * it 3000 ms after showing the song name.
 */
package app.listeners;

import app.ui.UiHelper;
import brabelio.midimuse.MyApp;

public final class ShowCompassRunnable implements Runnable {
	public final MyApp app;
	
	@Override
	public final void run() {
		MyApp instance = this.app;
		instance.actionBar.setIcon(android.R.drawable.ic_menu_compass);
		instance.actionBar.setTitle(UiHelper.currentTitle);
	}
	
	public ShowCompassRunnable(final MyApp app) {
		this.app = app;
	}
	
}
