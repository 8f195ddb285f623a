/*
 * Keeps one object that can play several unrelated roles, with three untyped slots (first, second,
 * third) whose contents depend on the constructor used. With the no-argument constructor it tracks
 * fragments: first is the ordered list of added fragments and second maps each fragment's mWho to
 * its FragmentStateManager. Other constructors and setters fill the slots for one group of methods
 * each: get() with three providers, the interstitial callbacks with two adapters and a listener,
 * or the builder-style zzb/zzc calls before zza_4 or zza_5. Each method casts the slots to its own
 * expected types, so a method called on an instance built for another role throws
 * ClassCastException.
 */
package app.fragment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStateManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zze;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.ads.nonagon.signalgeneration.zzx;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.s3_2;
import com.google.android.gms.internal.ads.td;
import com.google.android.gms.internal.ads.ug;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzbba;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzbok;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbpp;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzbxv;
import com.google.android.gms.internal.ads.zzccn;
import com.google.android.gms.internal.ads.zzccs;
import com.google.android.gms.internal.ads.zzcmk;
import com.google.android.gms.internal.ads.zzcsn;
import com.google.android.gms.internal.ads.zzcts;
import com.google.android.gms.internal.ads.zzcvt;
import com.google.android.gms.internal.ads.zzdac;
import com.google.android.gms.internal.ads.zzddu;
import com.google.android.gms.internal.ads.zzder;
import com.google.android.gms.internal.ads.zzdqa;
import com.google.android.gms.internal.ads.zzdqn;
import com.google.android.gms.internal.ads.zzdqr;
import com.google.android.gms.internal.ads.zzdqx;
import com.google.android.gms.internal.ads.zzdqy;
import com.google.android.gms.internal.ads.zzdrb;
import com.google.android.gms.internal.ads.zzdrc;
import com.google.android.gms.internal.ads.zzdxo;
import com.google.android.gms.internal.ads.zzefe;
import com.google.android.gms.internal.ads.zzeft;
import com.google.android.gms.internal.ads.zzenw;
import com.google.android.gms.internal.ads.zzenx;
import com.google.android.gms.internal.ads.zzeqx;
import com.google.android.gms.internal.ads.zzeua;
import com.google.android.gms.internal.ads.zzeum;
import com.google.android.gms.internal.ads.zzewp;
import com.google.android.gms.internal.ads.zzfko;
import com.google.android.gms.internal.ads.zzgdw;

import com.google.android.play.core.assetpacks.ContextSupplier;
import com.google.android.play.core.assetpacks.OverrideLocator;
import com.google.android.play.core.assetpacks.AssetPackService;

import ads.callback.DelayedCallbackTask;
import ads.callback.SuccessCallbackTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import inject.InstanceProvider;
import inject.LazyInstance;
import inject.ProviderUtils;

import retained.RetainedFragmentRegistry;

@VisibleForTesting
public class FragmentStore implements CustomEventInterstitialListener, zzbok, zzenw, zzdqn, zze, ug, zzewp, zzfko, InstanceProvider {
    // Shared slots; what they hold depends on the constructor that built the instance.
    public Object first;
    /**
     * In the fragment role this HashMap holds mWho to FragmentStateManager, and a key may map to
     * null after removeActive until removeNullEntries runs.
     */
    public Object second;
    /**
     * In the fragment role this is read as a RetainedFragmentRegistry, but the no-argument
     * constructor leaves it null, so the retain branches of addActive and removeActive need it
     * assigned first.
     */
    public Object third;

    public FragmentStore() {
        this.first = new ArrayList();
        this.second = new HashMap();
    }

    @Override
    public Object get() {
        // The default provider in second is used when OverrideLocator finds nothing for the
        // context, otherwise the override in third; both are wrapped, but only the chosen
        // wrapper's get is called.
        Context context = ((ContextSupplier) this.first).get();
        LazyInstance lazyDefault = ProviderUtils.lazy((InstanceProvider) this.second);
        LazyInstance lazyOverride = ProviderUtils.lazy((InstanceProvider) this.third);
        AssetPackService session = (AssetPackService) (OverrideLocator.locate(context) == null ? lazyDefault.get() : lazyOverride.get());
        Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
        return session;
    }

    /**
     * The duplicate check uses contains, so equals decides, and it throws IllegalStateException
     * before anything changes; the add itself runs under the list's lock, the same lock
     * removeFragment and getAddedFragments take.
     */
    public void addFragment(Fragment fragment) {
        if (((ArrayList) this.first).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) this.first)) {
            ((ArrayList) this.first).add(fragment);
        }
        fragment.mAdded = true;
    }

    /**
     * A who that already maps to a non-null state manager is left untouched and not logged; a who
     * mapped to null by removeActive counts as absent, so adding it again replaces the
     * placeholder.
     */
    public void addActive(FragmentStateManager stateManager) {
        Fragment fragment = stateManager.mFragment;
        if (!containsActive(fragment.mWho)) {
            ((HashMap) this.second).put(fragment.mWho, stateManager);
            // A retain-instance change made while the fragment was detached is applied to the
            // registry now, in the direction of the current mRetainInstance, and the flag is
            // cleared so it is not applied twice.
            if (fragment.mRetainInstanceChangedWhileDetached) {
                if (fragment.mRetainInstance) {
                    ((RetainedFragmentRegistry) this.third).addRetainedFragment(fragment);
                } else {
                    ((RetainedFragmentRegistry) this.third).removeRetainedFragment(fragment);
                }
                fragment.mRetainInstanceChangedWhileDetached = false;
            }
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "Added fragment to active set " + fragment);
            }
        }
    }

    /**
     * Null values count as absent, so a who removed by removeActive returns false even though its
     * key is still in the map.
     */
    public boolean containsActive(String str) {
        return ((HashMap) this.second).get(str) != null;
    }

    /**
     * The key is kept with a null value instead of being deleted; put's return value shows whether
     * a live entry was replaced, and only then is the removal logged.
     */
    public void removeActive(FragmentStateManager stateManager) {
        Fragment fragment = stateManager.mFragment;
        if (fragment.mRetainInstance) {
            ((RetainedFragmentRegistry) this.third).removeRetainedFragment(fragment);
        }
        if (((HashMap) this.second).put(fragment.mWho, null) != null && FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * Removing a fragment that is not in the list changes nothing in the list, but mAdded is still
     * set to false.
     */
    public void removeFragment(Fragment fragment) {
        synchronized (((ArrayList) this.first)) {
            ((ArrayList) this.first).remove(fragment);
        }
        fragment.mAdded = false;
    }

    /**
     * Returns null both for an unknown who and for one left as a null placeholder.
     */
    public Fragment getActiveFragment(String str) {
        FragmentStateManager stateManager = (FragmentStateManager) ((HashMap) this.second).get(str);
        if (stateManager != null) {
            return stateManager.mFragment;
        }
        return null;
    }

    /**
     * Returns the first non-null result from findFragmentByWho across active fragments, skipping
     * placeholders; HashMap iteration order is not fixed, so which fragment answers first is not
     * guaranteed.
     */
    public Fragment findFragment(String str) {
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.second).values()) {
            if (stateManager != null) {
                Fragment findFragmentByWho = stateManager.mFragment.findFragmentByWho(str);
                if (findFragmentByWho != null) {
                    return findFragmentByWho;
                }
            }
        }
        return null;
    }

    /**
     * Null placeholders stay in the result, so its size equals the map size; with A active and B
     * removed the list holds A's fragment and a null, in either order.
     */
    public List<Fragment> getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.second).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager.mFragment);
            } else {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    /**
     * Unlike getActiveFragments, null placeholders are skipped.
     */
    public List<FragmentStateManager> getActiveStates() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.second).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager);
            }
        }
        return arrayList;
    }

    /**
     * An empty list yields the immutable Collections.emptyList; otherwise a copy is taken under
     * the lock, so callers can iterate while fragments are added or removed.
     */
    public List<Fragment> getAddedFragments() {
        if (((ArrayList) this.first).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList) this.first)) {
            return new ArrayList((ArrayList) this.first);
        }
    }

    /**
     * Removing the singleton null from the values view drops every mapping whose value is null,
     * clearing all placeholders left by removeActive.
     */
    public void removeNullEntries() {
        ((HashMap) this.second).values().removeAll(Collections.singleton(null));
    }

    public FragmentStateManager getState(String str) {
        return (FragmentStateManager) ((HashMap) this.second).get(str);
    }

    /**
     * Callbacks report first as the adapter, except onAdLoaded, which reports second.
     */
    public FragmentStore(CustomEventAdapter customEventAdapter, CustomEventAdapter customEventAdapter2, MediationInterstitialListener mediationInterstitialListener) {
        this.second = customEventAdapter;
        this.first = customEventAdapter2;
        this.third = mediationInterstitialListener;
    }

    public FragmentStore(zzbpq zzbpq, zzbpp zzbpp, zzbol zzbol) {
        this.first = zzbpq;
        this.second = zzbpp;
        this.third = zzbol;
    }

    public FragmentStore(zzbxv zzbxv, String str, String str2) {
        this.first = zzbxv;
        this.second = str;
        this.third = str2;
    }

    /**
     * zza_3 and zzb read this layout: first is the Long, second the String and third the td, an
     * order different from the parameter list.
     */
    public FragmentStore(td info, Long l, String str) {
        this.third = info;
        this.first = l;
        this.second = str;
    }

    /**
     * Both branches store zzcmk in third, so i does not change the state; first and second stay
     * null until the zzc and zzb setters fill them.
     */
    public FragmentStore(zzcmk zzcmk, int i) {
        if (i != 5) {
            this.third = zzcmk;
            return;
        }
        this.third = zzcmk;
    }

    /**
     * Layout read by zza(Object): first the helper, second the zzccs, third the string.
     */
    public FragmentStore(zzdxo zzdxo, zzccs zzccs, String str) {
        this.first = zzdxo;
        this.second = zzccs;
        this.third = str;
    }

    /**
     * Layout read by zza(Throwable) and zzb(Object); third is also the lock both of them hold.
     */
    public FragmentStore(zzeqx zzeqx, zzeft zzeft, zzder zzder) {
        this.third = zzeqx;
        this.first = zzeft;
        this.second = zzder;
    }

    /**
     * Layout read by get(): first supplies the context, second the default instance and third the
     * override.
     */
    public FragmentStore(InstanceProvider provider, InstanceProvider provider2, InstanceProvider provider3) {
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    /**
     * Each callback logs through zzccn.zzd and then forwards to the listener stored in third.
     */
    @Override
    public void onAdClicked() {
        zzccn.zzd("Custom event adapter called onAdClicked.");
        ((MediationInterstitialListener) this.third).onAdClicked((CustomEventAdapter) this.first);
    }

    @Override
    public void onAdClosed() {
        zzccn.zzd("Custom event adapter called onAdClosed.");
        ((MediationInterstitialListener) this.third).onAdClosed((CustomEventAdapter) this.first);
    }

    /**
     * The int-code overload; the AdError overload below logs the same text and forwards the error
     * object instead.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        zzccn.zzd("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) this.third).onAdFailedToLoad((CustomEventAdapter) this.first, i);
    }

    @Override
    public void onAdLeftApplication() {
        zzccn.zzd("Custom event adapter called onAdLeftApplication.");
        ((MediationInterstitialListener) this.third).onAdLeftApplication((CustomEventAdapter) this.first);
    }

    @Override
    public void onAdLoaded() {
        zzccn.zzd("Custom event adapter called onReceivedAd.");
        ((MediationInterstitialListener) this.third).onAdLoaded((CustomEventAdapter) this.second);
    }

    @Override
    public void onAdOpened() {
        zzccn.zzd("Custom event adapter called onAdOpened.");
        ((MediationInterstitialListener) this.third).onAdOpened((CustomEventAdapter) this.first);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        zzccn.zzd("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) this.third).onAdFailedToLoad((CustomEventAdapter) this.first, adError);
    }

    /**
     * Sets second for zza_4 and returns this so calls can be chained.
     */
    @Override
    public zze zzb(zzx zzx) {
        this.second = zzx;
        return this;
    }

    @Override
    public zzf zza_4() {
        zzgdw.zzc((zzcvt) this.first, zzcvt.class);
        zzgdw.zzc((zzx) this.second, zzx.class);
        // third comes from the (zzcmk, int) constructor, while first and second come from zzc and
        // zzb, so both setters should run before this call; the remaining arguments are fresh
        // instances and two nulls.
        return new be((zzcmk) this.third, (zzx) this.second, new zzcts(), new zzdqa(), (zzcvt) this.first, new zzeum(), null, null);
    }

    @Override
    public zze zzc(zzcvt zzcvt) {
        this.first = zzcvt;
        return this;
    }

    /**
     * Same pattern as zza_4, but first and second are the Context and String set by zzc(Context)
     * and zzb(String).
     */
    @Override
    public zzenx zza_5() {
        zzgdw.zzc((Context) this.first, Context.class);
        zzgdw.zzc((String) this.second, String.class);
        return new md((zzcmk) this.third, (Context) this.first, (String) this.second);
    }

    @Override
    public zzdqx zza_3() {
        // Unboxing throws NullPointerException if first holds no Long; td's b field passes through
        // zzdqr.zzc before use.
        long longValue = ((Long) this.first).longValue();
        td info = (td) this.third;
        return zzdqy.zza(longValue, info.a, zzdqr.zzc(info.b), ((td) this.third).g, (String) this.second);
    }

    @Override
    public zzdrb zzb() {
        // Same arguments as zza_3, but the result is built by zzdrc instead of zzdqy.
        long longValue = ((Long) this.first).longValue();
        td info = (td) this.third;
        return zzdrc.zza(longValue, info.a, zzdqr.zzc(info.b), ((td) this.third).g, (String) this.second);
    }

    @Override
    public void zza_6(Object obj) {
        // The cast throws ClassCastException when obj is not a zzefe; nothing else happens.
        zzefe zzefe = (zzefe) obj;
    }

    @Override
    public Object zza(Object obj) {
        // obj is used as the SQLiteDatabase, and the stored helper, zzccs and string go with it;
        // the result is always null.
        zzdxo helper = (zzdxo) this.first;
        zzccs zzccs = (zzccs) this.second;
        String str = (String) this.third;
        helper.zzb((SQLiteDatabase) obj, zzccs, str);
        return null;
    }

    @Override
    public void zza(Throwable th) {
        // The error value is built before taking the lock, and the lock on third keeps this
        // failure path from interleaving with the success path in zzb(Object).
        zzazm zzg = ((zzder) this.second).zzb().zzg(th);
        synchronized (this.third) {
            zzeqx.zze((zzeqx) this.third, null);
            ((zzder) this.second).zza().zzbM(zzg);
            // The two follow-up tasks are queued on zzeqx's executor only when the zzfv flag reads
            // true.
            if (((Boolean) zzbba.zzc().zzb(zzbfq.zzfv)).booleanValue()) {
                zzeqx.zzh((zzeqx) this.third).execute(new s1_2(this, zzg));
                zzeqx.zzh((zzeqx) this.third).execute(new x0_2(this, zzg));
            }
            zzeua.zza(zzg.zza, th, "InterstitialAdLoader.onFailure");
            ((zzeft) this.first).zza_3();
        }
    }

    @Override
    public void zzb(Object obj) {
        zzcsn zzcsn = (zzddu) obj;
        // Under the same lock as the failure path, the slot is cleared through zzeqx.zze first,
        // and when the flag is on zzo is configured before first receives the result.
        synchronized (this.third) {
            zzeqx.zze((zzeqx) this.third, null);
            if (((Boolean) zzbba.zzc().zzb(zzbfq.zzfv)).booleanValue()) {
                zzdac zzo = zzcsn.zzo();
                zzo.zza(zzeqx.zzg((zzeqx) this.third));
                zzo.zzd(zzeqx.zzf((zzeqx) this.third));
            }
            ((zzeft) this.first).zzb(zzcsn);
            // The flag is read again here, so the tasks follow its value at this point rather than
            // at the earlier check.
            if (((Boolean) zzbba.zzc().zzb(zzbfq.zzfv)).booleanValue()) {
                zzeqx.zzh((zzeqx) this.third).execute(new SuccessCallbackTask(this));
                zzeqx.zzh((zzeqx) this.third).execute(new s3_2(this));
            }
        }
    }

    @Override
    public zzenw zzb(String str) {
        // A null string throws NullPointerException, and the slot is left unchanged.
        Objects.requireNonNull(str);
        this.second = str;
        return this;
    }

    @Override
    public zzenw zzc(Context context) {
        Objects.requireNonNull(context);
        this.first = context;
        return this;
    }

    @Override
    public void zza() {
        zzbpq zzbpq = (zzbpq) this.first;
        zzbpp zzbpp = (zzbpp) this.second;
        zzbol zzbol = (zzbol) this.third;
        // The three slots from the (zzbpq, zzbpp, zzbol) constructor are passed to a
        // DelayedCallbackTask posted with a delay value of 10000.
        zzr.zza.postDelayed(new DelayedCallbackTask(zzbpq, zzbpp, zzbol), 10000L);
    }
}
