// Stand-in for a Google Mobile Ads SDK internal type zzbwb (com.google.android.gms.internal.ads.zzbwb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import java.util.List;

public class zzbwb {
    public void zze(List p0) throws android.os.RemoteException { }
    public void zzf(String p0) throws android.os.RemoteException { }
}
