package app.crypto;

/**
 * Parameter order differs between methods: verify takes the key last, encrypt and decrypt take it
 * first.
 */
public interface Cipher2 {
    byte[] encrypt(byte[] key, byte[] nonce, byte[] aad);

    boolean verify(byte[] aad, byte[] tag, byte[] key);

    byte[] wrap(byte[] tag, byte[] nonce);

    byte[] decrypt(byte[] key, byte[] nonce, byte[] aad);
}
