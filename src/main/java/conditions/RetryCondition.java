package conditions;

/**
 * One test of whether an operation may be tried again, given how often and since when it was tried.
 */
public interface RetryCondition {
    boolean shouldRetry(int attempts, long startTime);
}
