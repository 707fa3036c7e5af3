/*
 * Plain JUnit tests of CustomizedExceptionHandler. Each test swaps the JVM's default
 * uncaught-exception handler for one that records what it receives, then restores the old handler.
 * The handler is built with a folder prefix ending in '/'. It must write one file holding the
 * trace and hand the same exception on to the recorder, even when the file cannot be written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomizedExceptionHandlerTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final List<Throwable> received = new ArrayList<>();
    private final RuntimeException boom = new RuntimeException("boom");
    private Thread.UncaughtExceptionHandler saved;

    @Before
    public void setUp() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> received.add(e));
    }

    @After
    public void tearDown() {
        // Restoring keeps the recorder from leaking into later tests in the same JVM.
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void writesStackTraceThenPassesOn() throws IOException {
        new CustomizedExceptionHandler(folder.getRoot() + "/").uncaughtException(Thread.currentThread(), boom);
        final File[] files = folder.getRoot().listFiles();
        assertEquals(1, files.length);
        assertTrue(new String(Files.readAllBytes(files[0].toPath())).contains("boom"));
        assertEquals(List.of(boom), received);
    }

    @Test
    public void unwritableFolderStillPassesOn() throws IOException {
        // newFile makes a plain file, so no "sub" folder can be created under it;
        // uncaughtException must not throw and must still pass the exception on.
        new CustomizedExceptionHandler(folder.newFile() + "/sub/").uncaughtException(Thread.currentThread(), boom);
        assertEquals(List.of(boom), received);
    }
}
