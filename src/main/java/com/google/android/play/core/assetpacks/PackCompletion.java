/*
 * Completes one pack in the session store: it finds the pack's session record, logs when that
 * record is missing or its status is one z10.e accepts, deletes the cached file for the given
 * version and size if present, and sets a found record's status to 4.
 */
package com.google.android.play.core.assetpacks;

import android.util.Log;

import com.google.android.gms.internal.ads.w50;
import com.google.android.gms.internal.ads.z10;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PackCompletion implements SessionStoreTask {
    public final ExtractorSessionStore manager;

    public final String packName;

    public final int version;

    public final long size;

    public PackCompletion(ExtractorSessionStore manager, String packName, int version, long size) {
        this.manager = manager;
        this.packName = packName;
        this.version = version;
        this.size = size;
    }

    @Override
    public final Object call() {
        ExtractorSessionStore holder = this.manager;
        String name = this.packName;
        int packVersion = this.version;
        long packSize = this.size;
        Objects.requireNonNull(holder);
        List<String> names = Arrays.asList(name);
        // The lookup runs a w50 task for a one-name list through holder.execute and reads the
        // resulting map by pack name; a pack with no entry gives null.
        SessionRecord aSessionEntry = (SessionRecord) ((Map) holder.execute(new w50(holder, names, null))).get(name);
        // A missing session, or one whose status z10.e accepts, is only logged here; a missing one
        // gets no status below.
        if (aSessionEntry == null || z10.e(aSessionEntry.packStatus.status)) {
            ExtractorSessionStore.LOGGER.log(Log.ERROR, String.format("Could not find pack %s while trying to complete it", name), new Object[0]);
        }
        CacheDirectory cache = holder.cacheDirectory;
        // The file is deleted whether or not a session was found.
        if (cache.packFile(name, packVersion, packSize).exists()) {
            CacheDirectory.delete(cache.packFile(name, packVersion, packSize));
        }
        if (aSessionEntry != null)
            aSessionEntry.packStatus.status = 4;
        return null;
    }
}
