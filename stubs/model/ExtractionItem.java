// Stand-in for Play Core's asset-pack extraction task base (one base for the extraction tasks; R8 also calls it u.e_2,
// and common.ExtractionItem in PackInfoRecord): its session id and pack name.
package model;

public class ExtractionItem {
    public final int sessionId;
    public final String packName;

    public ExtractionItem(int sessionId, String packName) {
        this.sessionId = sessionId;
        this.packName = packName;
    }
}
