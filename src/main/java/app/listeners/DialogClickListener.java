/*
 * Dialog button handler whose kind picks the action. Kind 0 saves the file chosen by the pressed
 * index, kind 1 creates a document and cancels the dialog, and any other kind opens this app's
 * store page.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ui.UiHelper;
import brabelio.midimuse.MyApp;

public final class DialogClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (this.kind) {
		case 0:
			MyApp instance = (MyApp) this.target;
			// which, the index of the pressed item, is passed on unchanged as the save choice.
			instance.saveFile(which);
			break;

		case 1:
			MyApp instance2 = (MyApp) this.target;
			instance2.createDocument();
			dialog.cancel();
			break;

		default:
			// For kinds other than 0 and 1, the target must be an Activity, or this cast fails.
			Activity activity = (Activity) this.target;
			try {
				// The market scheme is tried first; only if no activity handles it does the web
				// address below open.
				Uri uri = Uri.parse("market://details?id=" + UiHelper.packageName);
				activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException exception) {
				// No store app available, open the store web page instead
				Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + UiHelper.packageName);
				activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		}
	}

	public DialogClickListener(MyApp app, int kind) {
		this.kind = kind;
		this.target = app;
	}
}
