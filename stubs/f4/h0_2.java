// Stand-in for one of Play Core's asset-pack extraction task types (R8 name f4.h0_2).
package f4;

import model.ExtractionItem;

public class h0_2 extends ExtractionItem {
    public h0_2(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
