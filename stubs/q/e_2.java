// Stand-in for androidx.browser Custom Tabs type e_2 (q.e_2): CustomTabsSession.
package q;

import a.a_2;
import android.content.ComponentName;

public class e_2 {
    public a.a_2 b;
    public ComponentName c;
}
