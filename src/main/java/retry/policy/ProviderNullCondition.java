/*
 * A RetryCondition that answers false in every case, so it never makes RetryGate.canProceed return
 * true on its own. Each check reads the provider's value and logs only when that value is null.
 */
package retry.policy;

import com.netflix.mediaclient.Log;

import conditions.RetryCondition;

/**
 * Condition that never allows the operation; logs when the provider has no value.
 */
public final class ProviderNullCondition implements RetryCondition {

    public final Provider provider;
    public final ConditionTarget target;

    /**
     * The target parameter is typed StringDecoder and stored as ConditionTarget, which
     * StringDecoder implements.
     */
    public ProviderNullCondition(Provider provider,
            StringDecoder target) {
        this.provider = provider;
        this.target = target;
    }

    @Override
    public final boolean shouldRetry(int count, long timeout) {
        Provider pr = provider;
        Object cl = pr.get();
        if (cl == null) {
            Log.debug(tag, message);
            return false;
        } else {
            ((StringDecoder) target).getClass();
            return false;
        }
    }

    static String message;
    static String tag;


    static { initStrings(false); }

    public static void initStrings(boolean initialized) {
        if (initialized) initStrings(false);
        message = StringDecoder.decode("");
        tag = StringDecoder.decode("");
    }
}
