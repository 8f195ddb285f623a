// Stand-in for androidx.customview AbsSavedState: a Parcelable state that carries its parent's state.
package customview;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public Parcelable superState;

    public SavedStateBase(Parcelable superState) {
        // Null is kept here, while AbsSavedState throws IllegalArgumentException for null.
        this.superState = superState;
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        superState = source.readParcelable(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
