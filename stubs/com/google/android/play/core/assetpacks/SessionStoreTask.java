// Stand-in for a Play Core asset-pack internal type SessionStoreTask (com.google.android.play.core.assetpacks.SessionStoreTask): PackCompletion, SessionStatusCheck, b70, w50 implement.
package com.google.android.play.core.assetpacks;

public interface SessionStoreTask {
    Object call();
}
