// Stand-in for androidx.preference.TwoStatePreference: a preference that is on or off (`mChecked`), stored as
// a boolean under its key and turned by a tap on its row.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public abstract class TwoStatePreference extends Preference {
    public boolean mChecked;

    TwoStatePreference(Context context) {
        super(context);
    }

    public void setChecked(boolean checked) {
        // Always stores and rebinds; androidx skips an unchanged value and tells dependents.
        mChecked = checked;
        if (manager != null) {
            manager.commit(manager.editor().putBoolean(key, checked));
        }
        m();
    }

    @Override
    void onSetInitialValue() {
        boolean stored = manager.prefs.getBoolean(key, defaultValue != null && Boolean.parseBoolean(defaultValue.toString()));
        // Only reads; androidx sets the initial value through setChecked, which also stores it.
        mChecked = stored;
    }

    @Override
    void onClick() {
        boolean newValue = !mChecked;
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        }
    }

    abstract CompoundButton newButton();

    @Override
    View createWidget() {
        CompoundButton button = newButton();
        button.setClickable(false);
        button.setFocusable(false);
        return button;
    }

    @Override
    void bind(LinearLayout layout) {
        super.bind(layout);
        LinearLayout widgetFrame = (LinearLayout) layout.getChildAt(2);
        CompoundButton button = (CompoundButton) widgetFrame.getChildAt(0);
        button.setChecked(mChecked);
        button.setEnabled(q);
    }
}
