package ads.identifier.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Each method is a binder call and can throw RemoteException. The proxy sends getId,
 * updateLimitAdTracking and isLimitAdTrackingEnabled as codes 1, 2 and 6.
 */
public interface AdvertisingIdInterface extends IInterface {

    /**
     * Is limit ad tracking enabled.
     *
     * @return The result
     * @throws RemoteException when a remote exception happens.
     */
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    /**
     * Sends a limit ad tracking request and returns the reply flag.
     *
     * @param optOutValue The opt out value
     * @return The result
     * @throws RemoteException when a remote exception happens.
     */
    boolean updateLimitAdTracking(boolean optOutValue)
            throws RemoteException;

    /**
     * Returns the adId.
     *
     * @return The adId
     * @throws RemoteException when a remote exception happens.
     */
    String getId() throws RemoteException;
}
