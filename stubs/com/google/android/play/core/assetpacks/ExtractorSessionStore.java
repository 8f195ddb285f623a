// Stand-in for Play Core's extractor session store (R8 name w0_2): session records, run tasks one at a time under its lock.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import com.google.android.gms.internal.ads.PlayCoreLogger;

import internal.LazyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ExtractorSessionStore {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("ExtractorSessionStoreView", 3);
    public final CacheDirectory cacheDirectory;
    public final Map<Integer, SessionRecord> sessions = new HashMap<>();
    public final LazyValue<AssetPackService> serviceProvider;
    public PackFinishedListener packListener;
    private final ReentrantLock lock = new ReentrantLock();

    public ExtractorSessionStore(CacheDirectory cacheDirectory, LazyValue<AssetPackService> serviceProvider) {
        this.cacheDirectory = cacheDirectory;
        this.serviceProvider = serviceProvider;
    }

    // The first name of the bundle's "pack_names" list, or null.
    public static String getPackName(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("pack_names");
        return names == null || names.isEmpty() ? null : names.get(0);
    }

    public SessionRecord getSession(int sessionId) {
        return sessions.get(Integer.valueOf(sessionId));
    }

    public void releaseSession(int sessionId) {
        sessions.remove(Integer.valueOf(sessionId));
    }

    public Object execute(SessionStoreTask task) {
        lock.lock();
        try {
            return task.call();
        } finally {
            lock.unlock();
        }
    }
}
