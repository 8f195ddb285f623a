// Stand-in for Google Play services' task API (com.google.android.gms.tasks), a token that tells when work is canceled.
package com.google.android.gms.tasks;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    public abstract CancellationToken onCanceledRequested(OnTokenCanceledListener listener);
}
