/*
 * Implements a cancellation token on the completion field. Each listener is wrapped in
 * CanceledListenerAdapter and registered on completion to run on the main thread. Cancellation is
 * reported from completion.isComplete(), and registering returns this so calls can be chained.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.f_2;

import cancellation.CanceledListenerAdapter;

import java.util.Objects;

public final class CancellationTokenImpl extends CancellationToken
{
    /**
     * Nothing in this class completes this field, so cancellation comes only from code that holds
     * it.
     */
    public final f_2<Void> completion = new f_2<>();

    @Override
    public final CancellationToken onCanceledRequested(OnTokenCanceledListener listener)
    {
        f_2<Void> source = completion;
        CanceledListenerAdapter wrapper = new CanceledListenerAdapter(listener);
        Objects.requireNonNull(source);
        // Listeners run on the main thread and fire only if completion succeeds.
        source.addOnSuccessListener(TaskExecutors.MAIN_THREAD,wrapper);
        return this;
    }

    @Override
    public final boolean isCancellationRequested()
    {
        // True once completion finishes in any way, not only by success.
        return completion.isComplete();
    }
}
