/*
 * Packages one of seven argument types so that a single piece of work runs only when call() is
 * invoked. Each constructor fixes kind from its parameter type and keeps the argument in payload.
 * call() then switches on kind, casts payload back to the matching type and returns that work's
 * result, or null for the two kinds called only for their effect.
 */
package ads.callback;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzbba;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzejs;
import com.google.android.gms.internal.ads.zzeks;
import com.google.android.gms.internal.ads.zzetp;
import com.google.android.gms.internal.ads.zzewq;
import com.google.android.gms.internal.ads.zzfdh;

import java.util.concurrent.Callable;

/**
 * Callable wrapper that defers execution of a single call until call() time.
 */
public final class DeferredCall implements Callable {
    // Dispatches which deferred call to execute.
    public final int kind;
    // Captured arguments for the deferred call.
    public final Object payload;

    public DeferredCall(Uri uri) {
        this.kind = 0;
        this.payload = uri;
    }

    public DeferredCall(CookieManager cookieManager) {
        this.kind = 2;
        this.payload = cookieManager;
    }

    public DeferredCall(zzdro target) {
        this.kind = 1;
        this.payload = target;
    }

    public DeferredCall(zzejs target) {
        this.kind = 3;
        this.payload = target;
    }

    public DeferredCall(zzeks target) {
        this.kind = 4;
        this.payload = target;
    }

    public DeferredCall(zzewq target) {
        this.kind = 5;
        this.payload = target;
    }

    public DeferredCall(Context context) {
        this.kind = 6;
        this.payload = context;
    }

    // Runs the deferred call with captured arguments.
    @Override
    public final Object call() throws zzetp {
        // Each cast below matches the type that the constructor stored for that kind. The Context
        // constructor sets kind 6, the only value that reaches default.
        switch (this.kind) {
            case 0:
                // zzs.zzc() is called first, and the result of zzr.zzQ on the stored URI is
                // returned.
                zzs.zzc();
                return zzr.zzQ((Uri) this.payload);
            case 1:
                ((zzdro) this.payload).zzg();
                // zzg() is called only for its effect, so the Callable yields null.
                return null;
            case 2:
                CookieManager cookieManager = (CookieManager) this.payload;
                // A null CookieManager yields the empty string without any call. Otherwise the
                // cookie string for the URL read from zzbba.zzc().zzb(zzbfq.zzaz) is returned.
                return cookieManager == null ? "" : cookieManager.getCookie(zzbba.zzc().zzb(zzbfq.zzaz));
            case 3:
                return ((zzejs) this.payload).zzb();
            case 4:
                return ((zzeks) this.payload).zzb();
            case 5:
                ((zzewq) this.payload).zza_3();
                // zza_3() is called only for its effect, so null is returned here too.
                return null;
            default:
                // Each call builds a new zzfdh from the stored Context with the tag "GLAS", so
                // repeated calls return distinct objects.
                return new zzfdh((Context) this.payload, "GLAS", null);
        }
    }
}
