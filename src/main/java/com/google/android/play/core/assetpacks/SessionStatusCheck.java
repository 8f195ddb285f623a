/*
 * Reads a session update from the bundle, whose per-pack and per-slice values sit under keys built
 * by PackBundleKeys, and compares it with or merges it into ExtractorSessionStore.sessions, keyed
 * by session id. In apply mode an unknown id becomes a new SessionRecord holding pack, slice and
 * chunk state. A known id either takes the new status and chunk flags or, when z10.g flags the
 * update as stale, has the notification for its held status sent again. Check mode changes nothing
 * and returns a Boolean from the stored and incoming status.
 */
package com.google.android.play.core.assetpacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.z10;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Task which either checks whether a session update in the bundle is new (mode 0)
 * or applies that update to the tracked sessions (mode 1).
 */
public final class SessionStatusCheck implements SessionStoreTask {
    /**
     * Set by the constructor chosen: 0 for the check, 1 for the apply path.
     */
    public final int mode;

    public final ExtractorSessionStore manager;

    public final Bundle extras;

    public SessionStatusCheck(ExtractorSessionStore m, Bundle data) {
        mode = 0;
        manager = m;
        extras = data;
    }

    public SessionStatusCheck(ExtractorSessionStore m, Bundle e, byte[] mode) {
        this.mode = 1;
        manager = m;
        extras = e;
    }

    @Override
    public final Object call() {
        // Any nonzero mode takes the apply path; mode 0 falls through to the check further down.
        if (mode != 0) {
            ExtractorSessionStore manager = this.manager;
            Bundle extras = this.extras;
            Objects.requireNonNull(manager);

            int idx, status;

            idx = extras.getInt("session_id");
            // A zero session id carries no session update.
            if (idx == 0) {
                return Boolean.FALSE;
            } else if (!manager.sessions.containsKey(Integer.valueOf(idx))) {
                String moduleName = ExtractorSessionStore.getPackName(extras);
                long version = extras.getLong(PackBundleKeys.packKey("pack_version", moduleName));
                status = extras.getInt(PackBundleKeys.packKey("status", moduleName));
                long totalBytes = extras.getLong(PackBundleKeys.packKey("total_bytes_to_download", moduleName));
                List<String> slicesNames = extras.getStringArrayList(PackBundleKeys.packKey("slice_ids", moduleName));
                ArrayList<SliceState> slices = new ArrayList<>();
                // Absent lists are read as empty, so a pack without slice ids gets no slices and a
                // slice without chunk intents gets no chunks.
                if (slicesNames == null) {
                    slicesNames = Collections.emptyList();
                }
                for (String sliceName : slicesNames) {
                    List<Intent> chunkIntents = extras.getParcelableArrayList(PackBundleKeys.sliceKey("chunk_intents", moduleName, sliceName));
                    ArrayList<ChunkState> chunks = new ArrayList<>();
                    if (chunkIntents == null) {
                        chunkIntents = Collections.emptyList();
                    }
                    for (Intent intent : chunkIntents) {
                        boolean downloaded;
                        // Here a non-null intent alone marks a chunk downloaded; the update path
                        // below also requires the intent to carry data.
                        if (intent != null) {
                            downloaded = true;
                        } else {
                            downloaded = false;
                        }
                        chunks.add(new ChunkState(downloaded));
                    }
                    String cHash = extras.getString(PackBundleKeys.sliceKey("uncompressed_hash_sha256", moduleName, sliceName));
                    long size = extras.getLong(PackBundleKeys.sliceKey("uncompressed_size", moduleName, sliceName));
                    int patchFormat = extras.getInt(PackBundleKeys.sliceKey("patch_format", moduleName, sliceName), 0);
                    SliceState slice;
                    // A nonzero patch format wins: the slice then records compression 0 and the
                    // compression key is not read. For example, patch 2 gives (0, 2), and patch 0
                    // with compression 3 gives (3, 0).
                    if (patchFormat != 0) {
                        slice = new SliceState(sliceName, cHash, size, chunks, 0, patchFormat);
                    } else {
                        int compressionFormat = extras.getInt(PackBundleKeys.sliceKey("compression_format", moduleName, sliceName), 0);
                        slice = new SliceState(sliceName, cHash, size, chunks, compressionFormat, 0);
                    }
                    slices.add(slice);
                }
                PackStatus aModuleState = new PackStatus(moduleName, version, status, totalBytes, slices);
                int appVersionCode = extras.getInt("app_version_code");
                SessionRecord session = new SessionRecord(idx, appVersionCode, aModuleState);
                // The new record keeps the status as given, and this branch still returns TRUE.
                manager.sessions.put(Integer.valueOf(idx), session);
            } else {
                // Known id: the new status is read under the stored pack's name, not the name in
                // the bundle.
                SessionRecord aSessionEntry = manager.getSession(idx);
                int newStatus = extras.getInt(PackBundleKeys.packKey("status", aSessionEntry.packStatus.packName));
                // When z10.g(stored, new) is true the update counts as stale and the stored status
                // stays. For stored status 4, 5 or 6 the matching notifyPackCompleted,
                // notifySessionFailed or cancelPacks call is sent again; any other status only
                // gets the log.
                if (z10.g(aSessionEntry.packStatus.status, newStatus)) {
                    ExtractorSessionStore.LOGGER.log(Log.DEBUG, "Found stale update for session %s with status %d.", new Object[]{idx, Integer.valueOf(aSessionEntry.packStatus.status)});
                    PackStatus s = aSessionEntry.packStatus;
                    String name = s.packName;
                    int moduleStatus = s.status;
                    if (moduleStatus == 4) {
                        manager.serviceProvider.get().notifyPackCompleted(idx, name);
                    } else if (moduleStatus == 5) {
                        manager.serviceProvider.get().notifySessionFailed(idx);
                    } else if (moduleStatus == 6) {
                        manager.serviceProvider.get().cancelPacks(Arrays.asList(name));
                    }
                } else {
                    // The new status is stored before the z10.e test, so releasing or chunk
                    // updating follows the new value.
                    aSessionEntry.packStatus.status = newStatus;
                    // When z10.e accepts the new status the session is released and the pack
                    // listener told, and chunk flags are not touched.
                    if (z10.e(newStatus)) {
                        manager.releaseSession(idx);
                        manager.packListener.onPackFinished(aSessionEntry.packStatus.packName);
                    } else {
                        for (SliceState slice : aSessionEntry.packStatus.slices) {
                            List<Intent> intents = extras.getParcelableArrayList(PackBundleKeys.sliceKey("chunk_intents", aSessionEntry.packStatus.packName, slice.sliceId));
                            if (intents != null) {
                                // Chunks are matched to intents by index, so the intent list must
                                // not be longer than the slice's chunk list; entries with no
                                // intent or no data leave a flag as it is, so flags only go from
                                // false to true.
                                for (int i = 0; i < intents.size(); i++) {
                                    if (intents.get(i) != null && intents.get(i).getData() != null) {
                                        slice.chunks.get(i).downloaded = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Every path past the zero-id check ends here with TRUE, whichever branch ran.
            return Boolean.TRUE;
        }
        ExtractorSessionStore holder = this.manager;
        Bundle data = this.extras;
        Objects.requireNonNull(holder);
        // Check mode returns TRUE for a zero or unknown id, FALSE when the stored status is 6 or
        // z10.g flags the bundle's status as stale against it, and TRUE otherwise. For example, a
        // stored status of 6 gives FALSE whatever the bundle holds.
        int sessionId = data.getInt("session_id");
        if (sessionId == 0 || !holder.sessions.containsKey(Integer.valueOf(sessionId))) {
            return Boolean.TRUE;
        }
        if (holder.sessions.get(Integer.valueOf(sessionId)).packStatus.status == 6) {
            return Boolean.FALSE;
        }
        // This status key uses the pack name from the bundle, while the apply path uses the stored
        // name.
        int status = data.getInt(PackBundleKeys.packKey("status", ExtractorSessionStore.getPackName(data)));
        if (z10.g(holder.sessions.get(Integer.valueOf(sessionId)).packStatus.status, status)) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
