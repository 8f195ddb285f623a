// Stand-in for androidx.core.content.ContextCompat, under the short name the app uses: its lock.
package app.compat;

public class CompatUtil {
    public static final Object lock = new Object();
}
