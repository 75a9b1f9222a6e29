package app.crypto;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface KeyProvider {
    byte[] getKey();
}
