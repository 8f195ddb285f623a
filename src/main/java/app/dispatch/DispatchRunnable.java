/*
 * Packs one deferred call into a Runnable. Each constructor stores a fixed kind code and two
 * objects, and run switches on that code, casts the objects back and invokes the matching method.
 * Senders such as BackgroundImageTask post an instance to a handler. The object holds only its
 * three final fields, so the constructor chosen fixes the whole behaviour.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.nonagon.signalgeneration.zzt;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.u30;
import com.google.android.gms.internal.ads.zzagm;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzajt;
import com.google.android.gms.internal.ads.zzasc;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzbot;
import com.google.android.gms.internal.ads.zzccs;
import com.google.android.gms.internal.ads.zzcde;
import com.google.android.gms.internal.ads.zzcdz;
import com.google.android.gms.internal.ads.zzcfl;
import com.google.android.gms.internal.ads.zzcib;
import com.google.android.gms.internal.ads.zzcrw;
import com.google.android.gms.internal.ads.zzdgu;
import com.google.android.gms.internal.ads.zzdit;
import com.google.android.gms.internal.ads.zzdlt;
import com.google.android.gms.internal.ads.zzdpu;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzdzb;
import com.google.android.gms.internal.ads.zzegb;
import com.google.android.gms.internal.ads.zzexs;
import com.google.android.gms.internal.ads.zzid;
import com.google.android.gms.internal.ads.zzld;
import com.google.android.gms.internal.ads.zzms;
import com.google.android.gms.internal.ads.zzoi;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.tasks.TaskCompletionHolder;

public final class DispatchRunnable implements Runnable {

   /**
    * Selects the branch in run. Constructors set values 0 through 20, each used once; 20 has no
    * case of its own and is handled by default.
    */
   public final int kind;
  /**
   * Holds the receiver for most kinds, but for kinds 2, 3, 6, 19 and 20 the roles swap: this holds
   * the argument (listener, surface, media player or task) and payload holds the owner.
   */
  public final Object target;
  public final Object payload;

  /**
   * Each constructor fixes the kind and the pairing of objects, and the casts in run rely on that
   * pairing, so a new constructor needs an unused kind and a matching case.
   */
  public DispatchRunnable(zzt handler, zzdlt[] s) {
    kind = 1;
    this.target = handler;
    this.payload = s;
  }

  public DispatchRunnable(zzasc owner, Surface surface) {kind=3;
    this.payload = owner;
    this.target = surface;
  }

  public DispatchRunnable(zzasc owner, zzajt listener) {kind=2;
    this.payload = owner;
    this.target = listener;
  }

  public DispatchRunnable(zzbot receiver, String s) {kind=4;
  this.target=receiver;
  this.payload=s;
  }

  public DispatchRunnable(zzccs receiver, String s) {kind=5;
  this.target=receiver;
  this.payload=s;
  }

  public DispatchRunnable(zzcdz owner, MediaPlayer mediaPlayer) {kind=6;
  this.payload=owner;
  this.target=mediaPlayer;
  }

  public DispatchRunnable(zzcfl receiver, String s) {kind=7;
  this.target=receiver;
  this.payload=s;
  }

  public DispatchRunnable(sd receiver, zzazm value) {kind=13;
  this.target=receiver;
  this.payload=value;
  }

  public DispatchRunnable(zzcrw receiver, Runnable runnable) {kind=8;
  this.target=receiver;
  this.payload=runnable;
  }

  public DispatchRunnable(zzdgu receiver, zzdit value) {kind=9;
  this.target=receiver;
  this.payload=value;
  }

  public DispatchRunnable(zzdpu receiver, String s) {kind=10;
  this.target=receiver;
  this.payload=s;
  }

  public DispatchRunnable(zzdro receiver, zzcde callback) {kind=11;
  this.target=receiver;
  this.payload=callback;
  }

  public DispatchRunnable(zzdzb receiver, zzcib value) {kind=12;
  this.target=receiver;
  this.payload=value;
  }

  public DispatchRunnable(zzexs receiver, String s) {kind=14;
  this.target=receiver;
  this.payload=s;
  }

  public DispatchRunnable(u30 receiver, zzld message) {kind=15;
  this.target=receiver;
  this.payload=message;
  }

  public DispatchRunnable(zzms receiver, zzoi value) {kind=16;
  this.target=receiver;
  this.payload=value;
  }

  public DispatchRunnable(zzms receiver, Exception exception) {kind=17;
  this.target=receiver;
  this.payload=exception;
  }

  public DispatchRunnable(zzbe receiver, String s) {kind=18;
  this.target=receiver;
  this.payload=s;
  }

  public DispatchRunnable(com.google.android.gms.tasks.c_2 holder, Task task) {kind=19;
  this.payload=holder;
  this.target=task;
  }

  /**
   * Kind 0 is posted by BackgroundImageTask.zza with the drawable it built.
   */
  public DispatchRunnable(BackgroundImageTask task, Drawable drawable) {kind=0;
  this.target=task;
  this.payload=drawable;
  }

  public DispatchRunnable(TaskCompletionHolder holder, com.google.android.play.core.tasks.Task source) {kind=20;
  this.payload=holder;
  this.target=source;
  }

  @Override
  public final void run() {
    
    switch (kind) {
    // Reaches the overlay's window through the stored task.
    case 0: {
      ((BackgroundImageTask) this.target).overlay.zzb.getWindow().setBackgroundDrawable((Drawable) this.payload);
      break;
    }
    case 1: {
      ((zzt) this.target).zzd((zzdlt[]) this.payload);
      break;
    }
    case 2: {

        zzasc.zzh((zzasc) this.payload).zzl((zzajt) this.target);
        break;
    }
    case 3: {

        zzasc.zzh((zzasc) this.payload).zzo((Surface) this.target);
        break;
    }
    
    case 4: {
    ((zzbot)this.target).zzp((String) this.payload);
    break;
    }
    case 5: {
    ((zzccs)this.target).zza((String)this.payload);
    break;
    }
    case 6: {
    // Hands the media player to the owner first, then notifies the object returned by zzt only
    // when that lookup is non-null.
    zzcdz.zzs((zzcdz)this.payload, (MediaPlayer) this.target);
    if(zzcdz.zzt((zzcdz)this.payload)!= null){
    zzcdz.zzt((zzcdz)this.payload).zzb();
    }
    break;
    }
    case 7: {
      ((zzcfl) this.target).zzG((String)this.payload);
      break;
    }
    case 8: {
      ((zzcrw) this.target).zzj((Runnable)this.payload); 
      break;
    }
    case 9: {
      ((zzdgu) this.target).zzJ((zzdit)this.payload);
      break;
    }
    case 10:
    {
      
        zzdpu biller = (zzdpu) this.target;
        String sku=(String)this.payload;
        biller.zzd.zza(sku);
      break;
    }
    case 11:
    {
      zzcde callback=(zzcde) this.payload;
      // The token is fetched when run executes, not when the runnable is built. TextUtils.isEmpty
      // treats null and "" alike, so either one fails the callback through zzd with a plain
      // Exception; otherwise zzc receives the token.
      String token = zzs.zzg().zzl().zzn().zzd();
      if(TextUtils.isEmpty(token) == false){
        callback.zzc(token);
      }else{
        callback.zzd(new Exception());
      }

      break;
    }
    case 12: {
      ((zzdzb) this.target).zzc((zzcib) this.payload); 
      break;
    }
    case 13: {
      // Reads field e of the sd receiver as a zzegb and passes the value to zzbM on the object
      // reached through zzegb.zze(...).zze().
      zzegb.zze((zzegb) ((sd) this.target).e).zze().zzbM((zzazm) this.payload);
      break;
    }
    case 14: {
    ((zzexs) this.target).zzb((String)this.payload);
      
      break;
    }
    case 15: { //exoplayer message
        try {
            if (false) {
                throw (zzid) null;
            }
            // A zzid thrown while delivering the message is logged under the ExoPlayerImplInternal
            // tag and rethrown wrapped in a RuntimeException, so it escapes run on whichever
            // thread executes it.
            u30.F((zzld) this.payload);
        } catch (zzid e) {
            zzagm.zzb("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }
      // Though it sits outside the braces, this break still ends case 15, so control never falls
      // into case 16.
      break;
    case 16: {
        {
        int zza2 = zzaht.zza;
            break;
        }

    }
    case 17: {
        {
        int zza2 = zzaht.zza;
            break;
        }

    }
    case 18:{
     zzch.zza((zzbe) this.target, (String)this.payload);
     break;
    }
    case 19:
    {
      // Reads listener d while holding the holder's lock c, and skips the call when d is null. The
      // task's exception goes to onFailure unchanged.
      synchronized (((com.google.android.gms.tasks.c_2) this.payload).c) {
                if (((com.google.android.gms.tasks.c_2) this.payload).d != null) {
                    ((com.google.android.gms.tasks.c_2) this.payload).d.onFailure(((Task) this.target).getException());

        }
      }  
      break;
    }  
    // Only kind 20 reaches this branch. Under the holder's lock, the Play Core task's result goes
    // to onSuccess if a listener is set.
    default: {
      synchronized (((TaskCompletionHolder) this.payload).lock) {
                if (((TaskCompletionHolder) this.payload).listener != null) {
                    ((TaskCompletionHolder) this.payload).listener.onSuccess(((com.google.android.play.core.tasks.Task) this.target).getResult());

        }
      }  
      break;
    }
    }
   
  }
}
