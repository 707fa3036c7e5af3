/*
 * Turns a binder into an AdvertisingIdInterface. A null binder yields null, and an object in the
 * same process registered under the service descriptor is returned directly. Any other binder is
 * wrapped in an AdvertisingIdProxy.
 */
package ads.identifier.aidl;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends ServiceStubBase implements AdvertisingIdInterface {

    public static AdvertisingIdInterface asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface localInterface = binder
                .queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (localInterface instanceof AdvertisingIdInterface) {
            return (AdvertisingIdInterface) localInterface;
        }
        return new AdvertisingIdProxy(binder);
    }
}
