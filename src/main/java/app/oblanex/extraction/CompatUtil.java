/*
 * Static helpers of several kinds: appending an object's short class name and identity hash to a
 * builder, float distance and interpolation, stretching an AnimatorSet to its longest child, and a
 * compact hash table whose bucket array is a byte, short or int array chosen by size.
 * newArrayOfSize builds that bucket array, getArrayValue and setArrayValue read and write it as
 * unsigned ints, and findEntryIndex walks and unlinks chains through it. initTink builds a keyset
 * handle at most once and caches it in the shared static keysetHandle field, so later calls reuse
 * it.
 */
package app.oblanex.extraction;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.zzbba;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzdx;
import com.google.android.gms.internal.ads.zzfeo;
import com.google.android.gms.internal.ads.zzflv;
import com.google.android.gms.internal.ads.zzflz;
import com.google.android.gms.internal.ads.zzfmg;
import com.google.android.gms.internal.ads.zzfmk;
import com.google.android.gms.internal.ads.zzfmx;
import com.google.android.gms.internal.ads.zzfos;
import com.google.android.gms.internal.ads.zzfov;
import com.google.android.gms.internal.ads.zzftk;
import com.google.android.gms.internal.ads.zzfy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class CompatUtil {

    /**
     * For a non-null object appends the class name, an opening brace and the identity hash in hex,
     * giving text like "Foo{1b6d3586"; for null it appends only "null". The brace is left open.
     */
    public static void appendIdentity(Object object, StringBuilder builder) {
        String simpleName;
        if (object == null) {
            simpleName = "null";
        } else {
            String simpleName2 = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so fall back to the binary name after
            // its last dot; for example "a.b.Outer$1" gives "Outer$1".
            if (simpleName2.length() <= 0) {
                simpleName2 = object.getClass().getName();
                int lastDot = simpleName2.lastIndexOf('.');
                // A name with no dot, or one starting with a dot, is kept whole.
                if (lastDot > 0) {
                    simpleName2 = simpleName2.substring(lastDot + 1);
                }
            }
            builder.append(simpleName2);
            builder.append('{');
            simpleName = Integer.toHexString(System.identityHashCode(object));
        }
        builder.append(simpleName);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * A fraction of 0 gives a and 1 gives b; for example a=2, b=10, fraction=0.25 gives 0.25*10 +
     * 0.75*2 = 4. Fractions outside 0 to 1 extrapolate.
     */
    public static float lerp(float a, float b, float fraction) {
        return fraction * b + (1.0f - fraction) * a;
    }

    /**
     * Finds the latest end time (start delay plus duration) among the animators and puts a
     * do-nothing ValueAnimator of that length first, so the set lasts until its longest member
     * ends. With members at 100+300 and 0+250 the added animator lasts 400. The passed list is
     * changed and must support add; an empty list gets a zero-length animator.
     */
    public static void playTogetherAfterLongest(AnimatorSet animatorSet, List<Animator> animators) {
        int size = animators.size();
        long longestEndTime = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            longestEndTime = Math.max(longestEndTime, animator.getStartDelay() + animator.getDuration());
        }
        // Add a no-op animator that lasts until the longest animator ends.
        final Animator delay = ValueAnimator.ofInt(0, 0);
        delay.setDuration(longestEndTime);
        animators.add(0, delay);
        animatorSet.playTogether(animators);
    }

    /** Returns a byte, short or int array of the given power-of-two size. */
    public static Object newArrayOfSize(int requestedSize) {
        final int tableSize = requestedSize;
        // Only powers of two from 2 to 2^30 pass: highestOneBit equals the value only when a
        // single bit is set, so 96, whose highest bit is 64, is rejected.
        if (tableSize < 2 || tableSize > 1 << 30 || Integer.highestOneBit(tableSize) != tableSize) throw new IllegalArgumentException(util.StringBuilders.concat(52, "must be power of 2 between 2^1 and 2^30: ", tableSize));
        if (tableSize <= 256) {  // u-byte can store <= 256 elements
            return new byte[tableSize];
        } else if (tableSize <= 65536) {  // u-short can store <= 65536 elements
            return new short[tableSize];
        } else {
            return new int[tableSize];
        }
    }

    /**
     * Result of initTink, shared by all callers; once non-null every later initTink call returns
     * true at once.
     */
    public static zzflz keysetHandle;
    public static final mp defaultInstance = new mp((short[]) null);

    /**
     * Creates the keyset handle once, from the configured flag or, failing that, from the optional
     * dependency. Returns whether a keyset handle is available.
     */
    public static boolean initTink(zzfy optionalDependency) throws IllegalAccessException, InvocationTargetException {
        if (keysetHandle != null) return true;

        // The configured flag is the first source; a null or empty value falls through to the
        // optional dependency.
        String encoded = (String) zzbba.zzc().zzb(zzbfq.zzbJ);
        if (encoded == null || encoded.isEmpty()) {
            encoded = null;
            if (optionalDependency != null) {
                // Looks up a method through the dependency by two encoded names; a null
                // dependency, a null method or a null result all make the call return false.
                Method method = optionalDependency.zzp("wCJZ843zNtSkKMoGSMKdcpsu6ggFXNA5rmM9kRCtd4jNPRIXc7Yg/+6vw3D1/ShN", "fqoL5OqbNwpX0+STfRhZkkeT0CV4fkIJkgX1nxTEgm8=");
                if (method != null) {
                    // A null receiver is passed, so the looked-up method has to be static.
                    encoded = (String) method.invoke((Object) null);
                }
            }
            if (encoded == null) {
                return false;
            }
        }
        byte[] keysetBytes;
        try {
            // Malformed text raises IllegalArgumentException here, which becomes a false result
            // instead of an exception.
            keysetBytes = zzdx.zzb(encoded, true);
        } catch (IllegalArgumentException unused2) {
            return false;
        }
        try {
            zzfmg reader = zzfmk.zza(keysetBytes);

            // Every entry is checked before the handle is built: one missing its type URL,
            // primitive name or catalogue name throws GeneralSecurityException, which the catch
            // below swallows, leaving keysetHandle null and the result false. Entries naming one
            // of the eight listed catalogues are skipped; any other has its catalogue looked up
            // and passed on.
            for (zzftk entry : zzfos.zza.zza()) {
                if (entry.zzc().isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                } else if (entry.zza().isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                } else if (entry.zzf().isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                } else {
                    if (!entry.zzf().equals("TinkAead") && !entry.zzf().equals("TinkMac") && !entry.zzf().equals("TinkHybridDecrypt") && !entry.zzf().equals("TinkHybridEncrypt") && !entry.zzf().equals("TinkPublicKeySign") && !entry.zzf().equals("TinkPublicKeyVerify") && !entry.zzf().equals("TinkStreamingAead") && !entry.zzf().equals("TinkDeterministicAead")) {
                        zzflv catalogue = zzfmx.zza(entry.zzf());
                        zzfmx.zze(catalogue.zza());
                        entry.zzc();
                        entry.zza();
                        entry.zzd();
                        zzfmx.zzb(catalogue.zzb(), entry.zze());
                    }
                }
            }
            // Reached only when every entry passed the checks above.
            keysetHandle = zzfov.zza(reader);

        } catch (GeneralSecurityException unused) {
        }

        // True only if this call or an earlier one stored a handle.
        return keysetHandle != null;
    }

    /**
     * Byte and short slots are masked so they read back non-negative: a stored 0xFF reads as 255,
     * not -1. Anything that is neither byte[] nor short[] is cast to int[].
     */
    public static int getArrayValue(Object obj, int index) {
        if (obj instanceof byte[]) return ((byte[]) obj)[index] & 0xff;
        else if (obj instanceof short[]) { return ((short[]) obj)[index] & 0xffff; } else { return ((int[]) obj)[index]; }
    }

    /**
     * The casts keep only the low 8 or 16 bits, so values must fit the table's element type; for
     * example 300 stored in a byte[] reads back as 44.
     */
    public static void setArrayValue(Object obj, int index, int newValue) {
        if (obj instanceof byte[]) ((byte[]) obj)[index] = (byte) newValue;
        else if (obj instanceof short[]) { ((short[]) obj)[index] = (short) newValue; } else { ((int[]) obj)[index] = newValue; }
    }

    /**
     * Finds the entry for key (and value, when values is non-null), unlinks it from its bucket
     * chain and returns its index, or -1 if there is none.
     */
    public static int findEntryIndex(@NullableDecl Object key, @NullableDecl Object value, int mask, Object table, int[] next, Object[] keys, @NullableDecl Object[] values) {
        // Bucket slots hold 1-based entry indices with 0 meaning empty, and each next[i] packs the
        // hash bits above mask with the 1-based index of the chain's next entry in the bits under
        // mask.
        int smearedHash = HashCodes.smearedHash(key);
        // With mask 7 and smeared hash 0x2B the bucket is 0x2B & 7 = 3 and the stored prefix to
        // match is 0x28.
        int index = getArrayValue(table, smearedHash & mask);
        // The high hash bits are compared first as a cheap filter before the equality calls.
        int keyHashPrefix = smearedHash & ~mask;
        int prevIndex = -1;
        for (int nextIndex = index; nextIndex != 0; ) {
            // Stored indices are 1-based so that 0 can end a chain.
            int entryIndex = nextIndex - 1;
            int entry = next[entryIndex];
            // When values is null only keys are compared, so the first entry with an equal key
            // matches.
            if ((entry & ~mask) == keyHashPrefix && zzfeo.zza(key, keys[entryIndex]) && (values == null || zzfeo.zza(value, values[entryIndex]))) {
                int swizzledNextIndex = entry & mask;
                if (prevIndex == -1) {
                    // Removing the chain head: the bucket now points at its successor, or 0 if
                    // there is none.
                    setArrayValue(table, smearedHash & mask, swizzledNextIndex);
                } else {
                    // Removing from the middle: the predecessor keeps its own hash prefix bits and
                    // only its link bits are replaced by the successor's.
                    next[prevIndex] = next[prevIndex] & ~mask | swizzledNextIndex & mask;
                }
                // The returned index is 0-based; the removed entry's slots in next, keys and
                // values are left untouched.
                return entryIndex;
            }
            prevIndex = entryIndex;
            nextIndex = entry & mask;
        }
        return -1;
    }
}
