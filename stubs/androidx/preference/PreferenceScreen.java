// Stand-in for androidx.preference.PreferenceScreen: the root of a preference tree.
package androidx.preference;

import android.content.Context;

public class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context) {
        super(context);
    }
}
