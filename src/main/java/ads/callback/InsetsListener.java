package ads.callback;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.ads.internal.util.zzab;

/**
 * OnApplyWindowInsetsListener that hands the insets for an activity to zzab.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    // Activity that owns the window being inset.
    public final Activity activity;

    public InsetsListener(zzab owner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Whatever zzab.zzs returns goes back to the view system as the outcome of applying these
        // insets.
        return zzab.zzs(this.activity, view, insets);
    }
}
