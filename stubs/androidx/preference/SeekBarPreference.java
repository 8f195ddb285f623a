// Stand-in for androidx.preference.SeekBarPreference: a number from 0 to its max, stored as an int under
// its key and set with a seek bar; the change listener is asked before each new value is stored.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SeekBarPreference extends Preference {
    int value;
    int max = 100;

    public SeekBarPreference(Context context) {
        super(context);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setValue(int newValue) {
        // No clamping here: androidx keeps the value within its min and max and stores only a
        // changed value.
        value = newValue;
        if (manager != null) {
            manager.commit(manager.editor().putInt(key, newValue));
        }
        m();
    }

    @Override
    void onSetInitialValue() {
        value = manager.prefs.getInt(key, defaultValue != null ? Integer.parseInt(defaultValue.toString()) : 0);
    }

    @Override
    View createWidget() {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Acts on every step; androidx by default waits until the touch ends.
                if (!fromUser || progress == value) {
                    return;
                }
                if (callChangeListener(progress)) {
                    setValue(progress);
                } else {
                    seekBar.setProgress(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    @Override
    void bind(LinearLayout layout) {
        super.bind(layout);
        SeekBar bar = (SeekBar) ((LinearLayout) layout.getChildAt(2)).getChildAt(0);
        bar.setProgress(value);
        bar.setEnabled(q);
    }
}
