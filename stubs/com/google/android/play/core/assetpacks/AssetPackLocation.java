// Stand-in for Play Core's com.google.android.play.core.assetpacks.AssetPackLocation: where an
// installed pack lies. Here the pack's files lie directly in its folder, so the assets folder
// (getFolder) and the pack path (getPath) are the same directory.
package com.google.android.play.core.assetpacks;

public final class AssetPackLocation {
    private final String path;

    public AssetPackLocation(String path) {
        this.path = path;
    }

    public String getFolder() {
        return path;
    }

    public String getPath() {
        return path;
    }
}
