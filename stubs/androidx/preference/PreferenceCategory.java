// Stand-in for androidx.preference.PreferenceCategory: a titled group, shown as a heading row.
package androidx.preference;

import android.content.Context;

public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context) {
        super(context);
    }
}
