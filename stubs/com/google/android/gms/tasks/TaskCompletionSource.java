// Stand-in for Google Play services' task API (com.google.android.gms.tasks), the producer side of a task; zza gives its task.
package com.google.android.gms.tasks;

/**
 * Unlike the real class, there is no getTask, setResult or setException; code reaches the task
 * only through zza.
 */
public class TaskCompletionSource<TResult> {
    private final f_2<TResult> task = new f_2<>();

    public static f_2 zza(TaskCompletionSource source) {
        return source.task;
    }
}
