package com.netflix.cl;

/**
 * What the app hands the logger at Logger.start: its local log and its error reporter.
 */
public interface Platform {
  interface PlatformImpl {
  }

  interface LocalLogger {
    void debug(String message);

    void debug(String format, Object... args);

    void error(String message);

    void error(String format, Object... args);

    boolean isDebug();
  }

  interface ErrorReporter {
    void logHandledException(String message);

    void logHandledException(String message, Throwable throwable);
  }
}
