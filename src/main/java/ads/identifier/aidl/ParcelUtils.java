package ads.identifier.aidl;

import android.os.Parcel;

/**
 * Booleans travel as an int, 1 for true and 0 for false, as in AIDL.
 */
final class ParcelUtils {

    private ParcelUtils() {
    }

    static void writeBoolean(final Parcel parcel, final boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    static boolean readBoolean(final Parcel parcel) {
        return parcel.readInt() != 0;
    }

}
