// Stand-in for androidx.preference.CheckBoxPreference: an on/off preference shown with a check box.
package androidx.preference;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class CheckBoxPreference extends TwoStatePreference {
    public CheckBoxPreference(Context context) {
        super(context);
    }

    @Override
    CompoundButton newButton() {
        return new CheckBox(context);
    }
}
