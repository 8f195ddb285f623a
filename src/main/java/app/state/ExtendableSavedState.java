/*
 * Parcelable view state that carries, beside the parent state, a map from names to child Bundles.
 * writeToParcel writes the parent state, the entry count, the key array and the Bundle array in
 * that order. The parcel constructor reads them back in the same order, so the two must change
 * together. CREATOR lets the platform rebuild instances with or without a class loader.
 */
package app.state;

import text.TextBuilder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.CompactArrayMap;

import customview.SavedStateBase;

public class ExtendableSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator();
    public final CompactArrayMap<String,Bundle> childStates;

    public static final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new ExtendableSavedState[i];
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null, null);
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader, null);
        }
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader, SavedStateCreator creator) {
        super(parcel, classLoader);
        // The count sizes both arrays and the map; a count of 0 gives empty arrays and an empty
        // map.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.childStates = new CompactArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            // Keys and Bundles are paired by index, matching the parallel arrays that
            // writeToParcel produced.
            this.childStates.put(strArr[i], bundleArr[i]);
        }
    }

    @Override // customview.SavedStateBase
    public String toString() {
        StringBuilder r = TextBuilder.newBuilder("ExtendableSavedState{");
        // The identity hash tells apart separate instances whose maps print the same.
        r.append(Integer.toHexString(System.identityHashCode(this)));
        r.append(" states=");
        r.append(this.childStates);
        r.append("}");
        return r.toString();
    }

    @Override // customview.SavedStateBase, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        // Entries are copied into parallel arrays so that index i in each belongs to the same map
        // entry when read back.
        int i2 = this.childStates.size;
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = this.childStates.keyAt(i3);
            bundleArr[i3] = this.childStates.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }
}
