// Stand-in for Play Core's com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
// (the state arrives as an AssetPackState, typed Object).
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(Object state);
}
