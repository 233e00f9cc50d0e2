package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes binder call arguments the way the receiving stub reads them. */
public final class ParcelHelper {
    /** A presence flag (0 for null, else 1) followed by the object. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeStrongInterface(Parcel parcel, IBinder callback) {
        parcel.writeStrongBinder(callback);
    }
}
