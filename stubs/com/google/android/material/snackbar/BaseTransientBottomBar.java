// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar: a bar at the bottom of the
// screen holding the content view. show() adds it and fades the content in, dismiss() fades it out
// and removes it (onViewHidden).
package com.google.android.material.snackbar;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.snackbar.SnackbarHideListener;
import app.snackbar.SnackbarShowListener;

public class BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;

    final ViewGroup parent;
    final FrameLayout view;
    public final View content;

    BaseTransientBottomBar(ViewGroup parent, View content) {
        this.parent = parent;
        this.content = content;
        view = new FrameLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        view.addView(content);
    }

    public View getView() {
        return view;
    }

    /**
     * Unlike Material, no manager queues bars here. Each bar shows at once, even over another, and
     * nothing hides it after a set time.
     */
    public void show() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(250);
            animator.addListener(new SnackbarShowListener(this));
            animator.start();
        }
    }

    public void dismiss() {
        dispatchDismiss(3);
    }

    /** Hides the bar for the given reason. */
    public void dispatchDismiss(int event) {
        if (view.getParent() == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0).setDuration(180);
        animator.addListener(new SnackbarHideListener(this, event));
        animator.start();
    }

    /** The bar has been hidden: it leaves the screen. */
    public void onViewHidden(int event) {
        parent.removeView(view);
    }

    /** The bar has been shown. */
    public void onViewShown() {
    }
}
