/*
 * Routes callbacks from Google Mobile Ads internal interfaces and Play Core to one object chosen
 * at construction. Each constructor stores a payload and a kind number, and the interface methods
 * switch on kind to decide how to cast and use that payload. Success and failure pairs (zzb and
 * zza(Throwable)) pass results, errors and timings to the payload, some under the payload's lock
 * and some under this adapter's lock. A ByteBuffer payload feeds byte windows into message
 * digests, and the ArrayDeque payload built for a q10 owner collects zzfxj fragments through
 * pushFragment. Calling a method whose cast does not match the stored kind fails with
 * ClassCastException.
 */
package app.ads.bridge;

import text.TextBuilder;

import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.i9;
import com.google.android.gms.internal.ads.q10;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.ug;
import com.google.android.gms.internal.ads.xk;
import com.google.android.gms.internal.ads.zzaba;
import com.google.android.gms.internal.ads.zzabb;
import com.google.android.gms.internal.ads.zzagj;
import com.google.android.gms.internal.ads.zzaqc;
import com.google.android.gms.internal.ads.zzaqd;
import com.google.android.gms.internal.ads.zzaqe;
import com.google.android.gms.internal.ads.zzavf;
import com.google.android.gms.internal.ads.zzavr;
import com.google.android.gms.internal.ads.zzawd;
import com.google.android.gms.internal.ads.zzawl;
import com.google.android.gms.internal.ads.zzawz;
import com.google.android.gms.internal.ads.zzaxy;
import com.google.android.gms.internal.ads.zzazz;
import com.google.android.gms.internal.ads.zzbba;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzbhx;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.internal.ads.zzbpp;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzbwb;
import com.google.android.gms.internal.ads.zzbxf;
import com.google.android.gms.internal.ads.zzccn;
import com.google.android.gms.internal.ads.zzccz;
import com.google.android.gms.internal.ads.zzcdg;
import com.google.android.gms.internal.ads.zzcdi;
import com.google.android.gms.internal.ads.zzctq;
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzcyy;
import com.google.android.gms.internal.ads.zzdbb;
import com.google.android.gms.internal.ads.zzdbd;
import com.google.android.gms.internal.ads.zzddu;
import com.google.android.gms.internal.ads.zzdmb;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzdts;
import com.google.android.gms.internal.ads.zzduh;
import com.google.android.gms.internal.ads.zzefm;
import com.google.android.gms.internal.ads.zzeft;
import com.google.android.gms.internal.ads.zzemh;
import com.google.android.gms.internal.ads.zzeqh;
import com.google.android.gms.internal.ads.zzeqi;
import com.google.android.gms.internal.ads.zzerw;
import com.google.android.gms.internal.ads.zzesj;
import com.google.android.gms.internal.ads.zzete;
import com.google.android.gms.internal.ads.zzfjy;
import com.google.android.gms.internal.ads.zzfko;
import com.google.android.gms.internal.ads.zzfks;
import com.google.android.gms.internal.ads.zzfla;
import com.google.android.gms.internal.ads.zzfxj;
import com.google.android.gms.internal.ads.zzla;
import com.google.android.gms.internal.ads.zzph;
import com.google.android.gms.internal.ads.zzpx;
import com.google.android.gms.internal.ads.zzqe;
import com.google.android.gms.internal.ads.zzzn;

import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.assetpacks.DownloadService;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;

import digest.DigestSource;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * One instance serves one role: kind and payload are final, so the branch each switch takes is
 * fixed for the object's life.
 */
public class CallbackAdapter implements zzbhx, zzfko, zzaba, i9, zzcdi, zzcdg, zzaqd, zzdbd, ug, zzavf, xk, zzeft,
	                    zzfjy, zzeqi, zzagj, zzph, DigestSource, OnSuccessListener {
	/**
	 * Set only by the constructors, with values from 0 to 26; each switch reads it to choose the
	 * payload's type, and kinds a switch does not list fall to its default branch.
	 */
	public final int kind;

	/**
	 * The object every method casts and acts on; its type matches kind, except that the
	 * ByteBuffer, View and q10 constructors store a slice, the view's overlay and a new ArrayDeque
	 * instead of the argument.
	 */
	public final Object payload;

	public CallbackAdapter(zzawd payload) {
		this.kind = 11;
		this.payload = payload;
	}

	@Override
	public void zza_6(Object obj) {
		// Kinds 9 and 10 reverse the direction: the argument is the receiver and the payload is
		// what gets passed to it.
		switch (this.kind) {
			case 4:
				zzbpq listener = (zzbpq)this.payload;
				listener.zzc(((zzbol)obj));
				return;
			case 6:
				zzbol result = (zzbol)obj;
				// Runs off the caller's thread: the result and this adapter go in an s1_2 to the
				// zzccz.zze executor.
				zzccz.zze.execute(new s1_2(this, result));
				return;
			case 9:
				zzcyy target = (zzcyy)obj;
				target.zzj(((zzbxf)this.payload));
				return;
			case 10:
				zzerw receiver = (zzerw)obj;
				receiver.zzk(((zzazz)this.payload));
				return;
			default:
				((zzdbb)obj).zzk(((zzawd)this.payload));
				return;
		}
	}

	@Override
	public zzfla c(zzbxf request) {
		// Passes the request to the kind 15 zzduh and returns its zzfla unchanged.
		return ((zzduh)this.payload).zzb(request);
	}

	@Override
	public void zzb(Object obj) {
		// Cases 1, 8 and 13 match those in zza(Throwable); the default here expects kind 20's
		// zzesj.
		switch (this.kind) {
			case 1:
				ArrayList list = (ArrayList)obj;
				try {
					((zzbwb)this.payload).zze(list);
				}
				catch(RemoteException remoteException) {
					// The RemoteException is logged through zzccn.zzg with an empty message and is
					// not rethrown.
					zzccn.zzg("", remoteException);
				}
				return;
			case 8:
				zzbxf loaded = (zzbxf)obj;
				// The loaded value is ignored; success sets the zzn flag of the zzctq's zzj()
				// object to true, and the failure path sets it to false.
				zzctq.zzj(((zzctq)this.payload)).zzn(true);
				return;
			case 13:
				String message = (String)obj;
				// Locking on this keeps the zzl update, the zzn report and the handoff to the zzo
				// executor together against the failure path, which takes the same lock.
				synchronized(this) {
					zzdro.zzl(((zzdro)this.payload), true);
					// The last argument is elapsedRealtime minus the zzm value, narrowed to int;
					// for example, 12000 and 7000 give 5000, reported with success true and an
					// empty message.
					zzdro.zzn(((zzdro)this.payload), "com.google.android.gms.ads.MobileAds", true, "", ((int)(zzs.zzj().elapsedRealtime() - zzdro.zzm(((zzdro)this.payload)))));
					zzdro.zzo(((zzdro)this.payload)).execute(new s1_2(this, message));
					return;
				}
			case 14:
				zzete response = (zzete)obj;
				// Both writes happen only when the zzbfq.zzer flag read through zzbba.zzc() is
				// true; otherwise the response is dropped.
				if(zzbba.zzc().zzb(zzbfq.zzer).booleanValue()) {
					zzdts.zzc(((zzdts)this.payload)).zza(response.zzb.zzb.zze);
					zzdts.zzc(((zzdts)this.payload)).zzc(response.zzb.zzb.zzf);
				}
				return;
			case 17:
				zzddu adapter = (zzddu)obj;
				// Locks the zzefm itself, so storing the zzddu and calling zzQ() stay ordered
				// against zza_3, which clears the value through the same zzK under the same lock.
				synchronized(((zzefm)this.payload)) {
					zzefm.zzK(((zzefm)this.payload), adapter);
					zzefm.zzL(((zzefm)this.payload)).zzQ();
					return;
				}
			default:
				zzdmb loadedAd = (zzdmb)obj;
				// Same pattern as kind 17, for zzesj through zzs, and zza_3 clears it under this
				// same lock.
				synchronized(((zzesj)this.payload)) {
					zzesj.zzs(((zzesj)this.payload), loadedAd);
					zzesj.zzr(((zzesj)this.payload)).zzQ();
					return;
				}
		}
	}

	@Override
	public void zza(Throwable throwable) {
		// The default expects kind 14's zzdts.
		switch (this.kind) {
			case 1:
				try {
					zzbwb service = (zzbwb)this.payload;
					// String concatenation turns a null message into "Internal error: null".
					String s = ("Internal error: " + throwable.getMessage());
					service.zzf(s);
				}
				catch(RemoteException remoteException) {
					zzccn.zzg("", remoteException);
				}
				return;
			case 8:
				zzctq.zzj(((zzctq)this.payload)).zzn(false);
				return;
			case 13:
				synchronized(this) {
					zzdro.zzl(((zzdro)this.payload), true);
					// Same report as zzb's case 13, but with success false and a fixed message,
					// and zzp then receives a new Exception instead of a task going to zzo.
					zzdro.zzn(((zzdro)this.payload), "com.google.android.gms.ads.MobileAds", false, "Internal Error.", ((int)(zzs.zzj().elapsedRealtime() - zzdro.zzm(((zzdro)this.payload)))));
					zzdro.zzp(((zzdro)this.payload)).zzd(new Exception());
					return;
				}
			default:
				// Under the zzer flag, the whole message must match the zzdts.zzd() pattern; only
				// then is group 1 parsed as an int and passed to zza, and a non-matching message
				// records nothing.
				if(zzbba.zzc().zzb(zzbfq.zzer).booleanValue()) {
					String errorMessage = throwable.getMessage();
					Matcher matcher = zzdts.zzd().matcher(errorMessage);
					if(matcher.matches()) {
						String code = matcher.group(1);
						zzdts.zzc(((zzdts)this.payload)).zza(Integer.parseInt(code));
					}
				}
				return;
		}
	}

	@Override
	public zzcvp zza(zzeqh request) {
		// Ignores the request and returns the kind 19 zzcvp.
		return (zzcvp)this.payload;
	}

	public CallbackAdapter(byte[] payload) {
		this.kind = 7;
		this.payload = payload;
	}

	public CallbackAdapter(zzaxy payload) {
		this.kind = 16;
		this.payload = payload;
	}

	public CallbackAdapter(zzla payload) {
		this.kind = 22;
		this.payload = payload;
	}

	public CallbackAdapter(zzbxf payload) {
		this.kind = 9;
		this.payload = payload;
	}

	public CallbackAdapter(zzazz payload) {
		this.kind = 10;
		this.payload = payload;
	}

	public CallbackAdapter(zzete payload) {
		this.kind = 12;
		this.payload = payload;
	}

	public CallbackAdapter(zzdro payload) {
		this.kind = 13;
		this.payload = payload;
	}

	public CallbackAdapter(zzbpk payload) {
		this.kind = 5;
		this.payload = payload;
	}

	public CallbackAdapter(zzctq payload) {
		this.kind = 8;
		this.payload = payload;
	}

	public CallbackAdapter(zzefm payload) {
		this.kind = 17;
		this.payload = payload;
	}

	public CallbackAdapter(zzdts payload) {
		this.kind = 14;
		this.payload = payload;
	}

	public CallbackAdapter(NativeAdView payload) {
		this.kind = 0;
		this.payload = payload;
	}

	public CallbackAdapter(zzpx payload) {
		this.kind = 2;
		this.payload = payload;
	}

	public CallbackAdapter(ByteBuffer payload) {
		this.kind = 3;
		// Stores a slice, so offsets in updateDigests count from the argument's position at
		// construction; later calls do not move the argument's own position or limit.
		this.payload = payload.slice();
	}

	public CallbackAdapter(zzbwb payload) {
		this.kind = 1;
		this.payload = payload;
	}

	public CallbackAdapter(zzbpq payload) {
		this.kind = 4;
		this.payload = payload;
	}

	public CallbackAdapter(zzduh payload) {
		this.kind = 15;
		this.payload = payload;
	}

	public CallbackAdapter(DownloadService payload) {
		this.kind = 26;
		this.payload = payload;
	}

	public CallbackAdapter(q10 owner) {
		this.kind = 21;
		// The q10 argument is not kept; the payload is a new empty ArrayDeque, used as a stack by
		// pushFragment.
		this.payload = new ArrayDeque<>();
	}

	public CallbackAdapter(zzqe payload) {
		this.kind = 23;
		this.payload = payload;
	}

	public CallbackAdapter(zzemh payload) {
		this.kind = 18;
		this.payload = payload;
	}

	public CallbackAdapter(zzesj payload) {
		this.kind = 20;
		this.payload = payload;
	}

	public CallbackAdapter(zzcvp payload) {
		this.kind = 19;
		this.payload = payload;
	}

	public CallbackAdapter(zzbpp payload) {
		this.kind = 6;
		this.payload = payload;
	}

	public CallbackAdapter(View view) {
		this.kind = 25;
		// Keeps the view's overlay, not the view.
		this.payload = view.getOverlay();
	}

	@Override
	public void zza(ImageView.ScaleType scaleType) {
		((NativeAdView)this.payload).zzb(scaleType);
	}

	@Override
	public long zza_4() {
		// The slice's capacity equals the bytes remaining in the buffer passed to the constructor;
		// a position of 10 and a limit of 110 give 100.
		return ((ByteBuffer)this.payload).capacity();
	}

	@Override
	public zzfla zza() {
		// Returns zzfks.zza(null) for any kind, without reading the payload.
		return zzfks.zza(null);
	}

	@Override
	public long zza(long position) {
		return ((zzqe)this.payload).zzb(position);
	}

	@Override
	public zzaqe zza_7() {
		// Wraps the kind 7 byte array in a new zzaqc on each call.
		return new zzaqc(((byte[])this.payload));
	}

	@Override
	public zzabb zza_5() {
		return new zzzn(((zzpx)this.payload));
	}

	@Override
	public void zza_3() {
		// Kind 5 calls zzb() on the zzbpk's zzb object; kinds 17 and default reset, to null and
		// under the lock zzb uses, the value zzb stores.
		switch (this.kind) {
			case 5: {
				zzbpk.zzb(((zzbpk)this.payload)).zzb();
				return;
			}
			case 17: {
				synchronized(((zzefm)this.payload)) {
					zzefm.zzK(((zzefm)this.payload), null);
					return;
				}
			}
			default: {
				synchronized(((zzesj)this.payload)) {
					zzesj.zzs(((zzesj)this.payload), null);
					return;
				}
			}
		}
	}

	@Override
	public void updateDigests(MessageDigest[] digests, long offset, int size) {
		ByteBuffer slice;
		// Limit, position and slice are done under the buffer's lock, so concurrent callers each
		// get their own window. The limit comes first, so a window past the previous one fits.
		synchronized(((ByteBuffer)this.payload)) {
			// The offset is narrowed to int; an offset of 100 and a size of 20 set the limit to
			// 120 and the position to 100, giving a 20-byte slice.
			int start = (int)offset;
			((Buffer)(((ByteBuffer)this.payload))).limit(start + size);
			((Buffer)(((ByteBuffer)this.payload))).position(start);
			slice = ((ByteBuffer)this.payload).slice();
		}
		// MessageDigest.update(ByteBuffer) consumes the slice up to its limit, so the rewind to 0
		// before each digest lets every digest read all size bytes; without it only the first
		// digest would get data.
		for(int i = 0; i < digests.length; ++i) {
			((Buffer)slice).position(0);
			digests[i].update(slice);
		}
	}

	@Override
	public void zza(zzawz builder) {
		// Kind 12 writes the response's string into nested builders; any other kind hands the kind
		// 16 zzaxy to builder.zzi.
		switch (this.kind) {
			case 12: {
				zzete response = (zzete)this.payload;
				zzavr zzavrBuilder = builder.zzg().zzau();
				zzawl zzawlBuilder = builder.zzg().zza().zzau();
				String s = response.zzb.zzb.zzb;
				// The inner zzawl builder gets the string first, is then attached to the outer
				// zzavr builder, and the outer builder is written back last through zzh.
				zzawlBuilder.zza(s);
				zzavrBuilder.zzb(zzawlBuilder);
				builder.zzh(zzavrBuilder);
				return;
			}
			default: {
				builder.zzi(((zzaxy)this.payload));
			}
		}
	}

	@Override
	public void onSuccess(Object obj) {
		// Calls handleSuccess on the kind 26 DownloadService; the success value must be an
		// AssetPackStates or the cast fails.
		DownloadService downloadService = (DownloadService)this.payload;
		AssetPackStates result = (AssetPackStates)obj;
		downloadService.handleSuccess();
	}

	/**
	 * Pushes a zzfxj onto the stack from the q10 constructor, merging top entries whose zzc() is
	 * below thresholds from s10.b; a fragment whose zzg() is false is taken apart into its c and
	 * d, and each is pushed in turn.
	 */
	public void pushFragment(zzfxj fragment) {
		if(fragment.zzg()) {
			int size = fragment.zzc();
			int index = Arrays.binarySearch(s10.g, size);
			if(index < 0) {
				// binarySearch returns -(insertion point)-1 when size is absent, which this
				// adjusts to the last s10.g index below size; a size between g[3] and g[4] gives
				// -5, then -(-5+1)-1 = 3.
				index = -(index + 1) - 1;
			}
			// The threshold sits one step above the fragment's index; the top is merged only if
			// its zzc() is below it, otherwise the fragment is pushed alone.
			int nextLimit = s10.b(index + 1);
			if(!((ArrayDeque)this.payload).isEmpty() && ((zzfxj)((ArrayDeque)this.payload).peek()).zzc() < nextLimit) {
				int limit = s10.b(index);
				zzfxj combined = (zzfxj)((ArrayDeque)this.payload).pop();
				// Pops further entries below the threshold at the fragment's own index, putting
				// each on the left in new s10(previous, combined), so entries pushed earlier stay
				// first.
				while(!((ArrayDeque)this.payload).isEmpty() && ((zzfxj)((ArrayDeque)this.payload).peek()).zzc() < limit) {
					zzfxj previous = (zzfxj)((ArrayDeque)this.payload).pop();
					combined = new s10(previous, combined);
				}
				s10 rope = new s10(combined, fragment);
				// Folds the stack top into rope from the left until the stack is empty or the
				// top's zzc() reaches the threshold one step above rope.b's index; rope.b is read
				// again each round because rope is replaced.
				while(!((ArrayDeque)this.payload).isEmpty()) {
					int ropeSize = rope.b;
					int ropeIndex = Arrays.binarySearch(s10.g, ropeSize);
					if(ropeIndex < 0) {
						ropeIndex = -(ropeIndex + 1) - 1;
					}
					ropeIndex++;
					int ropeLimit = s10.b(ropeIndex);
					if(((zzfxj)((ArrayDeque)this.payload).peek()).zzc() >= ropeLimit) {
						break;
					}
					zzfxj previous = (zzfxj)((ArrayDeque)this.payload).pop();
					rope = new s10(previous, rope);
				}
				((ArrayDeque)this.payload).push(rope);
				return;
			}
			((ArrayDeque)this.payload).push(fragment);
			return;
		}
		if(!(fragment instanceof s10)) {
			String type = String.valueOf(fragment.getClass());
			// Sized for the 49-character prefix plus the class name.
			int capacity = type.length() + 49;
			String message = TextBuilder.concatInto(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", type);
			throw new IllegalArgumentException(message);
		}
		s10 rope = (s10)fragment;
		// c is pushed before d, so they land on the stack in left-to-right order.
		pushFragment(rope.c);
		pushFragment(rope.d);
	}
}
