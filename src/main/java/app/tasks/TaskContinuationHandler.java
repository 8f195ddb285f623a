/*
 * Connects a finished task to a continuation run on a given executor. onComplete wraps this
 * handler and the task in a TaskDispatcher and queues it on the executor. Cancellation, failure
 * and success are passed on to completion through its d, a and b methods.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.f_2;

import ads.callback.TaskDispatcher;

import java.util.concurrent.Executor;

public final class TaskContinuationHandler<TResult,TContinuationResult> implements CompletionHandler<TResult>, OnCanceledListener, OnFailureListener, OnSuccessListener
{
    /**
     * 0 when built with a Continuation and 1 with a SuccessContinuation; only onComplete behaves
     * differently by kind.
     */
    public final int kind;
    public final f_2<TContinuationResult> completion;
    /**
     * Typed Object because it holds either continuation type; kind tells which one.
     */
    public final Object continuation;
    public final Executor executor;

    public TaskContinuationHandler(Executor executor, SuccessContinuation continuation, f_2 completion)
    {
        kind = 1;
        this.executor = executor;
        this.continuation = continuation;
        this.completion = completion;
    }

    public TaskContinuationHandler(Executor executor, Continuation continuation, f_2 completion)
    {
        kind = 0;
        this.executor = executor;
        this.continuation = continuation;
        this.completion = completion;
    }

    @Override
    public final void cancel()
    {
        // Cancelling through this interface is unsupported for both kinds.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onCanceled()
    {
        switch (kind) {
            case 0:
                this.completion.d();
                break;
            default:
                this.completion.d();
                break;
        }
    }

    @Override
    public final void onComplete(Task task)
    {
        switch (kind) {
            case 0:
                executor.execute(new TaskDispatcher(this,task));
                break;
            default:
                // The extra null argument selects a different TaskDispatcher constructor for kind
                // 1.
                executor.execute(new TaskDispatcher(this,task,null));
                break;
        }
    }

    @Override
    public final void onFailure(Exception exception)
    {
        this.completion.a(exception);
    }

    @Override
    public final void onSuccess(Object o)
    {
        // Unchecked cast, so the value received must already be a TContinuationResult.
        this.completion.b((TContinuationResult) o);
    }
}
