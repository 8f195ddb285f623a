// Stand-in for a Google Mobile Ads SDK internal type zzdxo (com.google.android.gms.internal.ads.zzdxo); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;
import com.google.android.gms.ads.internal.util.zzb;

public class zzdxo {
    public void zzb(SQLiteDatabase p0, zzccs p1, String p2) { }
}
