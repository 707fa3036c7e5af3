/*
 * Calls the advertising-id service across a binder by marshalling each request by hand. Each
 * method gets a request parcel from the base class that already starts with the interface token,
 * and sends it with a fixed transaction code through transactForResult. That call recycles the
 * request and throws any exception the service wrote back. The method then reads one value from
 * the reply and recycles the reply itself.
 */
package ads.identifier.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends ServiceProxyBase implements AdvertisingIdInterface {

    AdvertisingIdProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean updateLimitAdTracking(final boolean optOutValue) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeBoolean(data, optOutValue);
        final Parcel reply = transactForResult(2, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        final Parcel reply = transactForResult(1, obtainRequestParcel());
        final String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        final Parcel reply = transactForResult(6, obtainRequestParcel());
        final boolean value = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return value;
    }

}
