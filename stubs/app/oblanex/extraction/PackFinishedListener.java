// Stand-in for a Play Core asset-pack internal type PackFinishedListener (app.oblanex.extraction.PackFinishedListener): placeholder name: type of ExtractorSessionStore.packListener.
package app.oblanex.extraction;

public interface PackFinishedListener {
    void onPackFinished(String p0);
}
