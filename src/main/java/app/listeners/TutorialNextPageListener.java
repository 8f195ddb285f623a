/*
 * Moves the settings tutorial one page forward, shows it through the owner, and then dismisses the
 * clicked dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import brabelio.midimuse.SettingsFragment;

public final class TutorialNextPageListener implements DialogInterface.OnClickListener {
	public final SettingsFragment owner;
	
	public TutorialNextPageListener(SettingsFragment caller) {
		owner = caller;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		final SettingsFragment owner = this.owner;

		// Advances the page and wraps to 0 after the last layout. With 3 layouts, page 2 becomes
		// 0.
		SettingsFragment.tutorialPage = ++SettingsFragment.tutorialPage % SettingsFragment.tutorialLayouts.length;
		owner.showTutorial();
		// Dismissal comes after showTutorial, so the next page is requested while the old dialog
		// is still up.
		dialog.dismiss();
	}
}
