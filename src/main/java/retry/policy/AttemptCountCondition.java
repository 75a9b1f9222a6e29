package retry.policy;

import com.netflix.mediaclient.Log;

import conditions.RetryCondition;

/**
 * Allows the operation once the owner's attempt count reaches the given maximum.
 */
public class AttemptCountCondition implements RetryCondition
{
    final RetryGate owner;
    private final int maxAttempts;
    /**
     * Creates a new instance using the given {@link RetryGate} as the context for the {@code
     * shouldRetry()} decision.
     *
     * @param owner the {@code RetryGate} instance context for the decision
     * @param maxAttempts the attempt count from which the operation is allowed
     */
    public AttemptCountCondition(RetryGate owner, int maxAttempts) {
        this.owner = owner;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public boolean shouldRetry(int currentAttempts, long startTime) {
        int attempts = owner.getAttemptCount();
        if (attempts >= maxAttempts) {
            StringBuilder attemptCount = new StringBuilder(messagePrefix);
            String maximumAttempts = attemptCount.append(attempts).append(messageSuffix).append(maxAttempts).toString();
            Log.debug(owner.tag, maximumAttempts);
            return true;
        }
        StringBuilder stringBuilder2 = new StringBuilder(messageMiddle);
        String attemptDescription = stringBuilder2.append(attempts).append(messageTail).append(maxAttempts).toString();
        Log.debug(owner.tag, attemptDescription);
        return false;
    }

    static String messagePrefix;
    static String messageMiddle;
    static String messageSuffix;
    static String messageTail;


    static { initStrings(false); }

    public static void initStrings(boolean initialized) {
        if (initialized) initStrings(false);
        messagePrefix = StringDecoder.decode("");
        messageMiddle = StringDecoder.decode("");
        messageSuffix = StringDecoder.decode("");
        messageTail = StringDecoder.decode("");
    }
}
