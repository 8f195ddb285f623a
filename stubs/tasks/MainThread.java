// Stand-in for Play Core's com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD (short package
// tasks): runs each task on the main thread's looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThread {
    public static final Executor executor = new Handler(Looper.getMainLooper())::post;
}
