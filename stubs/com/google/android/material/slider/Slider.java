// Stand-in for com.google.android.material.slider.Slider, on the framework's SeekBar: a value between
// valueFrom and valueTo; the listeners in `m` hear every change.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

public class Slider extends SeekBar {
    public final ArrayList<OnChangeListener> m = new ArrayList<>();
    private float valueFrom, valueTo = 1;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(1000);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (OnChangeListener listener : new ArrayList<>(m)) {
                    listener.onValueChange(Slider.this, getValue(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
    }

    public void setValue(float value) {
        // Values snap to one of 1000 steps, unlike Material's Slider, which keeps the exact float
        // when no step size is set. For example, in 0..1, setValue(0.12345) gives progress
        // round(123.45) = 123, which reads back as 0.123.
        setProgress(Math.round((value - valueFrom) * getMax() / (valueTo - valueFrom)));
    }

    public float getValue() {
        return valueFrom + (valueTo - valueFrom) * getProgress() / getMax();
    }

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }
}
