/*
 * Dialog button handler that deletes documents through ChannelMapping's content resolver, either
 * the single stored Uri or the first count items of the stored ClipData.
 */
package app.listeners;

import android.content.ClipData;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.DocumentsContract;

import brabelio.midimuse.ChannelMapping;

public final class DeleteDocumentsListener implements DialogInterface.OnClickListener {

	public final int count;
	public final Uri uri;
	public final ClipData clipData;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int count = this.count;
		Uri currentLocation = this.uri;
		ClipData clipData = this.clipData;

		// A count of exactly 1 uses the stored Uri and ignores clipData; a count of 0 deletes
		// nothing.
		if (count == 1) {
			try {
				DocumentsContract.deleteDocument(ChannelMapping.contentResolver, currentLocation);
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		} else {
			// Each item's failure, including an index beyond the ClipData's size, is printed and
			// skipped, so the remaining items are still tried.
			for (int i = 0; i < count; i++) {
				try {
					ClipData.Item item = clipData.getItemAt(i);
					DocumentsContract.deleteDocument(ChannelMapping.contentResolver, item.getUri());
				} catch (Exception exc) {
					exc.printStackTrace();
				}
			}
		}
	}

	public DeleteDocumentsListener(int count, Uri uri, ClipData clipData) {
		this.count = count;
		this.uri = uri;
		this.clipData = clipData;
	}
}
