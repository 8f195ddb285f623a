// Stand-in for Play Core's AssetPackManagerFactory (the shrinker merged it into this package as i70;
// callers lock on its class): a() gives the one AssetPackManager, com.google.android.play.core.assetpacks.AssetPackManager.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackManager;

public final class i70 {
    private final AssetPackManager registry;

    i70(Context context) {
        registry = new AssetPackManager(context);
    }

    public AssetPackManager a() {
        return registry;
    }
}
