/*
 * Holds a continuation that turns a TResult task into a Task of TContinuationResult, along with
 * the executor and completion it works with. onComplete queues an s1_2 built from this listener
 * and the finished task on the executor. Cancellation, failure and success are forwarded to
 * completion through its d, a and b methods.
 */
package app.tasks;

import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.f_2;

import java.util.concurrent.Executor;

public final class TaskContinuationListener<TResult,TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, CompletionHandler<TResult>
{
    /**
     * Its result is itself a Task of TContinuationResult, the same type that onSuccess receives.
     */
    public final Continuation<TResult,Task<TContinuationResult>> continuation;
    public final f_2<TContinuationResult> completion;
    public final Executor executor;

    public TaskContinuationListener(Executor executor, Continuation<TResult,Task<TContinuationResult>> continuation, f_2<TContinuationResult> completion)
    {
        this.executor = executor;
        this.continuation = continuation;
        this.completion = completion;
    }

    @Override
    public final void cancel()
    {
        // Cancellation through this interface is unsupported.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled()
    {
        this.completion.d();
    }

    @Override
    public final void onComplete(Task<TResult> task)
    {
        executor.execute(new s1_2(this,task));
    }

    @Override
    public final void onFailure(Exception exception)
    {
        completion.a(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult result)
    {
        completion.b(result);
    }
}
