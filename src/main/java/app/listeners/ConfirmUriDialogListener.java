/*
 * Dialog button handler that has the app's channel mapping write a file to the stored Uri, then
 * dismisses the dialog; the pressed button is ignored.
 */
package app.listeners;

import android.content.DialogInterface;
import android.net.Uri;

import brabelio.midimuse.MyApp;

public final class ConfirmUriDialogListener implements DialogInterface.OnClickListener {

		public final MyApp app;
		public final Uri uri;

		@Override
		public final void onClick(DialogInterface dialog, int which) {
				MyApp instance = this.app;
				Uri uri = this.uri;
				instance.channelMapping.writeFile(uri);
				dialog.dismiss();
		}

		public ConfirmUriDialogListener(MyApp app, Uri uri) {
				this.app = app;
				this.uri = uri;
		}
}
