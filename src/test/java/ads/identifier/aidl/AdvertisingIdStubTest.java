/*
 * Checks AdvertisingIdStub.asInterface in three cases. Null gives null. An in-process stub comes
 * back as itself, through the descriptor that ServiceStubBase attaches. A foreign binder gets an
 * AdvertisingIdProxy whose calls reach the fake service.
 */
package ads.identifier.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdStubTest {

    @Test
    public void asInterfaceGivesNullOrTheLocalImplementation() {
        assertNull(AdvertisingIdStub.asInterface(null));
        // An anonymous subclass is enough here; its methods only satisfy the interface and this
        // test never calls them.
        final AdvertisingIdStub local = new AdvertisingIdStub() {
            public boolean isLimitAdTrackingEnabled() { return false; }
            public boolean updateLimitAdTracking(final boolean optOutValue) { return optOutValue; }
            public String getId() { return "local"; }
        };
        assertSame(local, AdvertisingIdStub.asInterface(local));
    }

    @Test
    public void proxyTalksToRemoteService() throws RemoteException {
        final AdvertisingIdInterface service = AdvertisingIdStub.asInterface(new FakeAdvertisingIdService("id-1"));
        assertTrue(service instanceof AdvertisingIdProxy);
        assertEquals("id-1", service.getId());
        // The assertions expect updateLimitAdTracking to echo its argument and the next
        // isLimitAdTrackingEnabled to report that value. This is checked for true and then for
        // false, so booleans are tested both ways through the parcel.
        assertTrue(service.updateLimitAdTracking(true));
        assertTrue(service.isLimitAdTrackingEnabled());
        assertFalse(service.updateLimitAdTracking(false));
        assertFalse(service.isLimitAdTrackingEnabled());
    }
}
