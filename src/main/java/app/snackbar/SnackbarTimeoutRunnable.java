package app.snackbar;

/**
 * Timeout task that hides the held record's bar with code 3.
 */
public class SnackbarTimeoutRunnable implements Runnable {
	public final com.google.android.material.snackbar.SnackbarRecord record;

	@Override
	public void run() {
		record.bar.onViewHidden(3);
	}

	public SnackbarTimeoutRunnable(final com.google.android.material.snackbar.SnackbarRecord record) {
		this.record = record;
	}
}
