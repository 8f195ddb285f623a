// Stand-in for Play Core's com.google.android.play.core.tasks.Task (result type erased to
// Object). The tasks handed out here have their result already; none of them fails.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** The listener runs on executor with the result. */
    public Task addOnSuccessListener(Executor executor, final OnSuccessListener listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    /** A failure listener, which these tasks never call. */
    public Task addListener(Executor executor, OnFailureListener listener) {
        // Drops the listener, while Play Core calls it if the task fails.
        return this;
    }

    public Object getResult() {
        return result;
    }
}
