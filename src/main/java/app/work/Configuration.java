/*
 * Builds a fixed work configuration: a DefaultWorkerFactory, two independent fixed-size thread
 * pools and constant limits. ConfigurationProvider is the interface through which a holder hands
 * the configuration out.
 */
package app.work;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Configuration {
    public final WorkerFactory workerFactory;
    public final Executor backgroundExecutor;
    public final Executor lightweightExecutor;
    public final int runnableLimit;
    public final int maxSchedulerLimit;
    public final int maxTaskCount;

    /**
     * Ignores the builder: every field gets a fixed value, and each executor is a separate pool.
     */
    public Configuration(ConfigurationBuilder builder) {
        workerFactory = new DefaultWorkerFactory();

        backgroundExecutor = createExecutor();
        lightweightExecutor = createExecutor();

        runnableLimit = 4;
        maxTaskCount = Integer.MAX_VALUE;
        maxSchedulerLimit = 20;
    }

    public final Executor createExecutor() {
        // Each call reads the core count and builds a new pool, so the two executors share no
        // threads.
        var coreCount = Runtime.getRuntime().availableProcessors();
        // Sizes the pool at one fewer than the core count, kept between 2 and 4. For example, 8
        // cores give 4 threads, 4 cores give 3, and 1 core gives 2.
        var threadCount = Math.max(2, Math.min(coreCount - 1, 4));
        return Executors.newFixedThreadPool(threadCount);
    }

    /**
     * Holds no settings; the constructor never reads its argument, so any instance, or null,
     * yields the same configuration.
     */
    public static final class ConfigurationBuilder {

    }

    public interface ConfigurationProvider {
        Configuration getConfiguration();
    }
}
