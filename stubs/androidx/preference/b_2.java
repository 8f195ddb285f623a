// Stand-in for androidx.preference.PreferenceFragmentCompat (shortened name): a fragment that shows the
// preference screen of its manager `c` as rows of a RecyclerView. `c(Bundle, String)` creates the screen,
// `d` makes the list, `a` finds a preference by key; `e` tells that there is a screen, `f` that the view
// is made, and message 1 on `h` shows the rows again.
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2 extends Fragment {
    public PreferenceManager c;
    public boolean e;
    public boolean f;
    public final Handler h = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            bindPreferences();
        }
        return true;
    });
    RecyclerView list;

    public abstract void c(Bundle savedInstanceState, String rootKey);

    public Preference a(CharSequence key) {
        return c == null || c.g == null ? null : c.g.H(key);
    }

    public RecyclerView d(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return new RecyclerView(parent.getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c = new PreferenceManager(requireContext());
        // rootKey is always null here; androidx takes it from the fragment's arguments.
        c(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = d(inflater, container, savedInstanceState);
        // Every row is built at once inside a ScrollView, where androidx's list makes rows through
        // an adapter and reuses them.
        ScrollView scroll = new ScrollView(container.getContext());
        scroll.addView(list);
        f = true;
        if (e) {
            bindPreferences();
        }
        return scroll;
    }

    @Override
    public void onDestroyView() {
        h.removeMessages(1);
        list = null;
        f = false;
    }

    void bindPreferences() {
        if (list == null || c.g == null) {
            return;
        }
        list.removeAllViews();
        addRows(c.g);
    }

    private void addRows(PreferenceGroup group) {
        for (Preference child : group.children) {
            if (child instanceof PreferenceCategory) {
                TextView heading = new TextView(list.getContext());
                heading.setText(child.title);
                heading.setPadding(16, 24, 16, 8);
                list.addView(heading);
            }
            if (child instanceof PreferenceGroup) {
                addRows((PreferenceGroup) child);
            } else {
                list.addView(child.createRow());
            }
        }
    }
}
