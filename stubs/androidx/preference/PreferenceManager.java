// Stand-in for androidx.preference.PreferenceManager: the default SharedPreferences, the screen `g` it
// shows, and while `e` is set a shared editor `d` that is applied once at the end.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    final SharedPreferences prefs;
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;

    public PreferenceManager(Context context) {
        prefs = getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor editor() {
        if (!e) {
            return prefs.edit();
        }
        if (d == null) {
            d = prefs.edit();
        }
        return d;
    }

    void commit(SharedPreferences.Editor editor) {
        if (!e) {
            editor.apply();
        }
    }
}
