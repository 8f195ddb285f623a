// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo (short package
// appupdate).
package appupdate;

public class UpdateInfo {
    private final int updateAvailability;

    public UpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}
