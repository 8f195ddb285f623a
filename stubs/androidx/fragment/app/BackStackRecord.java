// Stand-in for androidx.fragment.app.BackStackRecord: one transaction. `d` replaces what a container shows
// with a fragment, `h` allows it on the back stack, `g` puts it there under the name `i`, `f()` commits it.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public class BackStackRecord {
    final FragmentManager manager;
    public boolean h = true;
    public boolean g;
    public String i;
    int containerId;
    Fragment fragment;
    /** What the container showed before, given back when the record is popped. */
    final ArrayList<View> replaced = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void d(int containerViewId, Fragment fragment) {
        containerId = containerViewId;
        this.fragment = fragment;
    }

    public int f() {
        // Runs at once, where androidx's commit only schedules the transaction, and returns an
        // index even when this record is not on the back stack, where androidx gives -1.
        manager.execute(this);
        return manager.d != null ? manager.d.size() - 1 : -1;
    }
}
