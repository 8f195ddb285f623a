// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager (short package
// store; requestFlow = getAppUpdateInfo). There is no store to ask here: the answer is the value of
// updateAvailability, no update unless a test sets it.
package store;

import com.google.android.play.core.install.model.UpdateAvailability;

import appupdate.UpdateInfo;

import tasks.PendingTask;

public class StoreManager {
    /**
     * What requestFlow reports; tests may set UpdateAvailability.UPDATE_AVAILABLE.
     */
    public static int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;

    /**
     * The task has already succeeded with an UpdateInfo; listeners still run on their executor.
     */
    public PendingTask requestFlow() {
        return new PendingTask(new UpdateInfo(updateAvailability));
    }
}
