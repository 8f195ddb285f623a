// Stand-in for Play services' on-complete listener holder (R8 name b_2): c = lock, d = listener (cleared by cancel).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import ads.callback.TaskDispatcher;
import app.tasks.CompletionHandler;

public class b_2<TResult> implements CompletionHandler<TResult> {
    public final Executor a;
    public final Object c = new Object();
    public OnCompleteListener d;

    public b_2(Executor executor, OnCompleteListener listener) {
        this.a = executor;
        this.d = listener;
    }

    @Override
    public void cancel() {
        synchronized (c) {
            d = null;
        }
    }

    @Override
    public void onComplete(Task<TResult> task) {
        synchronized (c) {
            if (d == null) {
                return;
            }
        }
        a.execute(new TaskDispatcher(this, task));
    }
}
