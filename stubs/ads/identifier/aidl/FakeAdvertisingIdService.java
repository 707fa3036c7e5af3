// Stand-in for the platform's advertising-id service, used by tests only.
package ads.identifier.aidl;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answers getId (1), updateLimitAdTracking (2) and isLimitAdTrackingEnabled (6). No local
 * interface is attached, so asInterface wraps it in a proxy.
 */
public class FakeAdvertisingIdService extends Binder {

    private final String id;
    private boolean limitAdTracking;

    public FakeAdvertisingIdService(final String id) {
        this.id = id;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {
        if (code != 1 && code != 2 && code != 6) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (code == 2) {
            limitAdTracking = data.readInt() != 0;
        }
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(id);
        } else {
            reply.writeInt(limitAdTracking ? 1 : 0);
        }
        return true;
    }

}
