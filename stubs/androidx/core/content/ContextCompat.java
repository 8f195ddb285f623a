// Stand-in for androidx.core.content.ContextCompat: permission checks that work on every API level.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
