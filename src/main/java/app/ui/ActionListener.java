/*
 * Serves as one listener object for several unrelated callbacks: the constructor chosen fixes type
 * and the object held in instance, and each callback casts instance to the class it expects. A
 * reward posts a TickRunnable with delay 300 on the activity's UI thread. A preference change
 * flips UiHelper.toastEnabled and relabels the checkbox. A popup menu click writes the chosen
 * item's order minus one into a static mode on MyRender or MidiSong. Each callback works only on
 * an instance built by the constructor whose object it casts; any other instance throws
 * ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import app.listeners.PlayerController;

import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class ActionListener implements OnUserEarnedRewardListener, PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceChangeListener {
    /**
     * Type 0 to 4 matches the constructor used, taking an Activity, PlayerController, TextView,
     * CheckBoxPreference or RadioButton in that order; onMenuItemClick switches on it.
     */
    public final int type;
    public final Object instance;

    public ActionListener(Activity activity) {
        type = 0;
        instance = activity;
    }

    public ActionListener(PlayerController renderer) {
        type = 1;
        instance = renderer;
    }

    public ActionListener(TextView textView) {
        type = 2;
        instance = textView;
    }

    public ActionListener(CheckBoxPreference checkBoxPreference) {
        type = 3;
        instance = checkBoxPreference;
    }

    public ActionListener(RadioButton radioButton) {
        type = 4;
        instance = radioButton;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Valid only for the Activity constructor; runOnUiThread runs the tick at once when
        // already on the UI thread and otherwise queues it there.
        Activity activity = (Activity) instance;
        activity.runOnUiThread(new TickRunnable(300));
    }

    @Override
    public boolean onPreferenceChange(@NonNull Preference preference, @Nullable Object newValue) {
        // Valid only for the CheckBoxPreference constructor. toastEnabled takes the negation of mChecked
        // as read before the change; returning true lets the new value be stored.
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) instance;
        UiHelper.toastEnabled = !checkBoxPreference.mChecked;
        checkBoxPreference.setTitle(SettingsFragment.sensorLabel());
        checkBoxPreference.setSummary(UiHelper.toastEnabled ? R.string.sum_prompt : R.string.sun_prompt);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (type) {
            case 1:
                PlayerController renderer = (PlayerController) instance;
                // While busy, the click is refused and mixerType keeps its previous value.
                if (app.listeners.PlayerController.checkBusy(renderer.app, false)) {
                    return false;
                }
                // Menu order is one-based while mixerType is zero-based, so the item with order 3
                // gives mixerType 2.
                MyRender.mixerType = menuItem.getOrder() - 1;
                return true;

            case 2: // sensorChoice
                TextView textView = (TextView) instance;
                // Same order-to-index rule as above; a null textView skips only the relabel, and
                // the new sensorType is still saved under keySensor, where apply writes the
                // preference asynchronously.
                MyRender.sensorType = menuItem.getOrder() - 1;
                if (null != textView) {
                    textView.setText(SettingsFragment.sensorLabel());
                }
                UiHelper.prefs.edit().putInt(SettingsFragment.keySensor, MyRender.sensorType).apply();
                return true;

            // Types 0, 3 and 4 all reach this case, but only a RadioButton instance passes the
            // cast; the new quantizeMode is set before the label update and the tempo map rebuild.
            default:    //noteLevelChoice
                RadioButton radioButton = (RadioButton) instance;
                MidiSong.quantizeMode = menuItem.getOrder() - 1;
                SettingsFragment.showNoteLevel(radioButton);
                // currentSong must be non-null when this menu is used.
                MidiSong.currentSong.rebuildTempoMap();
                return true;
        }
    }
}
