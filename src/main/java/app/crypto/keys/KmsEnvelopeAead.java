/*
 * Envelope encryption. Each encrypt call makes a fresh data key from the template, encrypts the
 * payload with it, and stores that key wrapped by dekAead in front of the payload. decrypt reads
 * the layout back, unwraps the data key through dekAead, and rebuilds the payload cipher through
 * the registry. The template's key type must be registered for either direction to work.
 */
package app.crypto.keys;

import com.google.crypto.tink.Aead;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import com.google.crypto.tink.Registry;

import com.google.crypto.tink.proto.KeyTemplate;

/**
 * Ciphertext layout: 4-byte length of the encrypted key, the encrypted key,
 * then the payload encrypted with that key.
 */
public final class KmsEnvelopeAead implements Aead {
    /**
     * The data key is always wrapped with empty associated data; the caller's associated data is
     * bound only to the payload.
     */
    private static final byte[] EMPTY_AAD = new byte[0];
    private final Aead dekAead;
    private final KeyTemplate envelopeKey;

    public KmsEnvelopeAead(KeyTemplate envelopeKey, Aead dekAead) {
        this.envelopeKey = envelopeKey;
        this.dekAead = dekAead;
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Registry.newKey yields a whole key proto, so dek holds the serialized key message, not
        // bare key bytes, and getPrimitive below parses it with the template's type URL.
        byte[] dek = Registry.newKey(this.envelopeKey).toByteArray();
        byte[] encDek = this.dekAead.encrypt(dek, EMPTY_AAD);
        return this.packCiphertext(
            encDek, Registry.getPrimitive(this.envelopeKey.getTypeUrl(), dek, Aead.class)
                .encrypt(plaintext, associatedData));
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        try {
            try {
                ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
                int dekLen = buffer.getInt();
                // Example: a 10-byte ciphertext leaves 6 bytes after the length field, so dekLen 7
                // is rejected, while dekLen 6 is accepted and leaves an empty payload.
                if (dekLen <= 0 || dekLen > ciphertext.length - 4) {
                    throw new GeneralSecurityException("invalid ciphertext");
                } else {
                    byte[] encDek = new byte[dekLen];
                    buffer.get(encDek, 0, dekLen);
                    // Everything after the wrapped key is the payload; whether an empty payload is
                    // valid is left to the payload cipher.
                    byte[] encPayload = new byte[buffer.remaining()];
                    buffer.get(encPayload, 0, buffer.remaining());
                    byte[] dekBytes = this.dekAead.decrypt(encDek, EMPTY_AAD);
                    return Registry.getPrimitive(
                        this.envelopeKey.getTypeUrl(), dekBytes, Aead.class)
                        .decrypt(encPayload, associatedData);
                }
            } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
                throw new GeneralSecurityException("invalid ciphertext", e);
            }
        } catch (Throwable thrown) {
            // Lets decrypt omit a throws clause while still surfacing GeneralSecurityException to
            // callers.
            throw sneakyThrow(thrown);
        }
    }

    private byte[] packCiphertext(byte[] encDekBytes, byte[] encData) {
        // Example: a 40-byte wrapped key and a 60-byte payload give 104 bytes, starting with 40 as
        // a big-endian int.
        return ByteBuffer.allocate(4 + encDekBytes.length + encData.length)
            .putInt(encDekBytes.length).put(encDekBytes).put(encData).array();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
