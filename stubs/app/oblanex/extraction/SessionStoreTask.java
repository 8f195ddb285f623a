// Stand-in for a Play Core asset-pack internal type SessionStoreTask (app.oblanex.extraction.SessionStoreTask): PackCompletion, SessionStatusCheck, b70, w50 implement.
package app.oblanex.extraction;

public interface SessionStoreTask {
    Object call();
}
