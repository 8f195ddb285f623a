package ads.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzbgo;
import com.google.android.gms.internal.ads.zzgec;

import java.util.Objects;

/**
 * Launches a Custom Tabs view for an attached URI.
 */
public final class CustomTabLauncher implements zzbgm {
    // Helper that manages Custom Tabs sessions and launch.
    public final zzbgo helper;
    // Context used to launch the Custom Tabs view.
    public final Context context;
    // URI to open in the Custom Tabs view.
    public final Uri uri;

    public CustomTabLauncher(zzbgo helper, Context context, Uri uri) {
        this.helper = helper;
        this.context = context;
        this.uri = uri;
    }

    // Launch the Custom Tabs view with the attached URI.
    @Override
    public final void zza() {
        q.e_2 session = this.helper.zzc();
        Intent intent = new Intent("android.intent.action.VIEW");
        if (session != null) {
            intent.setPackage(session.c.getPackageName());
        }
        Bundle bundle = new Bundle();
        // With no session the SESSION extra is still written, holding null.
        a.a_2.a_3 sessionBinder = session == null ? null : (a.a_2.a_3) session.b;
        if (session != null) {
            // When a session exists its binder must be non-null, or the launch stops here with a
            // NullPointerException.
            Objects.requireNonNull(sessionBinder);
        }
        bundle.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // This replaces any package set from the session above, so the launch target is always
        // what zzgec.zza picks for the context.
        intent.setPackage(zzgec.zza(this.context));
        Context context = this.context;
        intent.setData(this.uri);
        context.startActivity(intent, null);
        // The cast requires context to be an Activity. Otherwise a ClassCastException is thrown
        // after the view has already been started.
        this.helper.zzb((Activity) this.context);
    }
}
