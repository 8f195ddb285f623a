// Stand-in for androidx.fragment type RetainedFragmentRegistry (retained.RetainedFragmentRegistry): FragmentManagerViewModel.
package retained;

import androidx.fragment.app.Fragment;

public class RetainedFragmentRegistry {
    /**
     * Both are empty here, while FragmentManagerViewModel adds and removes fragments in its
     * retained map.
     */
    public void addRetainedFragment(androidx.fragment.app.Fragment p0) { }
    public void removeRetainedFragment(androidx.fragment.app.Fragment p0) { }
}
