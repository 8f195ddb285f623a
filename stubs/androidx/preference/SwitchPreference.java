// Stand-in for androidx.preference.SwitchPreference: an on/off preference shown with a switch.
package androidx.preference;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

public class SwitchPreference extends TwoStatePreference {
    public SwitchPreference(Context context) {
        super(context);
    }

    @Override
    CompoundButton newButton() {
        return new Switch(context);
    }
}
