// Stand-in for Google Play services' task API (com.google.android.gms.tasks), the executors that task listeners run on.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;
    public static final Executor zzw = Runnable::run;
}
