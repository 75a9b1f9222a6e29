package app.result;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeoutConstants {
    public static final long timeout;
    public static final int initialCount;

    static {
        initialCount = 0;
        Duration.Companion companion = Duration.Companion;
        timeout = DurationKt.toDuration(10, DurationUnit.SECONDS);
    }
}
