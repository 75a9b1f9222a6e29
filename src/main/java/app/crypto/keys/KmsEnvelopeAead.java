package app.crypto.keys;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import s8.r_2;

import z8.a0_2;

/**
 * Ciphertext layout: 4-byte length of the encrypted key, the encrypted key,
 * then the payload encrypted with that key.
 */
public final class KmsEnvelopeAead implements s8.a_2 {
    private static final byte[] EMPTY_AAD = new byte[0];
    private final s8.a_2 dekAead;
    private final a0_2 envelopeKey;

    public KmsEnvelopeAead(a0_2 envelopeKey, s8.a_2 dekAead) {
        this.envelopeKey = envelopeKey;
        this.dekAead = dekAead;
    }

    public byte[] a(byte[] plaintext, byte[] associatedData) {
        byte[] dek = r_2.o(this.envelopeKey).g();
        byte[] encDek = this.dekAead.a(dek, EMPTY_AAD);
        return this.packCiphertext(
            encDek, r_2.i(this.envelopeKey.R(), dek, s8.a_2.class)
                .a(plaintext, associatedData));
    }

    public byte[] b(byte[] ciphertext, byte[] associatedData) {
        try {
            try {
                ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
                int dekLen = buffer.getInt();
                if (dekLen <= 0 || dekLen > ciphertext.length - 4) {
                    throw new GeneralSecurityException("invalid ciphertext");
                } else {
                    byte[] encDek = new byte[dekLen];
                    buffer.get(encDek, 0, dekLen);
                    byte[] encPayload = new byte[buffer.remaining()];
                    buffer.get(encPayload, 0, buffer.remaining());
                    byte[] dekBytes = this.dekAead.b(encDek, EMPTY_AAD);
                    return r_2.i(
                        this.envelopeKey.R(), dekBytes, s8.a_2.class)
                        .b(encPayload, associatedData);
                }
            } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
                throw new GeneralSecurityException("invalid ciphertext", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private byte[] packCiphertext(byte[] encDekBytes, byte[] encData) {
        return ByteBuffer.allocate(4 + encDekBytes.length + encData.length)
            .putInt(encDekBytes.length).put(encDekBytes).put(encData).array();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
