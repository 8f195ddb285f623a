// Stand-in for androidx.fragment.app.Fragment: a screen that FragmentManager puts into a container of its
// activity. It is created (onCreate) when first shown and again after each pop, and its view is made each time
// it is shown (onCreateView).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class Fragment {
    public boolean mAdded;
    public String mWho = UUID.randomUUID().toString();
    public boolean mRetainInstance;
    public boolean mRetainInstanceChangedWhileDetached;
    Activity activity;
    View view;
    boolean created;

    public Fragment findFragmentByWho(String who) {
        // Checks this fragment only; androidx also searches its child fragments.
        return who.equals(mWho) ? this : null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public Context getContext() {
        return activity;
    }

    public final Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return activity != null && mAdded;
    }
}
