// Stand-in for Play Core's extractor session record (session id, status, pack status).
package com.google.android.play.core.assetpacks;

public class SessionRecord {
    public final int sessionId;
    public int status;
    public final PackStatus packStatus;

    public SessionRecord(int sessionId, int status, PackStatus packStatus) {
        this.sessionId = sessionId;
        this.status = status;
        this.packStatus = packStatus;
    }
}
