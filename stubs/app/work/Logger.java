// Stand-in for androidx.work Logger: one logger writing to android.util.Log.
package app.work;

import android.util.Log;

public abstract class Logger {
    private static final Logger INSTANCE = new Logger() {
    };

    public static String createTag(String name) {
        // Long names are kept whole in this stub, unlike WorkManager, which cuts prefixed tags to
        // 23 characters.
        return "WM-" + name;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
