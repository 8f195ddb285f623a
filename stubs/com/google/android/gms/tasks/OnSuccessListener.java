// Stand-in for Google Play services' task API (com.google.android.gms.tasks), a listener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
