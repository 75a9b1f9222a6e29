/*
 * Error reporter for the logging platform; both callbacks are empty, so handled exceptions
 * reported through it are dropped.
 */
package app.offline.sync;

import com.netflix.cl.Platform;

class ErrorReporterAdapter
        implements Platform.ErrorReporter
{
    final LoggerPlatform platform;

    public ErrorReporterAdapter(LoggerPlatform loggerplatform)
    {
        platform = loggerplatform;
    }

    @Override
    public void logHandledException(String s)
    {
    }

    @Override
    public void logHandledException(String s, Throwable throwable)
    {
    }
}
