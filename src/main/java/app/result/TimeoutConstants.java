package app.result;

import java.util.concurrent.TimeUnit;
import kotlin.time.Duration;

public abstract class TimeoutConstants {
    public static final long timeout;
    public static final int initialCount;

    static {
        initialCount = 0;
        Duration.Companion companion = Duration.Companion;
        // In milliseconds, the unit that withTimeoutOrNull(Long) takes.
        timeout = TimeUnit.SECONDS.toMillis(10);
    }
}
