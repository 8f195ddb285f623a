// Stand-in for Google Play services' task API (com.google.android.gms.tasks), tasks made complete.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        f_2<T> task = new f_2<>();
        task.b(result);
        return task;
    }
}
