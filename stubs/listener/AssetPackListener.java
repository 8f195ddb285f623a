// Stand-in for Play Core's com.google.android.play.core.assetpacks.AssetPackStateUpdateListener (short
// package listener; the state arrives as an AssetPackState, typed Object).
package listener;

public interface AssetPackListener {
    void onStateUpdate(Object state);
}
