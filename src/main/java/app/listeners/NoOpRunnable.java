/*
 * Do-nothing Runnable; share its single static instance wherever a Runnable is needed.
 */
package app.listeners;

public final class NoOpRunnable implements Runnable {

	public static final NoOpRunnable instance = new NoOpRunnable();

	@Override
	public final void run() {
		// Intentionally does nothing
	}
}
