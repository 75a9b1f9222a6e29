package app.result;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutConstants {
    public static final long timeout;
    public static final int initialCount;

    static {
        initialCount = 0;
        // In milliseconds, the unit that withTimeoutOrNull(Long) takes.
        timeout = TimeUnit.SECONDS.toMillis(10);
    }
}
