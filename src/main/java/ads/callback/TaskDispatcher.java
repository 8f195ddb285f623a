/*
 * Packs a call and its captured arguments into a Runnable so the call can run later wherever the
 * Runnable is posted. Each constructor fixes kind and stores its two arguments in first and
 * second. run() switches on kind, casts them back and does the matching work: ad callbacks, event
 * emission, future and Task continuation chaining, the asset-pack extraction loop and old-version
 * cleanup. Several constructors store the owner in second and the other argument in first, so each
 * cast in run() must match its constructor exactly. toString() gives a custom description only for
 * kind 19.
 */
package ads.callback;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.lv;
import com.google.android.gms.internal.ads.PlayCoreLogger;
import com.google.android.gms.internal.ads.u3_2;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzaix;
import com.google.android.gms.internal.ads.zzasc;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzbot;
import com.google.android.gms.internal.ads.zzbuc;
import com.google.android.gms.internal.ads.zzcde;
import com.google.android.gms.internal.ads.zzceu;
import com.google.android.gms.internal.ads.zzcfl;
import com.google.android.gms.internal.ads.zzchr;
import com.google.android.gms.internal.ads.zzcix;
import com.google.android.gms.internal.ads.zzcmv;
import com.google.android.gms.internal.ads.zzdbd;
import com.google.android.gms.internal.ads.zzdhy;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzeod;
import com.google.android.gms.internal.ads.zzesf;
import com.google.android.gms.internal.ads.zzeyn;
import com.google.android.gms.internal.ads.zzfem;
import com.google.android.gms.internal.ads.zzfen;
import com.google.android.gms.internal.ads.zzfgu;
import com.google.android.gms.internal.ads.zzfko;
import com.google.android.gms.internal.ads.zzfks;
import com.google.android.gms.internal.ads.zzfls;
import com.google.android.gms.internal.ads.zzflt;
import com.google.android.gms.internal.ads.zzql;
import com.google.android.gms.internal.ads.zzqm;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.play.core.assetpacks.CacheDirectory;
import com.google.android.play.core.assetpacks.VersionCleanupHandler;
import com.google.android.play.core.assetpacks.ExtractionException;
import com.google.android.play.core.assetpacks.ExtractorSessionStore;
import com.google.android.play.core.assetpacks.ExtractionSession;
import com.google.android.play.core.assetpacks.ExtractorLooper;
import com.google.android.play.core.assetpacks.SessionStatusCheck;
import com.google.android.play.core.assetpacks.f1_2;
import com.google.android.play.core.assetpacks.VersionCleanupTask;
import com.google.android.play.core.assetpacks.l1_2;
import com.google.android.play.core.assetpacks.r1_2;
import app.tasks.TaskContinuationHandler;

import model.ExtractionItem;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Runnable that runs one of several captured calls, chosen by kind.
 */
public final class TaskDispatcher implements Runnable {
    // Selects which captured call run() executes.
    public final int kind;
    // First captured argument for the dispatched call.
    public final Object first;
    // Second captured argument for the dispatched call.
    public final Object second;

    /**
     * Kind 15. run() reads the holder's e field as a zzeod, passes it through zzeod.zzg and hands
     * the value to the resulting object's zzbM.
     */
    public TaskDispatcher(u3_2 holder, zzazm value) {
        this.kind = 15;
        this.first = holder;
        this.second = value;
    }

    @Override
    public final void run() {
        // Every constructor assigns kind, and cases exist only for 0 through 24. Kind 25, set by
        // the VersionCleanupHandler constructor, is the one value that reaches default.
        switch (this.kind) {
            case 0:
                // Work happens under the monitor returned by zzr.zzp. The value from
                // zzr.zzT(context) is stored through zzq before notifyAll(), so any thread waiting
                // on that monitor wakes only after the store is done.
                synchronized (zzr.zzp((zzr) this.second)) {
                    zzr.zzq((zzr) this.second, zzr.zzT((Context) this.first));
                    zzr.zzp((zzr) this.second).notifyAll();
                }
                break;
            case 1:
                com.google.android.gms.internal.ads.p_2 source = (com.google.android.gms.internal.ads.p_2) this.first;
                zzqm info = (zzqm) this.second;
                // When source.p is null the incoming info is kept. Otherwise w is replaced by a
                // new zzql built from the constant and 0L.
                source.w = source.p == null ? info : new zzql(-9223372036854775807L, 0L);
                source.x = info.zzc();
                // y is true only when D is -1 and info.zzc() equals that same constant. For
                // example, D = -1 with that constant gives y = true and z = 7, while D = 5 gives y
                // = false and z = 1.
                source.y = source.D == -1 && info.zzc() == -9223372036854775807L;
                source.z = true == source.y ? 7 : 1;
                // zzb must come after x and y are assigned above, because it receives both along
                // with info.zza().
                source.g.zzb(source.x, info.zza(), source.y);
                // e() runs only while t is false.
                if (!source.t) {
                    source.e();
                }
                break;
            case 2: {
                int unusedValue = zzaht.zza;
                break;
            }
            case 3: {
                int unusedValue = zzaht.zza;
                break;
            }
            case 4:
                ((w3_2) this.second).f.zzi((IOException) this.first);
                break;
            case 5:
                break;
            case 6:
                ((zzbot) this.first).zzq((String) this.second);
                break;
            case 7:
                // Kind 7 also stores its owner in second. zzs.zzb() is called before zzm.zza
                // receives the owner's zzbuc.zzb result, the parcel and true.
                zzs.zzb();
                zzm.zza(zzbuc.zzb((zzbuc) this.second), (AdOverlayInfoParcel) this.first, true);
                break;
            case 8:
                ((zzcfl) this.first).zzO((String) this.second);
                break;
            case 9: {
                zzceu target = (zzceu) this.first;
                Map map = (Map) this.second;
                int unusedValue = zzchr.zzc;
                // The map is forwarded unchanged under the fixed event name "onGcacheInfoEvent".
                target.zze("onGcacheInfoEvent", map);
                break;
            }
            case 10:
                ((zzcix) this.first).zzu((Map) this.second);
                break;
            case 11:
                ((zzcmv) this.first).zzc((Runnable) this.second);
                break;
            case 12:
                zzdbd emitter = (zzdbd) this.first;
                Object event = this.second;
                // Any Throwable from zza_6, including an Error, is caught here. It is reported to
                // zzs.zzg().zzh with the tag "EventEmitter.notify" and logged, so it never
                // propagates out of run().
                try {
                    emitter.zza_6(event);
                } catch (Throwable t) {
                    zzs.zzg().zzh(t, "EventEmitter.notify");
                    zze.zzb("Event emitter exception.", t);
                }
                break;
            case 13:
                ((zzdhy) this.first).zze((ViewGroup) this.second);
                break;
            case 14:
                ((zzdro) this.first).zzj((zzcde) this.second);
                break;
            case 15:
                zzeod.zzg((zzeod) ((u3_2) this.first).e).zzbM((zzazm) this.second);
                break;
            case 16:
                // Kinds 15 and 16 share the u3_2 holder and differ only in passing holder.e
                // through zzesf.zzd here instead of zzeod.zzg.
                zzesf.zzd((zzesf) ((u3_2) this.first).e).zzbM((zzazm) this.second);
                break;
            case 17:
                ((zzeyn) this.first).zzc((String) this.second);
                break;
            case 18:
                // Kind 18 stores the lv target in second and the zzfgu in first, matching the
                // argument order lv.a expects.
                lv.a((lv) this.second, (zzfgu) this.first);
                break;
            case 19:
                Future future = (Future) this.first;
                zzfko callback = (zzfko) this.second;
                Throwable failure;
                // A zzfls future whose failure zzflt.zza reports is handed straight to
                // callback.zza without reading the future. All other futures are read through
                // zzfks.zzq.
                if ((future instanceof zzfls) && (failure = zzflt.zza((zzfls) future)) != null) {
                    callback.zza(failure);
                    break;
                } else {
                    Object result;
                    try {
                        result = zzfks.zzq(future);
                    } catch (ExecutionException e) {
                        callback.zza(e.getCause());
                        break;
                    } catch (Error e) {
                        callback.zza(e);
                        break;
                    } catch (RuntimeException e) {
                        callback.zza(e);
                        break;
                    }
                    callback.zzb(result);
                    break;
                }
            case 20:
                o4.b_2 consentListener = (o4.b_2) this.first;
                zzk consentInfo = (zzk) this.second;
                // The listener receives the value that consentInfo.zza() returns.
                consentListener.a(consentInfo.zza());
                break;
            case 21:
                // A cancelled task never reaches the continuation and only signals d() on completion.
                if (((Task) this.first).isCanceled()) {
                    ((TaskContinuationHandler) this.second).completion.d();
                    break;
                } else {
                    Object result;
                    try {
                        // then() receives the whole Task and reads its outcome itself. A normal
                        // return goes to completion.b with that value, null included. Any
                        // Exception goes to completion.a instead.
                        result = ((Continuation) ((TaskContinuationHandler) this.second).continuation).then((Task) this.first);
                    } catch (RuntimeExecutionException e) {
                        // When the cause is an Exception, it is reported in place of the wrapper,
                        // so the completion sees the original failure. A cause that is not an
                        // Exception, such as an Error, leaves the wrapper itself to be reported.
                        if (e.getCause() instanceof Exception) {
                            ((TaskContinuationHandler) this.second).completion.a((Exception) e.getCause());
                        } else {
                            ((TaskContinuationHandler) this.second).completion.a(e);
                        }
                        break;
                    } catch (Exception e) {
                        ((TaskContinuationHandler) this.second).completion.a(e);
                        break;
                    }
                    ((TaskContinuationHandler) this.second).completion.b(result);
                }
                break;
            case 22:
                com.google.android.gms.tasks.b_2 completeListener = (com.google.android.gms.tasks.b_2) this.second;
                // d is checked and called while holding c, so the null check and the onComplete
                // call see the same listener. A null d means nothing is notified.
                synchronized (completeListener.c) {
                    if (completeListener.d != null) {
                        completeListener.d.onComplete((Task) this.first);
                    }
                }
                break;
            case 23:
                Task nextTask;
                try {
                    // getResult() runs on the finished task before then(). A failed task's
                    // RuntimeExecutionException is therefore handled the same way as a failure
                    // thrown by then().
                    nextTask = ((SuccessContinuation) ((TaskContinuationHandler) this.second).continuation).then(((Task) this.first).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskContinuationHandler) this.second).completion.a((Exception) e.getCause());
                    } else {
                        ((TaskContinuationHandler) this.second).completion.a(e);
                    }
                    break;
                } catch (CancellationException e) {
                    ((TaskContinuationHandler) this.second).completion.d();
                    break;
                } catch (Exception e) {
                    ((TaskContinuationHandler) this.second).completion.a(e);
                    break;
                }
                // A null Task from then() leaves nothing to chain onto, so it is reported as a
                // NullPointerException failure.
                if (nextTask == null) {
                    ((TaskContinuationHandler) this.second).completion.a(new NullPointerException("Continuation returned null"));
                } else {
                    Executor executor = TaskExecutors.zzw;
                    // The same TaskContinuationHandler listens for success, failure and cancellation of the next task,
                    // all on TaskExecutors.zzw.
                    nextTask.addOnSuccessListener(executor, (TaskContinuationHandler) this.second);
                    nextTask.addOnFailureListener(executor, (TaskContinuationHandler) this.second);
                    nextTask.addOnCanceledListener(executor, (TaskContinuationHandler) this.second);
                }
                break;
            case 24:
                ExtractionSession session = (ExtractionSession) this.first;
                Bundle bundle = (Bundle) this.second;
                ExtractorSessionStore stateHolder = session.g;
                // The extractor loop runs only when stateHolder.execute returns true for this bundle.
                if (((Boolean) stateHolder.execute(new SessionStatusCheck(stateHolder, bundle, null))).booleanValue()) {
                    ExtractorLooper looper = session.h;
                    Objects.requireNonNull(looper);
                    PlayCoreLogger logger = ExtractorLooper.LOG;
                    logger.log(Log.DEBUG, "Run extractor loop", new Object[0]);
                    // compareAndSet lets only one caller enter the loop at a time. A caller
                    // arriving while a loop is running logs a warning and returns without
                    // processing anything.
                    if (looper.looping.compareAndSet(false, true)) {
                        while (true) {
                            ExtractionItem nextItem;
                            try {
                                nextItem = looper.taskFinder.nextTask();
                            } catch (ExtractionException e) {
                                ExtractorLooper.LOG.log(Log.ERROR, "Error while getting next extraction task: %s", new Object[]{e.getMessage()});
                                // A negative e.sessionId reports nothing. Either way nextItem becomes
                                // null, which ends the loop.
                                if (e.sessionId >= 0) {
                                    looper.assetPackService.get().notifySessionFailed(e.sessionId);
                                    looper.handleError(e.sessionId, e);
                                }
                                nextItem = null;
                            }
                            // The loop keeps pulling tasks until nextTask() yields null, or until
                            // an ExtractionException turns nextItem into null.
                            if (nextItem == null) {
                                break;
                            }
                            // A failure inside one task is reported for that task's session
                            // without ending the loop. The next iteration asks for another task.
                            try {
                                if (nextItem instanceof f4.h0_2) {
                                    looper.chunkStore.a((f4.h0_2) nextItem);
                                } else if (nextItem instanceof r1_2) {
                                    looper.checkpointStore.a((r1_2) nextItem);
                                } else if (nextItem instanceof f1_2) {
                                    looper.chunkDecoder.a((f1_2) nextItem);
                                } else if (nextItem instanceof VersionCleanupTask) {
                                    looper.versionCleanupHandler.a((VersionCleanupTask) nextItem);
                                } else if (nextItem instanceof l1_2) {
                                    looper.lockHolder.a((l1_2) nextItem);
                                } else {
                                    // An unrecognised item type is only logged, and the loop
                                    // continues.
                                    ExtractorLooper.LOG.log(Log.ERROR, "Unknown task type: %s", new Object[]{nextItem.getClass().getName()});
                                }
                            } catch (Exception e) {
                                ExtractorLooper.LOG.log(Log.ERROR, "Error during extraction task: %s", new Object[]{e.getMessage()});
                                looper.assetPackService.get().notifySessionFailed(nextItem.sessionId);
                                looper.handleError(nextItem.sessionId, e);
                            }
                        }
                        // looping is reset once the queue is drained, so a later call can enter
                        // the loop again.
                        looper.looping.set(false);
                    } else {
                        logger.log(Log.WARN, "runLoop already looping; return", new Object[0]);
                    }
                }
                break;
            default:
                // Kind 25. Under the pack's directory, each child is deleted unless it is named
                // after keptVersion or is "stale.tmp". Inside the keptVersion folder, each entry
                // not named after keptStamp is deleted. For example, with keptVersion 3 and
                // keptStamp 17, folders 1 and 2 are deleted, "stale.tmp" stays, and inside 3 only
                // 17 remains.
                VersionCleanupHandler cleanupHandler = (VersionCleanupHandler) this.first;
                VersionCleanupTask entry = (VersionCleanupTask) this.second;
                CacheDirectory directory = cleanupHandler.directory;
                String key = entry.packName;
                int keptIndex = entry.keptVersion;
                long keptStamp = entry.keptStamp;
                File root = directory.a(key);
                // Nothing is deleted when the pack directory is absent.
                if (root.exists()) {
                    for (File child : root.listFiles()) {
                        // Names are compared as strings against String.valueOf, so a folder named
                        // "03" does not match keptVersion 3 and is deleted.
                        if (!child.getName().equals(String.valueOf(keptIndex)) && !child.getName().equals("stale.tmp")) {
                            CacheDirectory.delete(child);
                        } else if (child.getName().equals(String.valueOf(keptIndex))) {
                            for (File nested : child.listFiles()) {
                                if (!nested.getName().equals(String.valueOf(keptStamp))) {
                                    CacheDirectory.delete(nested);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public String toString() {
        // Only kind 19 replaces the default Object description, building it with zzfen.zza and
        // adding the zzfko callback.
        if (this.kind != 19) {
            return super.toString();
        }
        zzfem description = zzfen.zza(this);
        description.zza((zzfko) this.second);
        return description.toString();
    }

    public TaskDispatcher(zzdbd emitter, Object event) {
        this.kind = 12;
        this.first = emitter;
        this.second = event;
    }

    public TaskDispatcher(zzdro target, zzcde value) {
        this.kind = 14;
        this.first = target;
        this.second = value;
    }

    /**
     * Kind 19 keeps the future in first and the callback in second, which is the order both run()
     * and toString() read.
     */
    public TaskDispatcher(Future future, zzfko callback) {
        this.kind = 19;
        this.first = future;
        this.second = callback;
    }

    /**
     * Kind 21 stores the handler in second and the task in first, the reverse of the parameter
     * order.
     */
    public TaskDispatcher(TaskContinuationHandler continuation, Task task) {
        this.kind = 21;
        this.second = continuation;
        this.first = task;
    }

    /**
     * Kind 23 uses the same field layout as kind 21. The marker parameter is not stored and only
     * gives this constructor a signature distinct from the kind-21 one.
     */
    public TaskDispatcher(TaskContinuationHandler continuation, Task task, a1.e_2 marker) {
        this.kind = 23;
        this.second = continuation;
        this.first = task;
    }

    public TaskDispatcher(ExtractionSession session, Bundle bundle) {
        this.kind = 24;
        this.first = session;
        this.second = bundle;
    }

    public TaskDispatcher(VersionCleanupHandler cleanupHandler, VersionCleanupTask entry) {
        this.kind = 25;
        this.first = cleanupHandler;
        this.second = entry;
    }

    /**
     * Kind 0 stores the zzr in second and the context in first, as case 0 reads them.
     */
    public TaskDispatcher(zzr util, Context context) {
        this.kind = 0;
        this.second = util;
        this.first = context;
    }

    public TaskDispatcher(lv target, zzfgu value) {
        this.kind = 18;
        this.second = target;
        this.first = value;
    }

    public TaskDispatcher(zzcmv target, Runnable runnable) {
        this.kind = 11;
        this.first = target;
        this.second = runnable;
    }

    public TaskDispatcher(o4.b_2 consentListener, zzk consentInfo) {
        this.kind = 20;
        this.first = consentListener;
        this.second = consentInfo;
    }

    /**
     * Kind 22 keeps the listener in second and the task in first, so run() can lock on the
     * listener's c field.
     */
    public TaskDispatcher(com.google.android.gms.tasks.b_2 completeListener, Task task) {
        this.kind = 22;
        this.second = completeListener;
        this.first = task;
    }

    public TaskDispatcher(zzeyn target, String value) {
        this.kind = 17;
        this.first = target;
        this.second = value;
    }

    public TaskDispatcher(zzdhy target, ViewGroup viewGroup) {
        this.kind = 13;
        this.first = target;
        this.second = viewGroup;
    }

    public TaskDispatcher(com.google.android.gms.internal.ads.p_2 source, zzqm info) {
        this.kind = 1;
        this.first = source;
        this.second = info;
    }

    public TaskDispatcher(zzcfl target, String value) {
        this.kind = 8;
        this.first = target;
        this.second = value;
    }

    public TaskDispatcher(zzcix target, Map map) {
        this.kind = 10;
        this.first = target;
        this.second = map;
    }

    public TaskDispatcher(zzaix owner, Exception exception) {
        this.kind = 3;
        this.first = owner;
        this.second = exception;
    }

    public TaskDispatcher(zzaix owner, String message) {
        this.kind = 2;
        this.first = owner;
        this.second = message;
    }

    /**
     * Kind 7 stores the owner in second and the parcel in first.
     */
    public TaskDispatcher(zzbuc owner, AdOverlayInfoParcel parcel) {
        this.kind = 7;
        this.second = owner;
        this.first = parcel;
    }

    public TaskDispatcher(zzbot target, String value) {
        this.kind = 6;
        this.first = target;
        this.second = value;
    }

    /**
     * Kind 16 has the same fields as kind 15. The marker is not stored and only separates this
     * constructor's signature from the kind-15 one.
     */
    public TaskDispatcher(u3_2 holder, zzazm value, a1.e_2 marker) {
        this.kind = 16;
        this.first = holder;
        this.second = value;
    }

    /**
     * The owner goes to second and the exception to first, which is the layout case 4 casts
     * against.
     */
    public TaskDispatcher(w3_2 owner, IOException exception) {
        this.kind = 4;
        this.second = owner;
        this.first = exception;
    }

    public TaskDispatcher(zzasc owner, String value) {
        this.kind = 5;
        this.second = owner;
        this.first = value;
    }

    public TaskDispatcher(zzceu target, Map map) {
        this.kind = 9;
        this.first = target;
        this.second = map;
    }
}
