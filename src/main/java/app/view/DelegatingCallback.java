/*
 * Wraps one object per instance and exposes it through many callback interfaces at once. Each
 * constructor stores its argument in target and a fixed code in kind. Each interface method then
 * casts target to the type it needs and forwards the call, often passing its arguments on or
 * reshaping them. Methods that several interfaces share, such as zza_3, zza_6 and zzb(), switch on
 * kind to pick the cast. Calling a method whose cast does not match the stored object fails with a
 * ClassCastException.
 */
package app.view;

import android.util.Pair;
import android.view.MotionEvent;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.l90;
import com.google.android.gms.internal.ads.o30;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.xk;
import com.google.android.gms.internal.ads.zzadz;
import com.google.android.gms.internal.ads.zzaee;
import com.google.android.gms.internal.ads.zzaef;
import com.google.android.gms.internal.ads.zzag;
import com.google.android.gms.internal.ads.zzal;
import com.google.android.gms.internal.ads.zzax;
import com.google.android.gms.internal.ads.zzbcb;
import com.google.android.gms.internal.ads.zzbfo;
import com.google.android.gms.internal.ads.zzbhw;
import com.google.android.gms.internal.ads.zzbme;
import com.google.android.gms.internal.ads.zzbok;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.internal.ads.zzbuo;
import com.google.android.gms.internal.ads.zzbxf;
import com.google.android.gms.internal.ads.zzbyh;
import com.google.android.gms.internal.ads.zzcdd;
import com.google.android.gms.internal.ads.zzcde;
import com.google.android.gms.internal.ads.zzcdg;
import com.google.android.gms.internal.ads.zzcjn;
import com.google.android.gms.internal.ads.zzcjo;
import com.google.android.gms.internal.ads.zzcqo;
import com.google.android.gms.internal.ads.zzctq;
import com.google.android.gms.internal.ads.zzdbd;
import com.google.android.gms.internal.ads.zzdlc;
import com.google.android.gms.internal.ads.zzdmx;
import com.google.android.gms.internal.ads.zzduy;
import com.google.android.gms.internal.ads.zzebr;
import com.google.android.gms.internal.ads.zzeem;
import com.google.android.gms.internal.ads.zzeft;
import com.google.android.gms.internal.ads.zzepk;
import com.google.android.gms.internal.ads.zzepx;
import com.google.android.gms.internal.ads.zzeqj;
import com.google.android.gms.internal.ads.zzete;
import com.google.android.gms.internal.ads.zzeuq;
import com.google.android.gms.internal.ads.zzeve;
import com.google.android.gms.internal.ads.zzevp;
import com.google.android.gms.internal.ads.zzevq;
import com.google.android.gms.internal.ads.zzevr;
import com.google.android.gms.internal.ads.zzewp;
import com.google.android.gms.internal.ads.zzewr;
import com.google.android.gms.internal.ads.zzexf;
import com.google.android.gms.internal.ads.zzexm;
import com.google.android.gms.internal.ads.zzfax;
import com.google.android.gms.internal.ads.zzfbb;
import com.google.android.gms.internal.ads.zzfci;
import com.google.android.gms.internal.ads.zzfda;
import com.google.android.gms.internal.ads.zzffb;
import com.google.android.gms.internal.ads.zzfla;
import com.google.android.gms.internal.ads.zzji;
import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzjq;
import com.google.android.gms.internal.ads.zzwx;
import com.google.android.gms.internal.ads.zzxi;
import com.google.android.gms.internal.ads.zzxn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.google.android.play.core.assetpacks.ContextSupplier;
import com.google.android.play.core.assetpacks.ProvidedValues;
import inject.InstanceProvider;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

// One callback class for many interfaces; the constructor used sets kind and target.
public class DelegatingCallback
  implements zzag, zzax, zzffb, zzcjo, zzcdg, zzaee, zzewp, zzdbd, zzcjn, zzbhw, zzbuo, xk, zzeft, zzepx, zzevp, zzfci, zzfda, zzeuq, zzjj, l90, OnTokenCanceledListener, Continuation, InstanceProvider
{
  /**
   * Code set once by the constructor, from 1 to 23 or 25, one per argument type; the switching
   * methods read it to choose how to treat target.
   */
  public final int kind;
  /**
   * The wrapped object; every forwarding method casts it, so its runtime type must match what the
   * called method expects.
   */
  public Object target;
  
  /**
   * Each constructor pairs one argument type with one kind; for example, a Pair gives kind 14,
   * which zza_6 uses to read two strings from it.
   */
  public DelegatingCallback(Pair paramPair)
  {
    kind = 14;
    target = paramPair;
  }
  
  public DelegatingCallback(zzbfo paramZzbfo)
  {
    kind = 3;
    target = paramZzbfo;
  }
  
  public DelegatingCallback(zzbok paramZzbok)
  {
    kind = 4;
    target = paramZzbok;
  }
  
  public DelegatingCallback(zzbpk paramZzbpk)
  {
    kind = 5;
    target = paramZzbpk;
  }
  
  public DelegatingCallback(zzbyh paramZzbyh)
  {
    kind = 8;
    target = paramZzbyh;
  }
  
  public DelegatingCallback(zzcdd paramZzcdd)
  {
    kind = 9;
    target = paramZzcdd;
  }
  
  public DelegatingCallback(zzcde paramZzcde)
  {
    kind = 1;
    target = paramZzcde;
  }
  
  public DelegatingCallback(zzctq paramZzctq)
  {
    kind = 7;
    target = paramZzctq;
  }
  
  public DelegatingCallback(zzdlc paramZzdlc)
  {
    kind = 10;
    target = paramZzdlc;
  }
  
  public DelegatingCallback(zzdmx paramZzdmx)
  {
    kind = 11;
    target = paramZzdmx;
  }
  
  public DelegatingCallback(zzduy paramZzduy)
  {
    kind = 12;
    target = paramZzduy;
  }
  
  public DelegatingCallback(zzeem paramZzeem)
  {
    kind = 13;
    target = paramZzeem;
  }
  
  public DelegatingCallback(zzeqj paramZzeqj)
  {
    kind = 15;
    target = paramZzeqj;
  }
  
  public DelegatingCallback(zzevr paramZzevr)
  {
    kind = 18;
    target = paramZzevr;
  }
  
  public DelegatingCallback(zzewr paramZzewr)
  {
    kind = 19;
    target = paramZzewr;
  }
  
  public DelegatingCallback(zzfax paramZzfax)
  {
    kind = 17;
    target = paramZzfax;
  }
  
  public DelegatingCallback(zzfbb paramZzfbb)
  {
    kind = 16;
    target = paramZzfbb;
  }
  
  public DelegatingCallback(o30 paramO30)
  {
    kind = 20;
    target = paramO30;
  }
  
  public DelegatingCallback(zzjq paramZzjq)
  {
    kind = 21;
    target = paramZzjq;
  }
  
  public DelegatingCallback(TaskCompletionSource paramTaskCompletionSource)
  {
    kind = 22;
    target = paramTaskCompletionSource;
  }
  
  public DelegatingCallback(File paramFile)
  {
    kind = 2;
    target = paramFile;
  }
  
  public DelegatingCallback(Collection paramCollection)
  {
    kind = 23;
    target = paramCollection;
  }
  
  public DelegatingCallback(InstanceProvider paramValueProvider)
  {
    kind = 25;
    target = paramValueProvider;
  }
  
  public DelegatingCallback(byte[] paramArrayOfByte)
  {
    kind = 6;
    target = paramArrayOfByte;
  }
  
  @Override
  public Object get()
  {
    // Reads target as a ContextSupplier, so this only works when the stored provider is also a
    // ContextSupplier; the supplied value is wrapped by ProvidedValues.of on each call.
    return ProvidedValues.of(((ContextSupplier)target).get());
  }
  
  @Override
  public zzfla c(zzbxf paramZzbxf)
  {
    return ((zzduy)target).zzd(paramZzbxf);
  }
  
  @Override
  public void onCanceled()
  {
    TaskCompletionSource.zza((TaskCompletionSource)target).d();
  }
  
  @Override
  public Object then(Task paramTask)
  {
    // Ignores the finished task and returns an already completed task. It holds a new ArrayList
    // copied from the collection when the continuation runs, so later changes to the collection do
    // not reach the result.
    ArrayList localArrayList = new ArrayList();
    localArrayList.addAll((Collection)target);
    return Tasks.forResult(localArrayList);
  }
  
  @Override
  public int zza_7(Object paramObject)
  {
    // Maps zzc to a three-way code: 1 when it returns true, 0 when it returns false, and -1 when
    // it throws zzxi, because result starts at -1 and only becomes 0 after zzc returned normally.
    zzjq localZzjq = (zzjq)target;
    zzwx localZzwx = (zzwx)paramObject;
    int i = zzxn.zza;
    int result = -1;
    try
    {
      if (localZzwx.zzc(localZzjq)) {
        return 1;
      }
      result = 0;
    }
    catch (zzxi localZzxi) {}
    return result;
  }
  
  @Override
  public zzaef zza_4()
  {
    // A new zzadz is built around the same byte array on every call.
    return new zzadz((byte[])target);
  }
  
  @Override
  public zzfla zza(zzevq paramZzevq)
  {
    // The argument must be a bp; its b field is passed first and its a field second.
    bp localBp = (bp)paramZzevq;
    return ((zzeqj)target).zzb(localBp.b, localBp.a);
  }
  
  @Override
  public File zza()
  {
    return (File)target;
  }
  
  @Override
  public Object zza_5()
  {
    return ((zzbfo)target).zzc();
  }
  
  @Override
  public Object zza(Object paramObject)
  {
    // Hands the argument to zzi on the zzctq target, then returns that same object, so the call
    // passes its input through.
    zzctq localZzctq = (zzctq)target;
    zzete localZzete = (zzete)paramObject;
    localZzctq.zzi(localZzete);
    return localZzete;
  }
  
  @Override
  public void zza(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    // The four int arguments are ignored; only zzc on the object zzg returns is called.
    zzdmx.zzg((zzdmx)target).zzc();
  }
  
  /**
   * Treats paramLong as a start time on the System.currentTimeMillis clock and reports the elapsed
   * milliseconds; a start 250 ms ago is reported as 250.
   */
  @Override
  public void zza(int paramInt, long paramLong)
  {
    ((zzfbb)target).zzc(paramInt, System.currentTimeMillis() - paramLong);
  }
  
  @Override
  public void zza(zzal paramZzal)
  {
    ((zzcde)target).zzd(paramZzal);
  }
  
  @Override
  public void zza(zzji paramZzji)
  {
    // The work is not done inline: a new s1_2 built from the target and the argument is handed to
    // zzj on the target's e field.
    Object localObject = target;
    ((o30)localObject).e.zzj(new s1_2((o30)localObject, paramZzji));
  }
  
  @Override
  public void zza(boolean paramBoolean)
  {
    // true calls zzb; false reports failure through zzd with a zzebr carrying code 1 and a fixed
    // message.
    Object localObject = (zzcdd)target;
    if (paramBoolean) {
      ((zzcdd)localObject).zzb();
    } else {
      ((zzcdd)localObject).zzd(new zzebr(1, "Image Web View failed to load."));
    }
  }
  
  @Override
  public boolean zza(File paramFile)
  {
    // A GeneralSecurityException from zzfax.zza becomes false, so callers cannot tell a failed
    // check from a false result.
    boolean bool;
    try
    {
      bool = ((zzfax)target).zza(paramFile);
    }
    catch (GeneralSecurityException localGeneralSecurityException)
    {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public JSONObject zzc_2()
  {
    // Always returns null, whatever the kind.
    return null;
  }
  
  @Override
  public void zza_3()
  {
    // Kinds 5, 10 and 13 have their own branches. Every other kind takes the default and casts
    // target to zzevr, which only the kind 18 constructor stores.
    int i = kind;
    switch (i)
    {
    case 5: 
      zze.zza("Rejecting reference for JS Engine.");
      ((zzbpk)target).zzg();
      return;
    case 10: 
      // zzc may return null, so the call is guarded and nothing happens in that case.
      if (zzdlc.zzc((zzdlc)target) != null) {
        zzdlc.zzc((zzdlc)target).zza("_videoMediaView");
      }
      return;
    case 13: 
      // Locks on the target itself, the same monitor zzb(Object) uses, so clearing the value
      // through zzL cannot interleave with a replacement.
      synchronized ((zzeem)target)
      {
        zzeem.zzL((zzeem)target, null);
        return;
      }
    default: 
      ((zzevr)target).zzc();
      return;
    }
  }
  
  @Override
  public void zza_6(Object paramObject)
  {
    // Kinds 8 and 14 get their own branches. All other kinds take the default, which expects the
    // zzewr stored for kind 19 and a zzexm argument.
    int i = kind;
    switch (i)
    {
    case 8: 
      zzbyh localZzbyh = (zzbyh)target;
      ((zzbme)paramObject).zzb(localZzbyh);
      return;
    case 14: 
      Pair localPair = (Pair)target;
      ((zzbcb)paramObject).zzb((String)localPair.first, (String)localPair.second);
      return;
    default: 
      zzewr localZzewr = (zzewr)target;
      zzexm localZzexm = (zzexm)paramObject;
      // Reads zza and zzb from the target and passes both to zzbO in one call.
      Object localObject = localZzewr.zza();
      String str = localZzewr.zzb();
      localZzexm.zzbO((zzexf)localObject, str);
      return;
    }
  }
  
  @Override
  public void zzb()
  {
    // Kind 4 forwards to zzbok.zza. Any other kind assumes the zzdmx target of kind 11 and calls
    // zza on what zzg returns.
    int i = kind;
    switch (i)
    {
    case 4: 
      ((zzbok)target).zza();
      return;
    default: 
      zzdmx.zzg((zzdmx)target).zza();
      return;
    }
  }
  
  @Override
  public void zzb(zzeve paramZzeve)
  {
    // Writes the result into the argument's zza field instead of returning it; target is cast to
    // zzepk here.
    paramZzeve.zza = ((zzepk)target).zza().zzc();
  }
  
  @Override
  public void zzb(Object paramObject)
  {
    zzcqo localZzcqo = (zzcqo)paramObject;
    // Under the target's lock, zzR is called on the current value from zzK, if there is one. Then
    // zzL stores the new zzcqo and zzQ is called on what zzK returns afterwards, so the old value
    // always gets zzR before the new one gets zzQ.
    synchronized ((zzeem)target)
    {
      if (zzeem.zzK((zzeem)target) != null) {
        zzeem.zzK((zzeem)target).zzR();
      }
      zzeem.zzL((zzeem)target, localZzcqo);
      zzeem.zzK((zzeem)target).zzQ();
      return;
    }
  }
  
  /**
   * Motion events are accepted and ignored.
   */
  @Override
  public void zzb(MotionEvent paramMotionEvent) {}
  
  /**
   * Uses the same elapsed-time rule as zza(int, long) and passes the string along to zzg.
   */
  @Override
  public void zzb(int paramInt, long paramLong, String paramString)
  {
    ((zzfbb)target).zzg(paramInt, System.currentTimeMillis() - paramLong, paramString);
  }
  
  @Override
  public void zzc()
  {
    // Unlike zzb() and zza(int, int, int, int), which go through zzg, this goes through zzh.
    zzdmx.zzh((zzdmx)target).zza();
  }
}
