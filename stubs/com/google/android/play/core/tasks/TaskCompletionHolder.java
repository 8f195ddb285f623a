// Stand-in for Play Core's task success-listener record: the listener and the lock it is
// called under.
package com.google.android.play.core.tasks;

public class TaskCompletionHolder {
    public final Object lock = new Object();
    public OnSuccessListener listener;
}
