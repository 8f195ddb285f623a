// Stand-in for Play Core's com.google.android.play.core.tasks.Task (short package tasks, result type
// erased to Object). The code that made the task completes it once with setResult or setException.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask {
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Listeners added before completion, each already bound to its executor.
     */
    private final List<Runnable> waiting = new ArrayList<>();

    /**
     * The listener runs on executor once the task has succeeded; a failed task never calls it.
     */
    public PendingTask addOnSuccessListener(final Executor executor, final TaskSuccessListener listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    listener.onSuccess(result);
                }
            }
        });
        return this;
    }

    /**
     * The listener runs on executor once the task has failed; a successful task never calls it.
     */
    public PendingTask addListener(final Executor executor, final TaskFailureListener listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    listener.onFailure(exception);
                }
            }
        });
        return this;
    }

    public Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
        complete();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete();
    }

    private void whenComplete(final Executor executor, final Runnable listener) {
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                executor.execute(listener);
            }
        };
        synchronized (this) {
            if (!complete) {
                waiting.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    private void complete() {
        List<Runnable> listeners;
        synchronized (this) {
            complete = true;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable dispatch : listeners) {
            dispatch.run();
        }
    }
}
