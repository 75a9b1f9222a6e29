/*
 * Bundles the local logger and the error reporter passed to Logger.INSTANCE.start; each adapter
 * keeps a reference back to this platform.
 */
package app.offline.sync;

import com.netflix.cl.Platform;

public final class LoggerPlatform
        implements Platform.PlatformImpl
{
    public final Platform.LocalLogger localLogger;
    public final Platform.ErrorReporter errorReporter;

    public LoggerPlatform()
    {
        localLogger = new LocalLoggerAdapter(this);
        errorReporter = new ErrorReporterAdapter(this);
    }
}
