/*
 * Holds everything an extraction loop works with: the session store, the asset pack service
 * wrapped in LazyValue, chunk and checkpoint stores, the decoder, version cleanup, lock holder and
 * task finder, plus a flag for whether it is looping. The only behaviour here is handleError,
 * which sends two operations for a failed session to the session store and logs, without
 * rethrowing, an ExtractionException raised by them.
 */
package com.google.android.play.core.assetpacks;

import android.util.Log;

import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.PlayCoreLogger;

import internal.LazyValue;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {
    public static final PlayCoreLogger LOG = new PlayCoreLogger("ExtractorLooper", 3);
    public final ExtractorSessionStore sessionStore;
    public final LazyValue<AssetPackService> assetPackService;
    public final ChunkStore chunkStore;
    public final CheckpointStore checkpointStore;
    public final ChunkDecoder chunkDecoder;
    public final VersionCleanupHandler versionCleanupHandler;
    public final LockHolder lockHolder;
    public final ExtractionTaskFinder taskFinder;
    /**
     * Set to false by the constructor; AtomicBoolean lets several threads test and change it
     * together.
     */
    public final AtomicBoolean looping;

    /**
     * Runs two b70 operations in order through the session store: first one built with an extra
     * null argument, then one with the session id alone.
     */
    public final void handleError(int sessionId, Exception exc) {
        try {
            ExtractorSessionStore holder = this.sessionStore;
            holder.execute(new b70(holder, sessionId, null));
            ExtractorSessionStore holder2 = this.sessionStore;
            holder2.execute(new b70(holder2, sessionId));
        } catch (ExtractionException e) {
            // Logs the message of the exception passed in, not of the one caught here.
            LOG.log(Log.ERROR, "Error during error handling: %s", new Object[]{exc.getMessage()});
        }
    }

    public ExtractorLooper(ExtractorSessionStore sessionStore, LazyValue<AssetPackService> assetPackService, ChunkStore chunkStore, CheckpointStore checkpointStore, ChunkDecoder chunkDecoder, VersionCleanupHandler versionCleanupHandler, LockHolder lockHolder, ExtractionTaskFinder taskFinder) {
        this.sessionStore = sessionStore;
        this.assetPackService = assetPackService;
        this.chunkStore = chunkStore;
        this.checkpointStore = checkpointStore;
        this.chunkDecoder = chunkDecoder;
        this.versionCleanupHandler = versionCleanupHandler;
        this.lockHolder = lockHolder;
        this.taskFinder = taskFinder;
        this.looping = new AtomicBoolean(false);
    }
}
