package app.ui;

/**
 * Runs UiHelper.pendingTask only when delay is positive and ads are enabled; a zero or negative
 * delay makes run do nothing, and a null task is skipped.
 */
public final class TickRunnable implements Runnable {
    public final int delay;


    public TickRunnable(int delay) {
        this.delay = delay;
    }

    @Override
    public void run() {
        if ((0 < delay) && UiHelper.adsEnabled) {
            UiHelper.random.nextInt(9);
            if (UiHelper.pendingTask != null) {
                UiHelper.pendingTask.run();
            }
        }
    }
}
