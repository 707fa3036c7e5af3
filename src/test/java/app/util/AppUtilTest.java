/*
 * Exercises small app utilities under Robolectric. Prefs must round-trip an int and a boolean.
 * IntentFactory builds mailto and sms intents. ResourceLookup finds drawables by name.
 * Logger.debug writes only while its static enabled flag is set.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    @Test
    public void prefsKeepValues() {
        Prefs.putInt("count", 7);
        Prefs.putBoolean("flag", true);
        assertEquals(7, Prefs.getInt("count", 0));
        assertTrue(Prefs.getBoolean("flag", false));
    }

    @Test
    public void emailIntent() {
        // With an address, the intent carries it twice: as the mailto data and as a one-element
        // EXTRA_EMAIL array.
        Intent intent = IntentFactory.createEmailIntent("a@b.c", "subject", "text");
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        assertEquals("a@b.c", intent.getData().getSchemeSpecificPart());
        assertArrayEquals(new String[]{"a@b.c"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("subject", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("text", intent.getStringExtra(Intent.EXTRA_TEXT));

        // A null address must leave both the data URI and the EXTRA_EMAIL extra unset.
        intent = IntentFactory.createEmailIntent(null, "subject", "text");
        assertNull(intent.getData());
        assertFalse(intent.hasExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void smsIntent() {
        Intent intent = IntentFactory.createSmsIntent("123", "hello");
        Uri data = intent.getData();
        assertEquals("sms", data.getScheme());
        assertEquals("123", data.getSchemeSpecificPart());
        // The message body travels in the sms_body extra, not in the URI.
        assertEquals("hello", intent.getStringExtra("sms_body"));
    }

    @Test
    public void drawableIdByName() {
        Context context = RuntimeEnvironment.getApplication();
        // getDrawableId answers 0 for an unknown name and a non-zero id for moon_phases.
        assertEquals(0, ResourceLookup.getDrawableId(context, "no_such_drawable"));
        assertNotEquals(0, ResourceLookup.getDrawableId(context, "moon_phases"));
    }

    @Test
    public void loggerDebugOnlyWhenEnabled() {
        // Logger.enabled is static and shared, so it is set back to false before the logs are
        // read; only the message written while it was true may appear.
        Logger.enabled = false;
        Logger.debug("LoggerTest", "off");
        Logger.enabled = true;
        Logger.debug("LoggerTest", "on");
        Logger.enabled = false;
        // Logs are filtered by this test's own tag, so messages logged under other tags do not
        // change the count.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LoggerTest");
        assertEquals(1, logs.size());
        assertEquals("on", logs.get(0).msg);
    }
}
