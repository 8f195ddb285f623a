/*
 * Creates threads through the replaceable delegate factory and renames each one to
 * "ScionFrontendApi", overriding the name the delegate gave it.
 */
package app.runtime;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FrontendThreadFactory implements ThreadFactory {
  public ThreadFactory delegate = Executors.defaultThreadFactory();

  @Override
  public final Thread newThread(Runnable runnable) {
    Thread thread = delegate.newThread(runnable);
    thread.setName("ScionFrontendApi");
    return thread;
  }
}
