/*
 * Show animation listener that fades the bar's message, and its action when visible, from zero to
 * full opacity, then reports the bar shown.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarShowListener extends AnimatorListenerAdapter {
	public final BaseTransientBottomBar bar;

	@Override
	public void onAnimationEnd(Animator animator) {
		bar.onViewShown();
	}

	@Override
	public void onAnimationStart(Animator animator) {
		SnackbarContentLayout content = (SnackbarContentLayout) bar.content;
		content.messageView.setAlpha(0f);
		long fadeDuration = 180;
		// Both fades wait 70 ms and then run for 180 ms, so each reaches full opacity 250 ms after
		// the start.
		long fadeDelay = 70;
		content.messageView.animate().alpha(1f).setDuration(fadeDuration).setStartDelay(fadeDelay).start();
		// The action is set to transparent and faded in only when it is visible.
		if (content.actionView.getVisibility() == View.VISIBLE) {
			content.actionView.setAlpha(0f);
			content.actionView.animate().alpha(1).setDuration(fadeDuration).setStartDelay(fadeDelay).start();
		}
	}

	public SnackbarShowListener(final BaseTransientBottomBar bar) {
		super();
		this.bar = bar;
	}
}
