package app.crypto;

/**
 * The secret and the alias come from two separate calls.
 */
public interface Credentials {
    byte[] getSecret();

    String getAlias();
}
