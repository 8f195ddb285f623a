// Stand-in for androidx.core.content.ContextCompat, under the short name the app uses: permission checks
// that work on every API level.
package content;

import android.content.Context;
import android.os.Process;

public final class PermissionHelper {
    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
