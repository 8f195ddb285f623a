package app.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyRender;

/**
 * Treats two radio groups as one selector. The index goes to activeChannel when titleLineIndex is 1,
 * and to secondarySelection otherwise.
 */
public final class RadioSelectListener implements View.OnClickListener {

    public final RadioGroup firstGroup;
    public final RadioGroup secondGroup;
    public final MyApp app;

    public RadioSelectListener(RadioGroup firstGroup, RadioGroup secondGroup, MyApp app) {
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        RadioGroup priGroup = firstGroup;
        RadioGroup subGroup = secondGroup;
        MyApp ctx = app;

        RadioButton pressed = (RadioButton) v;
        boolean primary = (pressed.getParent() == priGroup);
        int offset = 0;
        // buttons of the second group continue the numbering after the first nine
        int index = (primary ? priGroup : subGroup).indexOfChild(pressed) + (primary ? offset : 9);
        // For example, the second button of the second group gives 1 + 9 = 10.
        if (MyRender.titleLineIndex == 1) {
            MyRender.activeChannel = index;
        } else {
            MyRender.secondarySelection = index;
        }

        // Clearing the other group keeps at most one button checked across both groups.
        if (primary) {
            subGroup.clearCheck();
        } else {
            priGroup.clearCheck();
        }

        pressed.setChecked(true);
        ctx.updateTitle();
    }
}
