/*
 * Wraps an action listener so that, after it runs, the snackbar is dismissed with code 1.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarActionClickListener implements View.OnClickListener {
	public final Snackbar bar;
	public final View.OnClickListener listener;

	@Override
	public void onClick(View view) {
		listener.onClick(view);
		// If the wrapped listener throws, this dismiss is not reached.
		bar.dispatchDismiss(1);
	}

	public SnackbarActionClickListener(Snackbar bar, View.OnClickListener listener) {
		this.bar = bar;
		this.listener = listener;
	}
}
