// Stand-in for Play Core's asset-pack extraction task base (one base for the extraction tasks; R8 also calls it u.e_2,
// and common.ExtractionItem in PackInfoRecord): c = session id, b = pack name.
package model;

public class ExtractionItem {
    public final int c;
    public final String b;

    public ExtractionItem(int sessionId, String packName) {
        this.c = sessionId;
        this.b = packName;
    }
}
