// Stand-in for androidx.fragment.app.FragmentManager: runs BackStackRecords in its activity's views and
// keeps those added to the back stack in `d`. `A` runs an action such as PopBackStackState, which pops.
package androidx.fragment.app;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final Activity activity;
    public ArrayList<BackStackRecord> d;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public void A(OpGenerator action, boolean allowStateLoss) {
        // Runs the action at once and ignores allowStateLoss; androidx enqueues it for the main
        // thread and, unless state loss is allowed, throws once state is saved.
        action.run();
    }

    void execute(BackStackRecord record) {
        ViewGroup container = activity.findViewById(record.containerId);
        for (int i = 0; i < container.getChildCount(); i++) {
            record.replaced.add(container.getChildAt(i));
        }
        // Clears every view in the container, where androidx's replace removes only the views of
        // fragments.
        container.removeAllViews();
        Fragment fragment = record.fragment;
        fragment.activity = activity;
        fragment.mAdded = true;
        if (!fragment.created) {
            fragment.created = true;
            fragment.onCreate(null);
        }
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
            fragment.onViewCreated(fragment.view, null);
        }
        if (record.g) {
            if (d == null) {
                d = new ArrayList<>();
            }
            d.add(record);
        }
    }

    /** An action that the manager runs. */
    public interface OpGenerator {
        void run();
    }

    /** Pops the newest back-stack record; the app names no record, so name, id and flags are unused. */
    public class PopBackStackState implements OpGenerator {
        public PopBackStackState(String name, int id, int flags) {
        }

        @Override
        public void run() {
            if (d == null || d.isEmpty()) {
                return;
            }
            BackStackRecord record = d.remove(d.size() - 1);
            Fragment fragment = record.fragment;
            ViewGroup container = activity.findViewById(record.containerId);
            container.removeAllViews();
            fragment.onDestroyView();
            fragment.view = null;
            fragment.mAdded = false;
            // As in androidx, a popped fragment is destroyed: shown again, it is created anew.
            fragment.created = false;
            for (View view : record.replaced) {
                container.addView(view);
            }
            record.replaced.clear();
        }
    }
}
