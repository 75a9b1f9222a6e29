package retry.policy;

/**
 * Gives the object that an operation needs; without it the operation is not tried again.
 */
public interface Provider {
    Object get();
}
