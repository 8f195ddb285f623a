// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager. There is no
// store to ask here: the answer is the value of updateAvailability, no update unless a test sets it.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    /**
     * What requestFlow reports; tests may set UpdateAvailability.UPDATE_AVAILABLE.
     */
    public static int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;

    /**
     * The task has already succeeded with an AppUpdateInfo; listeners still run on their executor.
     */
    public Task getAppUpdateInfo() {
        return new Task(new AppUpdateInfo(updateAvailability));
    }
}
