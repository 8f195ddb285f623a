/*
 * Turns touches into cursor, scroll and track changes, but only while MidiSong.gameStage is set
 * and a song is loaded. UiHelper.touchRefX/Y hold the reference point shared between events. A
 * down event sets premiumUser. Horizontal moves scroll, vertical moves step a track and clear
 * premiumUser, and a release inside the bar places the cursor only if premiumUser is still set.
 * Every touch is consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyRender;

import app.ui.UiHelper;

public final class ScrollTouchListener implements View.OnTouchListener {
	
	public final MyApp app;
	
	public ScrollTouchListener(MyApp caller) {
		app = caller;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		final MyApp app = this.app;
		final String[][] mimeTypeTable = MyApp.mimeTypeTable;
		
		// Touches do something only when gameStage is set and currentSong exists. Otherwise
		// they are consumed with no effect.
		if (MidiSong.gameStage) {
			final MyRender render = app.render;
			
			if (MidiSong.currentSong != null) {
				final float x = event.getX(), y = event.getY();
				final float dy, dx;
				final boolean up;
				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					UiHelper.premiumUser = true;
					break;
				
				case MotionEvent.ACTION_MOVE:
					dx = UiHelper.touchRefX - x;
					dy = UiHelper.touchRefY - y;
					
					// While sampleRunning is set, horizontal drags fall to the vertical branch, so
					// only track stepping is possible.
					if (!PlayerController.sampleRunning && Math.abs(dx) >= MyRender.stepSize) {
						// horizontal drag moves the cursor and scrolls the view
						MyRender.cursorX = Math.max(0, Math.round(x - MyRender.originX));
						// Example: stepSize 20 and dx 45 scroll by 2 steps, and a negative total
						// is clamped to 0.
						if ((MyRender.scrollOffset += (int)(dx / MyRender.stepSize)) < 0)
							MyRender.scrollOffset = 0;
					} else {
						if (Math.abs(dy) >= MyRender.stepSize) {
							// dy is reference minus current, so up is true when y has grown since
							// the reference.
							up = dy < 0;
							
							// The half is chosen by the reference y: above touchSplitY adjusts
							// activeChannel, otherwise secondarySelection.
							if (UiHelper.touchRefY < UiHelper.touchSplitY)
								MyRender.activeChannel = render.stepTrack(MyRender.activeChannel, up);
							else
								MyRender.secondarySelection = render.stepTrack(MyRender.secondarySelection, up);
							
							// The reference resets only after a step, so small vertical moves add
							// up until they reach stepSize.
							UiHelper.touchRefX = x;
							UiHelper.touchRefY = y;
							
							UiHelper.premiumUser = false;
							render.app.updateTitle();
						}
						return true;
					}
					break;
				
				case MotionEvent.ACTION_UP:
					// premiumUser is cleared by any vertical step, so a release after stepping a
					// track leaves the cursor alone.
					if ((!PlayerController.sampleRunning) && MyRender.barTop <= y && y <= MyRender.barBottom && UiHelper.premiumUser)
						MyRender.cursorX = Math.max(0, Math.round(x - MyRender.originX));
					return true;
				
				default:
					return true;
				}
				
				// Reached only after a down event or a horizontal step, so the next move is
				// measured from here.
				UiHelper.touchRefX = x;
				UiHelper.touchRefY = y;
			}
		}
		return true;
	}
}
