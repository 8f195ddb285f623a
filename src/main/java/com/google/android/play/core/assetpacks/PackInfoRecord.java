/*
 * Adds final fields for status, total byte count, absolute path and a SHA-2 string to the session
 * id and pack name passed to model.ExtractionItem.
 */
package com.google.android.play.core.assetpacks;

// Entity class which holds extra data for a given pack.
public final class PackInfoRecord extends model.ExtractionItem {

    public final String absolutePath;
    public final int status;
    public final long bytesTotal;
    public final String sha2;

    public PackInfoRecord(int sessionId, String packName, int status, long bytesTotal, String absolutePath,
                          String sha2) {
        super(sessionId, packName);
        this.status = status;
        this.bytesTotal = bytesTotal;
        this.absolutePath = absolutePath;
        this.sha2 = sha2;
    }

}
