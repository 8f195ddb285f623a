// Stand-in for androidx.transition ViewUtilsApi29: the framework's own transition alpha.
package app.view;

import android.view.View;

public class ViewApi29Impl extends ViewPreApi29Impl {
    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
