/*
 * Shared slider callback that records the change time in MyApp.mixerStartTime and passes the
 * slider value, truncated to int, to SettingsFragment.setVolume with true.
 */
package app.listeners;

import android.os.SystemClock;

import brabelio.midimuse.MyApp;
import brabelio.midimuse.SettingsFragment;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
	
	public static final SliderChangeListener instance = new SliderChangeListener();
	
	@Override
	public void onValueChange(Slider slider, float value, boolean fromUser) {
		final String[][] mimeTypeTable = MyApp.mimeTypeTable;
		
		MyApp.mixerStartTime = SystemClock.elapsedRealtime();
		SettingsFragment.setVolume((int)value, true);
	}
}
