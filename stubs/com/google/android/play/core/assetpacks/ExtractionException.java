// Stand-in for Play Core's asset-pack extraction exception (R8 name j0_2): its session id, or -1 for none.
package com.google.android.play.core.assetpacks;

public class ExtractionException extends RuntimeException {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
