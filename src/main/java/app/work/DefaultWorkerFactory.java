/*
 * Concrete WorkerFactory with no overrides, so createWorker's reflective construction applies
 * unchanged.
 */
package app.work;

public final class DefaultWorkerFactory extends WorkerFactory {
}
