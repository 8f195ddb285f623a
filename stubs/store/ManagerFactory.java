// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManagerFactory (short
// package store).
package store;

import android.content.Context;

public class ManagerFactory {
    public static StoreManager create(Context context) {
        return new StoreManager();
    }
}
