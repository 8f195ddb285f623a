// Stand-in for androidx.fragment.app.FragmentStateManager: keeps the fragment `mFragment` whose state it moves.
package androidx.fragment.app;

public class FragmentStateManager {
    public Fragment mFragment;
}
