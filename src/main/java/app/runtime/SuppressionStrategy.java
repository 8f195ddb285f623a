package app.runtime;

/**
 * Abstract class definition for strategies that add suppressed {@code Throwable}.
 */
public abstract class SuppressionStrategy {

  /**
   * Records suppressed as suppressed by thrown. How it is stored is left to each subclass.
   */
  public abstract void addSuppressed(Throwable thrown, Throwable suppressed);
}
