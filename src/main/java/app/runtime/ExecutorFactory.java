/*
 * Builds executors that run tasks one at a time on at most one thread and queue the rest without a
 * size limit. Both zza overloads ignore their int argument and delegate to newExecutor, one with
 * the caller's thread factory and one with the JDK default factory. The constructor does not keep
 * its provider argument.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.zzj;

import com.google.android.play.core.assetpacks.PackBundleKeys;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Creates unconfigurable single-thread executors whose thread times out when idle.
 */
public final class ExecutorFactory implements zzj {

  public ExecutorFactory(PackBundleKeys provider) {}

  @Override
  public final ExecutorService zza(ThreadFactory threadFactory, int i) {
    return newExecutor(threadFactory);
  }

  public static ExecutorService newExecutor(ThreadFactory threadFactory) {
    ThreadPoolExecutor tpe = new ThreadPoolExecutor(
        /* corePoolSize= */ 1,
        /* maximumPoolSize= */ 1,
        /* keepAliveTime= */ 60L,
        /* unit= */ TimeUnit.SECONDS,
        /* workQueue= */ new LinkedBlockingQueue<Runnable>(),
        /* threadFactory= */ threadFactory);
    // Lets even the single core thread end after 60 idle seconds, so an unused executor holds no
    // thread; the next submitted task starts a new one.
    tpe.allowCoreThreadTimeOut(true);
    // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back to change the pool
    // size or the timeout.
    return Executors.unconfigurableExecutorService(tpe);
  }

  @Override
  public final ExecutorService zza(int i) {
    return newExecutor(Executors.defaultThreadFactory());
  }

}
