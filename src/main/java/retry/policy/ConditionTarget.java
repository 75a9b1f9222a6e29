package retry.policy;

/**
 * What a {@link ProviderNullCondition} looks at once its provider gave an object.
 */
public interface ConditionTarget {
}
