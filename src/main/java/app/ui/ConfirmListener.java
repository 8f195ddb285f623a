/*
 * Handles two callbacks. onSuccess logs whether the mobile-data confirmation dialog was accepted
 * or denied. onDismiss shows the ad again when a popup menu closes. kind selects a case in
 * onDismiss, but every case makes the same call, and the ZERO to THREE instances differ only in
 * kind.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.play.core.tasks.OnSuccessListener;

public final class ConfirmListener implements OnSuccessListener, PopupMenu.OnDismissListener {

    public static final ConfirmListener ZERO = new ConfirmListener(0);
    public static final ConfirmListener ONE = new ConfirmListener(1);
    public static final ConfirmListener TWO = new ConfirmListener(2);
    public static final ConfirmListener THREE = new ConfirmListener(3);

    public final int kind;

    public ConfirmListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object object) {
        String result;
        // The result must be an Integer; any code other than RESULT_OK or RESULT_CANCELED returns
        // without logging.
        if ((Integer) object == Activity.RESULT_OK) {
            result = "Confirmation dialog has been accepted.";
        } else if ((Integer) object == Activity.RESULT_CANCELED) {
            result = "Confirmation dialog has been denied by the user.";
        } else {
            return;
        }

        Log.d("brabelio_log", result);
    }

    @Override
    public void onDismiss(PopupMenu popupMenuButton) {
        switch (kind) {
            case 2:
                UiHelper.setAdVisible(true);
                break;

            case 1:
                UiHelper.setAdVisible(true);
                break;

            default:
                UiHelper.setAdVisible(true);
                break;
        }
    }
}
