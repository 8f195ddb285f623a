// Stand-in for androidx.core.app.ActivityCompat: runtime permission requests. The answer comes to the
// activity's onRequestPermissionsResult.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    /**
     * Needs API 23. Below it permissions are granted at install, so a check never calls this.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike androidx, there is no fallback below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
