// Stand-in for androidx.browser Custom Tabs type a_2 (a.a_2): ICustomTabsCallback.
package a;

import android.os.Binder;

public interface a_2 {

    public static abstract class a_3 extends android.os.Binder implements a.a_2 {
    }
}
