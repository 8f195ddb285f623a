// Stand-in for Play Core's com.google.android.play.core.tasks.Task (short package tasks, result type
// erased to Object). The tasks handed out here have their result already; none of them fails.
package tasks;

import java.util.concurrent.Executor;

public class PendingTask {
    private final Object result;

    public PendingTask(Object result) {
        this.result = result;
    }

    /** The listener runs on executor with the result. */
    public PendingTask addOnSuccessListener(Executor executor, final TaskSuccessListener listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    /** A failure listener, which these tasks never call. */
    public PendingTask addListener(Executor executor, TaskFailureListener listener) {
        return this;
    }

    public Object getResult() {
        return result;
    }
}
