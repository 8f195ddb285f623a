// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical list of rows that tells the listeners
// in `C` when a row is attached (`a`) or detached (`b`).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class RecyclerView extends LinearLayout {
    public List<OnChildAttachStateChangeListener> C;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Listeners hear of a child when it is added, not when it is attached to the window as in
     * androidx.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (C != null) {
            for (int i = C.size() - 1; i >= 0; i--) {
                C.get(i).a(child);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (C != null) {
            for (int i = C.size() - 1; i >= 0; i--) {
                C.get(i).b(child);
            }
        }
    }

    public interface OnChildAttachStateChangeListener {
        void a(View view);

        void b(View view);
    }
}
