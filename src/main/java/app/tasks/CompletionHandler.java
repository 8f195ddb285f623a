/*
 * Callback contract for a finished task, with a separate cancel hook.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface CompletionHandler<TResult>
{
    void cancel();
    void onComplete(Task<TResult> task);
}
