// Stand-in for a Play Core asset-pack internal type PackFinishedListener (com.google.android.play.core.assetpacks.PackFinishedListener): placeholder name: type of ExtractorSessionStore.packListener.
package com.google.android.play.core.assetpacks;

public interface PackFinishedListener {
    void onPackFinished(String p0);
}
