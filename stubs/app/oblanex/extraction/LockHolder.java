// Stand-in for a Play Core extraction task handler (ExtractorLooper's handler for l1_2 tasks).
package app.oblanex.extraction;

public class LockHolder {
    public void a(l1_2 task) {
    }
}
