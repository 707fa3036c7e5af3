package ads.identifier.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local service binders. The descriptor attached here is the one asInterface queries, so
 * an in-process implementation is returned directly instead of being wrapped in a proxy.
 */
public abstract class ServiceStubBase
        extends Binder
        implements IInterface {

    protected ServiceStubBase() {
        attachInterface(this, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

}
