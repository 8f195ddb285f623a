// Stand-in for androidx.preference.PreferenceGroup: preferences under one parent. `H` finds one by key.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    public void addPreference(Preference preference) {
        // Unlike androidx, a child added after p is not attached to the manager.
        children.add(preference);
    }

    public Preference H(CharSequence key) {
        // The group's own key is never matched here, unlike androidx.
        for (Preference child : children) {
            if (key.toString().equals(child.key)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).H(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void p(PreferenceManager manager) {
        super.p(manager);
        for (Preference child : children) {
            child.p(manager);
        }
    }

    @Override
    public void s() {
        super.s();
        for (Preference child : children) {
            child.s();
        }
    }
}
