package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import listener.AssetPackListener;

import tasks.MainThread;

public final class AssetPackStateListener implements AssetPackListener {
    public final Activity activity;

    public AssetPackStateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(Object object) {
        Activity activity = this.activity;
        AssetPackState state = (AssetPackState) object;
        // lastText ends as null for progress states and holds a message for the rest; any non-null
        // value is logged as an error below.
        switch (state.h()) {
            case AssetPackStatus.DOWNLOADING:
                AssetPackState lastState = state;
                UiHelper.lastAdTime = lastState.i();
                // Packs are matched by key, and only the first match is updated. pendingKeys must
                // hold at least timestamps.length entries, and an unmatched key records nothing.
                for (int i = 0; i < UiHelper.timestamps.length; i++) {
                    if (UiHelper.pendingKeys.get(i).equals(lastState.g())) {
                        UiHelper.timestamps[i] = lastState.c();
                        break;
                    }
                }

                // Cleared so a download in progress is not logged as an error.
                UiHelper.lastText = null;
                break;

            case AssetPackStatus.FAILED:
                UiHelper.lastText = "errorCode=" + state.f();
                break;

            case AssetPackStatus.COMPLETED:
                // keyStates must be as long as timestamps. Only the first matching pack is marked
                // done.
                for (int i = 0; i < UiHelper.timestamps.length; i++) {
                    if (UiHelper.pendingKeys.get(i).equals(state.g())) {
                        UiHelper.keyStates[i] = true;
                        break;
                    }
                }

                Log.i("brabelio_log", "Completed");
                UiHelper.lastText = null;
                break;

            case AssetPackStatus.CANCELED:
                UiHelper.lastText = "Canceled";
                break;

            case AssetPackStatus.PENDING:
                UiHelper.lastText = "Pending";
                break;

            case AssetPackStatus.TRANSFERRING:
                UiHelper.lastText = null;
                Log.i("brabelio_log", "Transferring");
                break;

            case AssetPackStatus.WAITING_FOR_WIFI:
                // Ask once for permission to download over mobile data
                if (!UiHelper.ready) {
                    // ready ensures the mobile-data prompt is requested once. It is set before the
                    // result arrives, and ConfirmListener.ZERO only logs that result.
                    UiHelper.assetPackManager.showCellularDataConfirmation(activity).addOnSuccessListener(MainThread.executor, ConfirmListener.ZERO);
                    UiHelper.ready = true;
                }

                UiHelper.lastText = "Waiting for wifi";
                break;

            case AssetPackStatus.NOT_INSTALLED:
                UiHelper.lastText = "Not installed";
                break;

            case AssetPackStatus.UNKNOWN:
                UiHelper.lastText = "Unknown error";
                break;

            // Other status values leave lastText unchanged, so any previous message is logged
            // again.
            default: break;
        }

        if (null != UiHelper.lastText) {
            Log.e("brabelio_log", UiHelper.lastText);
        }
    }
}
