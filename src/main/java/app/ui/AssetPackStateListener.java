package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;
import com.google.android.play.core.tasks.TaskExecutors;

public final class AssetPackStateListener implements AssetPackStateUpdateListener {
    public final Activity activity;

    public AssetPackStateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(Object object) {
        Activity activity = this.activity;
        AssetPackState state = (AssetPackState) object;
        // packStatusMessage ends as null for progress states and holds a message for the rest; any non-null
        // value is logged as an error below.
        switch (state.status()) {
            case AssetPackStatus.DOWNLOADING:
                AssetPackState lastState = state;
                UiHelper.totalBytesToDownload = lastState.totalBytesToDownload();
                // Packs are matched by key, and only the first match is updated. requestedPacks must
                // hold at least packBytesDownloaded.length entries, and an unmatched key records nothing.
                for (int i = 0; i < UiHelper.packBytesDownloaded.length; i++) {
                    if (UiHelper.requestedPacks.get(i).equals(lastState.name())) {
                        UiHelper.packBytesDownloaded[i] = lastState.bytesDownloaded();
                        break;
                    }
                }

                // Cleared so a download in progress is not logged as an error.
                UiHelper.packStatusMessage = null;
                break;

            case AssetPackStatus.FAILED:
                UiHelper.packStatusMessage = "errorCode=" + state.errorCode();
                break;

            case AssetPackStatus.COMPLETED:
                // packCompleted must be as long as packBytesDownloaded. Only the first matching pack is marked
                // done.
                for (int i = 0; i < UiHelper.packBytesDownloaded.length; i++) {
                    if (UiHelper.requestedPacks.get(i).equals(state.name())) {
                        UiHelper.packCompleted[i] = true;
                        break;
                    }
                }

                Log.i("brabelio_log", "Completed");
                UiHelper.packStatusMessage = null;
                break;

            case AssetPackStatus.CANCELED:
                UiHelper.packStatusMessage = "Canceled";
                break;

            case AssetPackStatus.PENDING:
                UiHelper.packStatusMessage = "Pending";
                break;

            case AssetPackStatus.TRANSFERRING:
                UiHelper.packStatusMessage = null;
                Log.i("brabelio_log", "Transferring");
                break;

            case AssetPackStatus.WAITING_FOR_WIFI:
                // Ask once for permission to download over mobile data
                if (!UiHelper.cellularConfirmationRequested) {
                    // The flag ensures the mobile-data prompt is requested once. It is set before the
                    // result arrives, and ConfirmListener.ZERO only logs that result.
                    UiHelper.assetPackManager.showCellularDataConfirmation(activity).addOnSuccessListener(TaskExecutors.MAIN_THREAD, ConfirmListener.ZERO);
                    UiHelper.cellularConfirmationRequested = true;
                }

                UiHelper.packStatusMessage = "Waiting for wifi";
                break;

            case AssetPackStatus.NOT_INSTALLED:
                UiHelper.packStatusMessage = "Not installed";
                break;

            case AssetPackStatus.UNKNOWN:
                UiHelper.packStatusMessage = "Unknown error";
                break;

            // Other status values leave packStatusMessage unchanged, so any previous message is logged
            // again.
            default: break;
        }

        if (null != UiHelper.packStatusMessage) {
            Log.e("brabelio_log", UiHelper.packStatusMessage);
        }
    }
}
