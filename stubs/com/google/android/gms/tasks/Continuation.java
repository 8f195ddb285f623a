// Stand-in for Google Play services' task API (com.google.android.gms.tasks), a listener.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
