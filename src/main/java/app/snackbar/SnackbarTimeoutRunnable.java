package app.snackbar;

/**
 * Timeout task that calls through the held manager with code 3.
 */
public class SnackbarTimeoutRunnable implements Runnable {
	public final com.google.android.material.snackbar.f_2 manager;

	@Override
	public void run() {
		manager.a.d(3);
	}

	public SnackbarTimeoutRunnable(final com.google.android.material.snackbar.f_2 manager) {
		this.manager = manager;
	}
}
