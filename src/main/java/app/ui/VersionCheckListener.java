/*
 * Serves two callbacks for one activity. A rewarded-ad reward posts a TickRunnable with delay 500
 * on the UI thread. An app update check result shows a long centered toast with the new_version
 * string when an update is available. The int constructor argument is not kept.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import brabelio.midimuse.R;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import com.google.android.play.core.tasks.OnSuccessListener;

public final class VersionCheckListener implements OnUserEarnedRewardListener, OnSuccessListener {
    public final Activity activity;

    public VersionCheckListener(Activity activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.runOnUiThread(new TickRunnable(500));
    }

    @Override
    public void onSuccess(Object o) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) o;
        // A null result or any availability other than UPDATE_AVAILABLE shows nothing.
        if ((null != updateInfo) && (UpdateAvailability.UPDATE_AVAILABLE == updateInfo.updateAvailability())) {
            UiHelper.showToastCentered(activity, UiHelper.resources.getString(R.string.new_version), Toast.LENGTH_LONG, 0);
        }
    }
}
