package ads.identifier.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for client-side binder proxies. Every request parcel starts with the descriptor's interface
 * token, which must match the remote side's descriptor.
 */
public class ServiceProxyBase
        implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected ServiceProxyBase(final IBinder binder, final String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainRequestParcel() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Sends a transaction to the remote binder and returns its reply.
     * The request parcel is always recycled.
     * @param transactionCode The transaction code
     * @param data The request parcel
     * @return The reply parcel
     * @throws RemoteException when a remote exception happens.
     */
    protected final Parcel transactForResult(
            final int transactionCode,
            final Parcel data) throws RemoteException {
        final Parcel result = Parcel.obtain();
        try {
            binder.transact(transactionCode, data, result, 0);
            // Rethrows an exception the remote side wrote into the reply before the caller reads
            // any result.
            result.readException();
            return result;
        } catch (final RuntimeException re) {
            result.recycle();
            throw re;
        } finally {
            data.recycle();
        }
    }

}
