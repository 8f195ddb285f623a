// Stand-in for Play services' Task implementation behind TaskCompletionSource (R8 name f_2):
// b(result) = setResult, a(exception) = setException, d() = cancel; listeners run on their executors once it completes.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.tasks.CompletionHandler;

public class f_2<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final ArrayList<CompletionHandler<TResult>> handlers = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public f_2() {
    }

    /**
     * A null exception is accepted here, unlike Play services, which rejects it. After a(null),
     * isSuccessful is true and getResult returns null, so success listeners run.
     */
    public void a(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        flush();
    }

    public void b(TResult value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        flush();
    }

    public boolean d() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flush();
        return true;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(final Executor executor, final OnSuccessListener<? super TResult> listener) {
        add(new CompletionHandler<TResult>() {
            @Override
            public void cancel() {
            }

            @Override
            public void onComplete(final Task<TResult> task) {
                if (((f_2<TResult>) task).isSuccessful()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(task.getResult());
                        }
                    });
                }
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        add(new c_2<TResult>(executor, listener));
        return this;
    }

    @Override
    public Task<TResult> addOnCanceledListener(final Executor executor, final OnCanceledListener listener) {
        add(new CompletionHandler<TResult>() {
            @Override
            public void cancel() {
            }

            @Override
            public void onComplete(Task<TResult> task) {
                if (task.isCanceled()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCanceled();
                        }
                    });
                }
            }
        });
        return this;
    }

    // Runs the handler at once if the task is complete, otherwise when it completes.
    private void add(CompletionHandler<TResult> handler) {
        synchronized (lock) {
            if (!complete) {
                handlers.add(handler);
                return;
            }
        }
        handler.onComplete(this);
    }

    private void flush() {
        ArrayList<CompletionHandler<TResult>> pending;
        synchronized (lock) {
            pending = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (CompletionHandler<TResult> handler : pending) {
            handler.onComplete(this);
        }
    }
}
