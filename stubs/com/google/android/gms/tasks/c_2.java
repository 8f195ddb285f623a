// Stand-in for Play services' on-failure listener holder (R8 name c_2): c = lock, d = listener (cleared by cancel).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import app.dispatch.DispatchRunnable;
import app.tasks.CompletionHandler;

public class c_2<TResult> implements CompletionHandler<TResult> {
    private final Executor a;
    public final Object c = new Object();
    public OnFailureListener d;

    public c_2(Executor executor, OnFailureListener listener) {
        this.a = executor;
        this.d = listener;
    }

    @Override
    public void cancel() {
        synchronized (c) {
            d = null;
        }
    }

    // Only a failed task (not a successful or canceled one) reaches the listener.
    @Override
    public void onComplete(Task<TResult> task) {
        if (task.isCanceled() || task.getException() == null) {
            return;
        }
        synchronized (c) {
            if (d == null) {
                return;
            }
        }
        a.execute(new DispatchRunnable(this, task));
    }
}
