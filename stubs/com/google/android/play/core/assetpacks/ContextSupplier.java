// Stand-in for Play Core's application-context provider module, usable as either kind of provider.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class ContextSupplier implements inject.InstanceProvider<Context>, internal.InstanceProvider<Context> {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    public Context get() {
        return context;
    }

    @Override
    public Context create() {
        return context;
    }
}
