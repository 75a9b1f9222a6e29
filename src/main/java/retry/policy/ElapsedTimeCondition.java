package retry.policy;

import android.os.SystemClock;

import com.netflix.mediaclient.Log;

import conditions.RetryCondition;

/**
 * Allows the operation once more than {@code timeoutMillis} has passed since the given start
 * time.
 */
public class ElapsedTimeCondition implements RetryCondition
{
    final RetryGate owner;
    private final long timeoutMillis;
    /**
     * Creates a new instance with a {@code timeoutMillis} relative to the start time provided
     * by {@link RetryGate}
     *
     * @param owner         the {@code RetryGate} instance context for the decision
     * @param timeoutMillis the time that has to pass before the operation is allowed
     */
    public ElapsedTimeCondition(RetryGate owner, long timeoutMillis) {
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public boolean shouldRetry(int attempts, long startTimeMillis) {
        long duration = SystemClock.elapsedRealtime() - startTimeMillis;
        String debugString;
        if (duration > timeoutMillis) {
            debugString = new StringBuilder(withinMessage).append(duration).append(suffix).append(timeoutMillis).toString();
            Log.debug(owner.tag, debugString);
            return true;
        } else {
            debugString = new StringBuilder(withinMessage).append(duration).append(expiredMessage).append(timeoutMillis).toString();
            Log.debug(owner.tag, debugString);
            return false;
        }

    }

    static String withinMessage;
    static String expiredMessage;
    static String suffix;


    static { initStrings(false); }

    public static void initStrings(boolean initialized) {
        if (initialized) initStrings(false);
        withinMessage = StringDecoder.decode("");
        expiredMessage = StringDecoder.decode("");
        suffix = StringDecoder.decode("");
    }
}
