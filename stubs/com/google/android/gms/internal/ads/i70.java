// Stand-in for Play Core's AssetPackManagerFactory (the shrinker merged it into this package as i70;
// callers lock on its class): a() gives the one AssetPackManager, app.oblanex.extraction.ResourceRegistry.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.oblanex.extraction.ResourceRegistry;

public final class i70 {
    private final ResourceRegistry registry;

    i70(Context context) {
        registry = new ResourceRegistry(context);
    }

    public ResourceRegistry a() {
        return registry;
    }
}
