package retry.policy;

import com.netflix.mediaclient.Log;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import conditions.RetryCondition;
import app.jallenor.Clock;

/**
 * Decides from its initialized and started state and its {@link RetryCondition}s whether an
 * operation may start.
 */
public abstract class RetryGate
{
    /**
     * A tag for logging which indicates which class is doing the logging.
     */
    protected String tag = initialTag;
    /**
     * The time when this was instantiated - {@link Clock#now()}.
     * This will be the "startTime" in {@code RetryCondition}'s.
     */
    protected long startTime = Clock.instance.now();
    protected AtomicBoolean started = new AtomicBoolean(false);
    protected AtomicBoolean initialized = new AtomicBoolean(false);
    protected List<RetryCondition> conditions = Collections.synchronizedList(new ArrayList<>());

    public RetryGate() {
        tag = defaultTag;
    }

    /**
     * Adds the indicated condition for the decision. Conditions are evaluated in the
     * order provided, so the most expensive tests should be added last.
     *
     * @param condition the {@code RetryCondition} instance to add
     */
    public void addCondition(RetryCondition condition) {
        if (condition == null) {
            return;
        }
        conditions.add(condition);
    }

    public abstract void setStarted(boolean started);

    /**
     * Marks this as started when {@link #canProceed()} allows it.
     *
     * @return true if it is ok to proceed
     */
    public boolean tryStart() {
        boolean proceed;
        if (canProceed()) {
            proceed = true;
            setStarted(true);
        } else {
            proceed = false;
        }
        return proceed;
    }

    public abstract int getAttemptCount();

    /**
     * @return true once this has been started.
     */
    public boolean isStarted() {
        return started.get();
    }

    /**
     * Evaluates {@link RetryCondition}'s in the order they were added and returns true
     * as soon as one of them does. Without any conditions the answer is true.
     *
     * @return true if an attempt should be made to execute.
     */
    public boolean canProceed() {
        if (!initialized.get()) {
            // Don't proceed if not initialized.
            Log.warn(tag, notInitializedMessage);
            return false;
        }
        if (started.get()) {
            // Don't proceed if already started.
            Log.debug(tag, alreadyStartedMessage);
            return false;
        }
        if (conditions.size() > 0) {
            int attempts = conditions.size();
            final String attemptReport = new StringBuilder(conditionCountMessage).append(attempts).toString();
            Log.debug(tag, attemptReport);

            for (RetryCondition condition : conditions) {
                if (condition.shouldRetry(getAttemptCount(), startTime)) {
                    return true;
                }
            }
            return false;
        }

        // Initialized, not started and no conditions.
        Log.debug(tag, noConditionsMessage);
        return true;
    }

    public void markInitialized() {
        initialized.set(true);
    }

    static String defaultTag;
    static String initialTag;
    static String conditionCountMessage;
    static String noConditionsMessage;
    static String alreadyStartedMessage;
    static String notInitializedMessage;


    static { initStrings(false); }

    public static void initStrings(boolean initialized) {
        if (initialized) initStrings(false);
        defaultTag = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        initialTag = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        conditionCountMessage = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        noConditionsMessage = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        alreadyStartedMessage = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        notInitializedMessage = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
    }
}
