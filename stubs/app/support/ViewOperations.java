// Stand-in for androidx.transition ViewUtilsBase: view alpha and bounds set directly on the View.
package app.support;

import android.view.View;

public class ViewOperations {
    public ViewOperations() {
    }

    public ViewOperations(int marker) {
    }

    /**
     * Does nothing; androidx saves the view's alpha in a tag here.
     */
    public void saveState(View view) {
    }

    public void clearState(View view) {
    }

    public float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
