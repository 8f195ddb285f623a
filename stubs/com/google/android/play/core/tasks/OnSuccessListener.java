// Stand-in for Play Core's com.google.android.play.core.tasks.OnSuccessListener
// (result type erased to Object).
package com.google.android.play.core.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
