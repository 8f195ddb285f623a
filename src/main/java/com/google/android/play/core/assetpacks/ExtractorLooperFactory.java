/*
 * A provider that builds one of two objects depending on which constructor set mode: mode 0 makes
 * an ExtractorLooper from eight providers, and any other mode makes an ExtractionSession from
 * eight providers including a context. The same eight fields serve both, so what each holds
 * depends on mode, as the doubled names show. Each create call asks the providers for values,
 * except the asset pack service and, in mode 1, the two executors, which are wrapped with
 * LazyValues.of.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

import internal.InstanceProvider;
import internal.LazyValues;

import java.util.concurrent.Executor;

public final class ExtractorLooperFactory implements InstanceProvider {
    /**
     * 0 from the looper constructor, 1 from the session constructor; create only tests for
     * non-zero.
     */
    public final int mode;
    public final InstanceProvider taskRunnerOrContext;
    public final InstanceProvider lockHolderOrTaskRunner;
    public final InstanceProvider taskFinderOrLooper;
    public final InstanceProvider assetPackService;
    public final InstanceProvider chunkDecoderOrProgressStore;
    public final InstanceProvider cacheCleanupOrEmitter;
    public final InstanceProvider chunkStoreOrExecutor;
    public final InstanceProvider checkpointStoreOrExecutor;

    /**
     * The argument order differs from the field order: sessionStore goes into taskRunnerOrContext
     * and lockHolder into lockHolderOrTaskRunner, and create reads them back with matching casts.
     */
    public ExtractorLooperFactory(InstanceProvider<ExtractorSessionStore> sessionStore, InstanceProvider<AssetPackService> assetPackService, InstanceProvider<ChunkStore> chunkStore, InstanceProvider<CheckpointStore> checkpointStore, InstanceProvider<ChunkDecoder> chunkDecoder, InstanceProvider<VersionCleanupHandler> cacheCleanup, InstanceProvider<LockHolder> lockHolder, InstanceProvider<ExtractionTaskFinder> taskFinder) {
        this.mode = 0;
        this.taskRunnerOrContext = sessionStore;
        this.lockHolderOrTaskRunner = lockHolder;
        this.taskFinderOrLooper = taskFinder;
        this.assetPackService = assetPackService;
        this.chunkDecoderOrProgressStore = chunkDecoder;
        this.cacheCleanupOrEmitter = cacheCleanup;
        this.chunkStoreOrExecutor = chunkStore;
        this.checkpointStoreOrExecutor = checkpointStore;
    }

    /**
     * The marker array is unused and only tells this overload apart; here taskRunnerOrContext
     * holds the context provider and lockHolderOrTaskRunner the session store.
     */
    public ExtractorLooperFactory(InstanceProvider<Context> context, InstanceProvider<ExtractorSessionStore> sessionStore, InstanceProvider<ExtractorLooper> looper, InstanceProvider<AssetPackService> assetPackService, InstanceProvider<ProgressStore> progressStore, InstanceProvider<StateEmitter> emitter, InstanceProvider<Executor> firstExecutor, InstanceProvider<Executor> secondExecutor, byte[] marker) {
        this.mode = 1;
        this.taskRunnerOrContext = context;
        this.lockHolderOrTaskRunner = sessionStore;
        this.taskFinderOrLooper = looper;
        this.assetPackService = assetPackService;
        this.chunkDecoderOrProgressStore = progressStore;
        this.cacheCleanupOrEmitter = emitter;
        this.chunkStoreOrExecutor = firstExecutor;
        this.checkpointStoreOrExecutor = secondExecutor;
    }

    @Override
    public final Object create() {
        if (this.mode != 0) {
            // The context provider must be a ContextSupplier, or this cast throws
            // ClassCastException.
            ContextSupplier contextSupplier = (ContextSupplier) this.taskRunnerOrContext;
            // Argument order: context, session store, looper, lazy service, progress store,
            // emitter, then the two lazily wrapped executors.
            return new ExtractionSession(contextSupplier.create(), (ExtractorSessionStore) this.lockHolderOrTaskRunner.create(), (ExtractorLooper) this.taskFinderOrLooper.create(), LazyValues.of(this.assetPackService), (ProgressStore) this.chunkDecoderOrProgressStore.create(), (StateEmitter) this.cacheCleanupOrEmitter.create(), LazyValues.of(this.chunkStoreOrExecutor), LazyValues.of(this.checkpointStoreOrExecutor));
        }
        // Every provider is asked again on each create, so whether parts are shared between
        // loopers depends on those providers.
        return new ExtractorLooper((ExtractorSessionStore) this.taskRunnerOrContext.create(),
                LazyValues.of(this.assetPackService), (ChunkStore) this.chunkStoreOrExecutor.create(),
                (CheckpointStore) this.checkpointStoreOrExecutor.create(), (ChunkDecoder) chunkDecoderOrProgressStore.create(),
                (VersionCleanupHandler) this.cacheCleanupOrEmitter.create(),
                (LockHolder) this.lockHolderOrTaskRunner.create(),
                (ExtractionTaskFinder) this.taskFinderOrLooper.create());
    }
}
