/*
 * Hide animation listener that fades the bar's message, and its action when visible, from full to
 * zero opacity, then reports the bar hidden with the stored index.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarHideListener extends AnimatorListenerAdapter {
	public final BaseTransientBottomBar bar;
	public final int index;

	@Override
	public void onAnimationStart(Animator animator) {
		SnackbarContentLayout content = (SnackbarContentLayout) bar.content;
		content.messageView.setAlpha(1f);
		// The fade takes 180 ms and starts without delay, unlike the 70 ms delay used when
		// showing.
		long fadeDuration = 180;
		long fadeDelay = 0;
		content.messageView.animate().alpha(0f).setDuration(fadeDuration).setStartDelay(fadeDelay).start();
		// A hidden action view is left alone; only a visible one is faded.
		if (content.actionView.getVisibility() == View.VISIBLE) {
			content.actionView.setAlpha(1f);
			content.actionView.animate().alpha(0).setDuration(fadeDuration).setStartDelay(fadeDelay).start();
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// The stored index is passed through unchanged as the hide code.
		bar.onViewHidden(index);
	}

	public SnackbarHideListener(final BaseTransientBottomBar bar, final int index) {
		super();
		this.bar = bar;
		this.index = index;
	}
}
