package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes the stack trace of an uncaught exception to a file in the given folder, then passes the
 * exception on to the handler that was the default when this one was created.
 */
public class CustomizedExceptionHandler
        implements Thread.UncaughtExceptionHandler {

    private final String localPath;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CustomizedExceptionHandler(final String localPath) {
        this.localPath = localPath;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {
        final File file = new File(localPath, System.currentTimeMillis() + ".stacktrace");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            throwable.printStackTrace(writer);
        } catch (final IOException e) {
            // An unwritable folder must not keep the exception from the previous handler.
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

}
